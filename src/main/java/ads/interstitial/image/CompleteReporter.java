/*
 * Runnable that sends two events to the AdReporter singleton for the ad id of the activity's
 * current ad response: first complete, then close.
 */
package ads.interstitial.image;

import app.ads.sdk.core.AdReporter;

import com.obtador.ads.core.interstial.img.InterstitialActivity;

public final class CompleteReporter implements Runnable {
  public final InterstitialActivity activity;

  public CompleteReporter(InterstitialActivity activity) {
    this.activity = activity;
  }

  @Override public final void run() {
    // getAdResponse is read again for each report, so a null response throws on .adId before
    // either event is sent.
    AdReporter.getInstance()
        .reportComplete(InterstitialActivity.getAdResponse(activity).adId);
    AdReporter.getInstance()
        .reportClose(InterstitialActivity.getAdResponse(activity).adId);
  }
}
