/*
 * Runs one UI-thread tick of the full-screen video countdown. It works out how many whole seconds
 * have passed since the activity's start time, and refreshes the video length in seconds from the
 * media view's duration. It then shows the seconds left. Five seconds in, the skip button appears.
 * When the elapsed time reaches the video length, it swaps the progress area and skip button for
 * the close button and cancels the timers, so the ticks stop.
 */
package ads.interstitial.video;

import android.view.View;

import com.obtador.ads.core.interstial.video.NathFullScreenVideoActivity;

public final class CountdownUpdateTask implements Runnable {
  public final CountdownTimerTask timerTask;

  public CountdownUpdateTask(CountdownTimerTask timerTask) {
    this.timerTask = timerTask;
  }

  @Override public final void run() {
    Long curTime = System.currentTimeMillis();
    // Seconds elapsed since playback started
    int startSec = (int) (curTime - NathFullScreenVideoActivity.getStartTime(timerTask.activity)) / 1000;
    // Clamps to zero if the clock reads earlier than the start time, so the countdown never shows
    // more than the full length.
    if (startSec < 0) {
      startSec = 0;
    }
    // Each tick overwrites the length with duration / 1000 when the duration is not negative. For
    // example, 15400 ms gives 15.
    if (NathFullScreenVideoActivity.getMediaView(timerTask.activity).getDuration() >= 0) {
      NathFullScreenVideoActivity.setProgressSeconds(timerTask.activity,
          NathFullScreenVideoActivity.getMediaView(timerTask.activity).getDuration() / 1000);
      NathFullScreenVideoActivity.getProgressRoot(timerTask.activity)
          .setVisibility(View.VISIBLE);
    }
    // A length of -1 means none has been set, so the tick stops here and leaves the time text and
    // buttons unchanged.
    if (NathFullScreenVideoActivity.getProgressSeconds(timerTask.activity) == -1) {
      return;
    }
    NathFullScreenVideoActivity.getTimeView(timerTask.activity)
        .setText(String.valueOf(
            NathFullScreenVideoActivity.getProgressSeconds(timerTask.activity) - startSec));
    // For a video shorter than 5 seconds, the check below cancels the timers first, so the skip
    // button never appears.
    if (startSec >= 5) {
      NathFullScreenVideoActivity.getSkipButton(timerTask.activity)
          .setVisibility(View.VISIBLE);
    }
    // With a length of 15, the text shows 12 at 3 seconds, and at 15 seconds the countdown ends.
    if (startSec >= NathFullScreenVideoActivity.getProgressSeconds(timerTask.activity)) {
      if (NathFullScreenVideoActivity.getSkipButton(timerTask.activity)
          .getVisibility() == View.VISIBLE) {
        NathFullScreenVideoActivity.getSkipButton(timerTask.activity)
            .setVisibility(View.GONE);
      }
      NathFullScreenVideoActivity.getProgressRoot(timerTask.activity)
          .setVisibility(View.GONE);
      NathFullScreenVideoActivity.getCloseButton(timerTask.activity)
          .setVisibility(View.VISIBLE);
      NathFullScreenVideoActivity.cancelTimersOf(timerTask.activity);
    }
  }
}
