/*
 * Close handler for the rewarded video: it releases the media view and then finishes the activity.
 */
package ads.rewarded.video;

import android.view.View;

import com.obtador.ads.core.rewarded.NathRewardedVideoActivity;

public final class RewardedCloseClickListener implements View.OnClickListener {
  public final NathRewardedVideoActivity activity;

  public RewardedCloseClickListener(NathRewardedVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    NathRewardedVideoActivity.getMediaView(activity).release();
    activity.finish();
  }
}
