/*
 * Passes events from the video media view to the VideoAdView's AdEventListener, forwarding only
 * clicks and closes. Load and show reach the listener through VideoAdView.createView and
 * VideoImpressionListener instead. Each forward reads the listener at call time, so a listener set
 * after creation still gets events.
 */
package app.ads.view;

import ads.exchange.AdError;
import ads.exchange.VideoAdEventListener;
import ads.exchange.Rewards;

public final class AdEventForwarder implements VideoAdEventListener {


    public final VideoAdView videoAd;

    public AdEventForwarder(VideoAdView videoAd) {
        this.videoAd = videoAd;
    }

    @Override
    public void onAdLoaded() {

    }


    @Override
    public void onAdFailedToLoad(AdError error) {

    }

    @Override
    public void onAdClicked() {
        if (videoAd.listener != null) {
            videoAd.listener.onAdClicked();
        }
    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdClosed() {
        if (videoAd.listener != null) {
            videoAd.listener.onAdClosed();
        }
    }

    @Override
    public void onRewarded(Rewards.Reward reward) {

    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoCompleted() {

    }
}
