/*
 * Opens FeedbackActivity from the full-screen video. The ad response goes in the "bid_info" extra.
 */
package ads.interstitial.video;

import android.content.Intent;
import android.view.View;

import com.obtador.ads.core.feedback.FeedbackActivity;
import com.obtador.ads.core.interstial.video.NathFullScreenVideoActivity;

public final class VideoFeedbackClickListener implements View.OnClickListener {
  public final NathFullScreenVideoActivity activity;

  public VideoFeedbackClickListener(NathFullScreenVideoActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    Intent fbIntent = new Intent();
    fbIntent.setClass(activity, FeedbackActivity.class);
    fbIntent.putExtra("bid_info", NathFullScreenVideoActivity.getAdResponse(activity));
    // Here "status" carries isResultOk, whereas the image interstitial sends getStatus under the
    // same key.
    fbIntent.putExtra("status", NathFullScreenVideoActivity.isResultOk(activity));
    // The result comes back to this activity's onActivityResult under request code 666.
    activity.startActivityForResult(fbIntent, 666);
  }
}
