package app.dati.callbacks;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quateto.money.jubaopen.activity.CommonWebActivity;

public class CommonWebViewClient extends WebViewClient {

    public final CommonWebActivity activity;

    public CommonWebViewClient(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        // The link is already loaded above, so the WebView must not load it again.
        return true;
    }
}
