/*
 * Handles a click on the video end card. It hides the skip button and the progress area and marks
 * the activity rewarded. It then cancels the countdown timers, pauses and resumes the media view
 * if there is one, and shows the close button.
 */
package ads.interstitial.video;

import android.view.View;

import com.obtador.ads.core.interstial.video.NathFullScreenVideoActivity;

public final class VideoEndCardClickListener implements View.OnClickListener {
  public final NathFullScreenVideoActivity activity;

  public VideoEndCardClickListener(NathFullScreenVideoActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    // INVISIBLE keeps the skip button's layout space, while the progress area below is removed
    // with GONE.
    NathFullScreenVideoActivity.getSkipButton(activity)
        .setVisibility(View.INVISIBLE);
    NathFullScreenVideoActivity.getProgressRoot(activity)
        .setVisibility(View.GONE);
    NathFullScreenVideoActivity.markRewarded(activity);
    // Cancelling here means later timer ticks no longer rewrite the countdown or make the skip
    // button visible again.
    NathFullScreenVideoActivity.cancelTimersOf(activity);
    if (NathFullScreenVideoActivity.getMediaView(activity) != null) {
      NathFullScreenVideoActivity.getMediaView(activity)
          .pause();
      NathFullScreenVideoActivity.getMediaView(activity)
          .resume();
    }
    NathFullScreenVideoActivity.getCloseButton(activity)
        .setVisibility(View.VISIBLE);
  }
}
