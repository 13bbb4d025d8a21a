/*
 * Handles a click on the image interstitial's ad area. It marks the activity clicked, logs the
 * click, hides the ad views, and then passes the activity's ad response to
 * AdClickHandler.handleHtmlClick.
 */
package ads.interstitial.image;

import android.view.View;

import app.util.Logger;

import app.ads.tracking.AdClickHandler;

import com.obtador.ads.core.interstial.img.InterstitialActivity;

public final class AdClickListener implements View.OnClickListener {
  public final InterstitialActivity activity;

  public AdClickListener(InterstitialActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    InterstitialActivity.markClicked(activity);
    Logger.log("InterstitialActivity", "onClick"); //NON-NLS
    InterstitialActivity.hideAdViews(activity);
    // The ad response is read from the same activity that was given to the constructor, after the
    // views are hidden.
    AdClickHandler.handleHtmlClick(activity, InterstitialActivity.getAdResponse(activity));
  }
}
