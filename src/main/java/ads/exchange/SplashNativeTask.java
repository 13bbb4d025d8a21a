/*
 * Main-thread step of the native branch of bindResponse. It builds the NathMediaView from the
 * response, stores it as adView and reports the ad loaded.
 */
package ads.exchange;

import app.ads.info.AdInfo;
import app.model.response.AdResponse;
import com.obtador.ads.widget.NathMediaView;

// Main thread: the native (video) ad in the SDK's player
public class SplashNativeTask implements Runnable {
    public final SplashAd.SplashView view;
    public final AdResponse response;
    public final AdInfo adInfo;

    public SplashNativeTask(SplashAd.SplashView view, AdResponse response, AdInfo adInfo) {
        this.view = view;
        this.response = response;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        NathMediaView mediaView = new NathMediaView(view.getContext());
        mediaView.setShowReplay(false);
        // Only the response drives the setup here; bindResponse has already merged adInfo's
        // tracking URLs into the response's lists.
        mediaView.setupView(response);
        SplashAd.SplashView.setAdView(view, mediaView);
        SplashAd.SplashView.notifyAdLoaded(view);
    }
}
