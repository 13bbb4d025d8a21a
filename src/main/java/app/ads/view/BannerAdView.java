/*
 * Builds an HTML banner. createView loads the given markup into an AdWebView and calls onAdLoaded
 * right away. It then registers an impression tracker on the web view and attaches
 * BannerClickListener.
 */
package app.ads.view;

import android.content.Context;
import android.view.View;

import app.ads.ImpressionTracker;
import app.ads.web.AdWebView;
import app.model.response.AdResponse;

public final class BannerAdView extends BaseAdView {
    public AdWebView webView;
    public ImpressionTracker impressionTracker;

    public BannerAdView(Context context, AdResponse adData) {
        super(context, adData);
    }


    @Override
    public final View createView(String html){
        webView = new AdWebView(context, null);
        webView.load(html);
        if (listener != null) {
            listener.onAdLoaded();
        }
        // The tracker is created once per banner and reused if createView runs again.
        if (impressionTracker == null) {
            impressionTracker = new ImpressionTracker(context);
        }
        impressionTracker.track(webView, new BannerImpressionListener(this));
        webView.setAdClickListener(new BannerClickListener(this));
        return webView;
    }

}
