/*
 * Closes the image interstitial when its close control is clicked, by finishing the activity it
 * was built with. Nothing is reported or released first.
 */
package ads.interstitial.image;

import android.view.View;

import com.obtador.ads.core.interstial.img.InterstitialActivity;

public final class CloseClickListener implements View.OnClickListener {
  public final InterstitialActivity activity;

  public CloseClickListener(InterstitialActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    activity.finish();
  }
}
