/*
 * Opens FeedbackActivity for the image interstitial. The activity's ad response goes in the
 * "bid_info" extra and its getStatus value goes in the "status" extra.
 */
package ads.interstitial.image;

import android.content.Intent;
import android.view.View;

import com.obtador.ads.core.feedback.FeedbackActivity;
import com.obtador.ads.core.interstial.img.InterstitialActivity;

public final class FeedbackClickListener implements View.OnClickListener {
  public final InterstitialActivity activity;

  public FeedbackClickListener(InterstitialActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    Intent intent = new Intent();
    intent.setClass(activity, FeedbackActivity.class);
    intent.putExtra("bid_info", InterstitialActivity.getAdResponse(activity));
    intent.putExtra("status", InterstitialActivity.getStatus(activity));
    // The feedback result comes back to this activity's onActivityResult under request code 666.
    activity.startActivityForResult(intent, 666);
  }
}
