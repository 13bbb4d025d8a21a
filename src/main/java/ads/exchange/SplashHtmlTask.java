package ads.exchange;

import app.ads.web.AdWebView;

// Main thread: the HTML ad in a web view
public class SplashHtmlTask implements Runnable {
    public final SplashAd2.SplashView view;
    public final String url;

    public SplashHtmlTask(SplashAd2.SplashView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public void run() {
        AdWebView webView = new AdWebView(view.getContext(), null);
        webView.load(url);
        webView.setAdClickListener(new SplashAdClickListener(view, true));
        SplashAd2.SplashView.setAdView(view, webView);
        SplashAd2.SplashView.notifyAdLoaded(view);
    }
}
