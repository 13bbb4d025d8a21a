/*
 * TimerTask for the rewarded video countdown. Each tick posts a RewardedCountdownUpdateTask to the
 * activity's UI thread, because java.util.Timer runs on a background thread where views can't be
 * changed.
 */
package ads.rewarded.video;

import com.obtador.ads.core.rewarded.NathRewardedVideoActivity;

import java.util.TimerTask;

public final class RewardedCountdownTimerTask extends TimerTask {

  public final NathRewardedVideoActivity activity;

  public RewardedCountdownTimerTask(NathRewardedVideoActivity activity) {
    this.activity = activity;
  }

  @Override public final void run() {
    activity.runOnUiThread(new RewardedCountdownUpdateTask(this));
  }
}
