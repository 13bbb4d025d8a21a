/*
 * Runs one UI-thread tick of the rewarded video countdown. It works out the whole seconds passed
 * since the activity's start time and refreshes the video length in seconds from the media view.
 * It shows the seconds left, and shows the skip button only after 30 seconds. When the elapsed
 * time reaches the length, it hides the progress area and skip button, shows the close button, and
 * cancels the timers so the ticks stop.
 */
package ads.rewarded.video;

import android.view.View;

import com.obtador.ads.core.rewarded.NathRewardedVideoActivity;

public final class RewardedCountdownUpdateTask implements Runnable {
  public final RewardedCountdownTimerTask timerTask;

  public RewardedCountdownUpdateTask(RewardedCountdownTimerTask timerTask) {
    this.timerTask = timerTask;
  }

  @Override
  public final void run() {
    Long curTime = System.currentTimeMillis();

    // Seconds elapsed since playback started
    int startSec =
        (int) (curTime - NathRewardedVideoActivity.getStartTime(timerTask.activity)) / 1000;
    // Clamps to zero if the clock reads earlier than the start time, so the shown time never goes
    // above the full length.
    if (startSec < 0) {
      startSec = 0;
    }

    // Each tick overwrites the length with duration / 1000 when the duration is not negative. For
    // example, 45000 ms gives 45.
    if (NathRewardedVideoActivity.getMediaView(timerTask.activity).getDuration() >= 0) {
      NathRewardedVideoActivity.setProgressSeconds(timerTask.activity,
          NathRewardedVideoActivity.getMediaView(timerTask.activity).getDuration() / 1000);
      NathRewardedVideoActivity.getProgressRoot(timerTask.activity)
          .setVisibility(View.VISIBLE);
    }

    // A length of -1 means none has been set, so the tick ends without touching the text or the
    // buttons.
    if (NathRewardedVideoActivity.getProgressSeconds(timerTask.activity) == -1) {
      return;
    }

    NathRewardedVideoActivity.getTimeView(timerTask.activity)
        .setText(String.valueOf(
            NathRewardedVideoActivity.getProgressSeconds(timerTask.activity) - startSec));
    // For a 20-second video the timers are cancelled at 20 seconds, so the skip button never
    // appears.
    if (startSec >= 30) {
      NathRewardedVideoActivity.getSkipButton(timerTask.activity)
          .setVisibility(View.VISIBLE);
    }
    // With a length of 45, the skip button appears at 30 seconds and the close button at 45.
    if (startSec >= NathRewardedVideoActivity.getProgressSeconds(timerTask.activity)) {
      if (NathRewardedVideoActivity.getSkipButton(timerTask.activity)
          .getVisibility() == View.VISIBLE) {
        NathRewardedVideoActivity.getSkipButton(timerTask.activity)
            .setVisibility(View.GONE);
      }

      NathRewardedVideoActivity.getProgressRoot(timerTask.activity)
          .setVisibility(View.GONE);
      NathRewardedVideoActivity.getCloseButton(timerTask.activity)
          .setVisibility(View.VISIBLE);
      NathRewardedVideoActivity.cancelTimersOf(timerTask.activity);
    }
  }
}
