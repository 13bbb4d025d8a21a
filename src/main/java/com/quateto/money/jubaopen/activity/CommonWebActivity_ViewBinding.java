/*
 * Binds CommonWebActivity's title text and WebView to layout views and attaches a click listener
 * to the back image; unbind undoes all of it.
 */
package com.quateto.money.jubaopen.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.dati.callbacks.CommonWebViewClickListener;

import com.quateto.money.jubaopen.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
    public CommonWebActivity target;
    public View backView;

    @UiThread
    public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view has another type, and
        // the quoted text appears in that error.
        target.commonWebNavTitleText = Utils.findRequiredViewAsType(source, R.id.common_web_nav_title_text, "field 'commonWebNavTitleText'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.common_web_webview, "field 'webView'", WebView.class);
        backView = Utils.findRequiredView(source, R.id.common_web_nav_back_img, "method 'onViewClicked'");

        backView.setOnClickListener(new CommonWebViewClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonWebActivity target = this.target;
        // A second unbind fails here, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonWebNavTitleText = null;
        target.webView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
