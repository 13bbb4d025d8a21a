/*
 * Responds to the impression tracker for an image ad. On a visible callback with a listener set,
 * it reports shown and fires the impression URLs, again on each such callback. Without a listener,
 * no impression tracks are sent.
 */
package app.ads.view;

import app.ads.ImpressionListener;
import app.ads.tracking.TrackerHelper;

public final class ImageImpressionListener implements ImpressionListener {
    public final ImageAdView imageAd;

    public ImageImpressionListener(final ImageAdView imageAd) {
        this.imageAd = imageAd;
    }

    @Override
    public final void onImpression(boolean visible) {
        if (visible && imageAd.listener != null) {
            imageAd.listener.onAdShown();
            TrackerHelper.sendTracks(imageAd.context, imageAd.adData.impressionUrls);
        }
    }

    @Override
    public final void onHide() {

    }
}
