/*
 * Chrome client for the common web screen. Its title callback only calls the WebChromeClient
 * default, so this class does nothing with received page titles.
 */
package app.dati.callbacks;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quateto.money.jubaopen.activity.CommonWebActivity;

public class CommonWebChromeClient extends WebChromeClient {

    public final CommonWebActivity activity;

    public CommonWebChromeClient(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
    }
}
