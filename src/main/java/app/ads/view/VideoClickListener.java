/*
 * Handles a click on a video ad. It merges the response's click URLs with AdInfo's click-tracking
 * URLs and notifies the listener. It then routes by sourceType: 2 goes to AdClickHandler's VAST
 * path, 1 to ClickHandler, and any other value routes nothing. The merged list is rebuilt on every
 * click but sent only on the first.
 */
package app.ads.view;

import android.text.TextUtils;
import android.view.View;

import app.ads.info.AdInfo;
import app.ads.tracking.AdClickHandler;
import app.ads.tracking.ClickHandler;
import app.ads.tracking.TrackerHelper;

import java.util.ArrayList;

public final class VideoClickListener implements View.OnClickListener {

    public final VideoAdView videoAd;
    public final AdInfo adInfo;

    public VideoClickListener(final VideoAdView videoAd, final AdInfo adInfo) {
        this.videoAd = videoAd;
        this.adInfo = adInfo;
    }

    @Override
    public final void onClick(View view) {
        // Copying into a new list keeps addAll from changing the response's own click list.
        videoAd.clickUrls = new ArrayList<>(videoAd.adData.clickUrls);
        videoAd.clickUrls.addAll(adInfo.clickTrackingUrls);

        if (videoAd.listener != null) {
            videoAd.listener.onAdClicked();
        }

        int sourceType = adInfo.sourceType;
        if (sourceType == 2) {
            // A non-empty vastUrl is opened directly; otherwise the fallback opens AdInfo's
            // landing URL or brand.
            if (!TextUtils.isEmpty(videoAd.adData.vastUrl)) {
                AdClickHandler.handleVastClick(videoAd.context, videoAd.adData);
            } else {
                AdClickHandler.handleVastFallback(videoAd.context, videoAd.adData);
            }
        } else if (sourceType == 1) {
            ClickHandler.handleClick(videoAd.context, videoAd.adData);
        }

        if (!videoAd.clicked) {
            TrackerHelper.sendTracks(videoAd.context, videoAd.clickUrls);
            videoAd.clicked = true;
        }
    }

}
