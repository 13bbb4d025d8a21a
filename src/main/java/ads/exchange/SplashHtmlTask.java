/*
 * Main-thread step of the HTML branch of bindResponse. It builds an AdWebView, loads the URL,
 * wires clicks with the HTML flag, stores the web view as adView and reports the ad loaded.
 */
package ads.exchange;

import app.ads.web.AdWebView;

// Main thread: the HTML ad in a web view
public class SplashHtmlTask implements Runnable {
    public final SplashAd.SplashView view;
    public final String url;

    public SplashHtmlTask(SplashAd.SplashView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public void run() {
        AdWebView webView = new AdWebView(view.getContext(), null);
        webView.load(url);
        webView.setAdClickListener(new SplashAdClickListener(view, true));
        // adView must be set before notifyAdLoaded, because a listener may call getView, whose
        // showAd adds adView.
        SplashAd.SplashView.setAdView(view, webView);
        SplashAd.SplashView.notifyAdLoaded(view);
    }
}
