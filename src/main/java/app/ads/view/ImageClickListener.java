/*
 * Handles each click on an image ad in a fixed order: notify the listener, fire click-tracking
 * URLs on the first click only, then let ClickHandler route the click. Unlike the banner, tracking
 * and routing happen even when no listener is set.
 */
package app.ads.view;

import android.view.View;

import app.ads.tracking.ClickHandler;
import app.ads.tracking.TrackerHelper;

public final class ImageClickListener implements View.OnClickListener {

    public final ImageAdView imageAd;

    public ImageClickListener(final ImageAdView imageAd) {
        this.imageAd = imageAd;
    }

    @Override
    public final void onClick(View view) {
        if (imageAd.listener != null) {
            imageAd.listener.onAdClicked();
        }
        if(!imageAd.clicked){
            TrackerHelper.sendTracks(imageAd.context, imageAd.adData.clickUrls);
            imageAd.clicked = true;
        }
        ClickHandler.handleClick(imageAd.context, imageAd.adData);
    }
}
