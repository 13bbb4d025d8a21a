/*
 * TimerTask used for the video countdown. Each tick posts a CountdownUpdateTask to the activity's
 * UI thread, because java.util.Timer runs its ticks on a background thread where views can't be
 * changed.
 */
package ads.interstitial.video;

import com.obtador.ads.core.interstial.video.NathFullScreenVideoActivity;

import java.util.TimerTask;

public final class CountdownTimerTask extends TimerTask {
  public final NathFullScreenVideoActivity activity;

  public CountdownTimerTask(NathFullScreenVideoActivity activity) {
    this.activity = activity;
  }

  @Override public final void run() {
    activity.runOnUiThread(new CountdownUpdateTask(this));
  }
}
