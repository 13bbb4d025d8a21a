/*
 * Handles a click on the rewarded video's end card. It hides the skip button and the progress area
 * and marks the activity rewarded. It then cancels the countdown timers, pauses and resumes the
 * media view if there is one, and shows the close button.
 */
package ads.rewarded.video;

import android.view.View;

import com.obtador.ads.core.rewarded.NathRewardedVideoActivity;

public final class RewardedEndCardClickListener implements View.OnClickListener {
  public final NathRewardedVideoActivity activity;

  public RewardedEndCardClickListener(NathRewardedVideoActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    // INVISIBLE keeps the skip button's layout space, while the progress area is removed with
    // GONE.
    NathRewardedVideoActivity.getSkipButton(activity)
        .setVisibility(View.INVISIBLE);
    NathRewardedVideoActivity.getProgressRoot(activity)
        .setVisibility(View.GONE);
    NathRewardedVideoActivity.markRewarded(activity);
    // Cancelling here means later ticks can no longer change the countdown text or show the skip
    // button again.
    NathRewardedVideoActivity.cancelTimersOf(activity);
    if (NathRewardedVideoActivity.getMediaView(activity) != null) {
      NathRewardedVideoActivity.getMediaView(activity)
          .pause();
      NathRewardedVideoActivity.getMediaView(activity)
          .resume();
    }
    NathRewardedVideoActivity.getCloseButton(activity)
        .setVisibility(View.VISIBLE);
  }
}
