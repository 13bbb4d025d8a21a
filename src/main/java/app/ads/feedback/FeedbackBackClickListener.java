/*
 * Handles the feedback screen's back button by hiding it and putting the top-level options back
 * into the adapter, returning from a submenu.
 */
package app.ads.feedback;

import android.view.View;

import com.obtador.ads.core.feedback.FeedbackActivity;

public final class FeedbackBackClickListener implements View.OnClickListener {

  public final FeedbackActivity activity;

  public FeedbackBackClickListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    FeedbackActivity.getBackButton(activity).setVisibility(View.GONE);
    FeedbackActivity.getAdapter(activity).setOptions(FeedbackActivity.getRootOptions(activity));
  }
}
