/*
 * Runnable that sends an impression event to the AdReporter singleton for the ad id of the
 * activity's ad response, each time its caller runs it.
 */
package ads.interstitial.image;

import app.ads.sdk.core.AdReporter;

import com.obtador.ads.core.interstial.img.InterstitialActivity;

public final class ImpressionReporter implements Runnable {
  public final InterstitialActivity activity;

  public ImpressionReporter(InterstitialActivity activity) {
    this.activity = activity;
  }

  @Override public final void run() {
    AdReporter.getInstance()
        .reportImpression(InterstitialActivity.getAdResponse(activity).adId);
  }
}
