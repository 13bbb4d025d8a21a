/*
 * Responds to the impression tracker for a banner. On a visible callback with a listener set, it
 * reports shown and fires the impression URLs, again on each such callback. Without a listener, no
 * impression tracks are sent.
 */
package app.ads.view;

import app.ads.ImpressionListener;
import app.ads.tracking.TrackerHelper;

public final class BannerImpressionListener implements ImpressionListener {
    public final BannerAdView banner;

    public BannerImpressionListener(final BannerAdView banner) {
        this.banner = banner;
    }

    @Override
    public final void onImpression(boolean visible) {
        if (visible && banner.listener != null) {
            banner.listener.onAdShown();
            TrackerHelper.sendTracks(banner.context, banner.adData.impressionUrls);
        }
    }

    @Override
    public final void onHide() {

    }
}
