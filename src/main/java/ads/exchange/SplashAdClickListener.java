/*
 * Click handler shared by the splash's HTML and image views. It notifies the listener and sends
 * the click-tracking URLs, then opens the ad response through AdClickHandler for HTML ads and
 * through ClickHandler otherwise.
 */
package ads.exchange;

import android.view.View;
import app.ads.tracking.AdClickHandler;
import app.ads.tracking.ClickHandler;

/**
 * A tap on the splash ad: the clicked callback, the click trackers, then the click itself.
 */
public class SplashAdClickListener implements View.OnClickListener {
    public final SplashAd.SplashView view;
    public final boolean html;

    public SplashAdClickListener(SplashAd.SplashView view, boolean html) {
        this.view = view;
        // SplashHtmlTask passes true here and SplashImageView passes false.
        this.html = html;
    }

    @Override
    public void onClick(View v) {
        SplashAd.SplashView.notifyAdClicked(view);
        SplashAd.SplashView.reportClickTracks(view);
        if (html) {
            AdClickHandler.handleHtmlClick(view.getContext(), SplashAd.SplashView.getAdResponse(view));
        } else {
            ClickHandler.handleClick(view.getContext(), SplashAd.SplashView.getAdResponse(view));
        }
    }
}
