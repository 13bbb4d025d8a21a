/*
 * On each visible impression of a video ad, notifies the listener if one is set. It then fires the
 * response's impression URLs together with AdInfo's tracking URLs. Unlike the image and banner
 * listeners, the tracks fire even without a listener.
 */
package app.ads.view;

import app.ads.ImpressionListener;
import app.ads.info.AdInfo;
import app.ads.tracking.TrackerHelper;

public final class VideoImpressionListener implements ImpressionListener {

    public final VideoAdView videoAd;
    public final AdInfo adInfo;

    public VideoImpressionListener(final VideoAdView videoAd, final AdInfo adInfo) {
        this.videoAd = videoAd;
        this.adInfo = adInfo;
    }

    @Override
    public final void onImpression(boolean visible) {
        if (visible) {
            if (videoAd.listener != null) {
                videoAd.listener.onAdShown();
            }
            videoAd.impressionUrls = videoAd.adData.impressionUrls;
            videoAd.impressionUrls.addAll(adInfo.trackingUrls);
            TrackerHelper.sendTracks(videoAd.context, videoAd.impressionUrls);
        }
    }

    @Override
    public final void onHide() {

    }
}
