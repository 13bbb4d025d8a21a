/*
 * Handles banner clicks. All of it depends on having a listener: without one, a click reports
 * nothing and sends no tracks. Click events are reported on every click, but click-tracking URLs
 * fire only on the first, recorded in banner.clicked.
 */
package app.ads.view;

import android.view.View;

import app.ads.tracking.AdClickHandler;
import app.ads.tracking.TrackerHelper;

public final class BannerClickListener implements View.OnClickListener {
    public final BannerAdView banner;

    public BannerClickListener(final BannerAdView banner) {
        this.banner = banner;
    }


    @Override
    public final void onClick(View v) {
        if (banner.listener != null) {
            banner.listener.onAdClicked();
            AdClickHandler.handleHtmlClick(banner.context, banner.adData);
            if(!banner.clicked){
                TrackerHelper.sendTracks(banner.context, banner.adData.clickUrls);
                banner.clicked = true;
            }
        }
    }
}
