/*
 * Opens an ad's landing page in a WebView. The page is the config landingUrl when set, otherwise
 * the bid's vastUrl, and the title comes from the creative. Back steps back through the page
 * history, and close finishes the activity.
 */
package com.obtador.ads.core.webview;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import ads.exchange.IdRes;
import ads.exchange.LayoutRes;
import app.model.response.AdResponse;

/**
 * The ad's landing page (from the "bid_info" extra): back goes back in the page, close leaves.
 */
public class WebViewActivity extends Activity implements View.OnClickListener {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutRes.activity_nath_ads_webview);
        // The extra must be present, because it is dereferenced at once.
        AdResponse ad = (AdResponse) getIntent().getSerializableExtra("bid_info");
        // Example: adData.config.landingUrl "" falls through to vastUrl, as does a null adData or
        // config.
        String landing = ad.adData != null && ad.adData.config != null && !TextUtils.isEmpty(ad.adData.config.landingUrl)
                ? ad.adData.config.landingUrl : ad.vastUrl;
        ((TextView) findViewById(IdRes.webview_title)).setText(ad.creative != null && ad.creative.title != null ? ad.creative.title : "");
        findViewById(IdRes.webview_back).setOnClickListener(this);
        findViewById(IdRes.webview_colse).setOnClickListener(this);
        webView = findViewById(IdRes.webView_content);
        // A plain WebViewClient keeps link clicks inside this WebView instead of passing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(landing);
    }

    @Override
    public void onClick(View v) {
        // Back with no page history finishes the activity, as close does.
        if (v.getId() == IdRes.webview_back && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
