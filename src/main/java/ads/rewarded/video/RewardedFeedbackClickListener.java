/*
 * Opens FeedbackActivity from the rewarded video. The ad response goes in the "bid_info" extra and
 * the isResultOk value in the "status" extra.
 */
package ads.rewarded.video;

import android.content.Intent;
import android.view.View;

import com.obtador.ads.core.feedback.FeedbackActivity;
import com.obtador.ads.core.rewarded.NathRewardedVideoActivity;

public final class RewardedFeedbackClickListener implements View.OnClickListener {
  public final NathRewardedVideoActivity activity;

  public RewardedFeedbackClickListener(NathRewardedVideoActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    Intent fbIntent = new Intent();
    fbIntent.setClass(activity, FeedbackActivity.class);
    fbIntent.putExtra("bid_info", NathRewardedVideoActivity.getAdResponse(activity));
    fbIntent.putExtra("status", NathRewardedVideoActivity.isResultOk(activity));
    // The feedback result comes back to this activity's onActivityResult under request code 666.
    activity.startActivityForResult(fbIntent, 666);
  }
}
