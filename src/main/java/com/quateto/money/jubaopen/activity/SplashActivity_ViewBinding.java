/*
 * Butter Knife binding for the splash screen. The constructor stores the ad container in the
 * activity, where loadSplashAd passes it to the ad load. unbind clears it, and a second unbind
 * throws IllegalStateException.
 */
package com.quateto.money.jubaopen.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.quateto.money.jubaopen.R;

public class SplashActivity_ViewBinding implements Unbinder {

    public SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity splashActivity, View view) {
        this.target = splashActivity;
        // Fails if the layout lacks splash_ad_container or it is not a RelativeLayout.
        splashActivity.splashAdContainer = Utils.findRequiredViewAsType(view, R.id.splash_ad_container, "field 'splashAdContainer'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SplashActivity splashActivity = this.target;
        if (splashActivity != null) {
            this.target = null;
            splashActivity.splashAdContainer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
