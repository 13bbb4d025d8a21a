/*
 * Reacts to a tap on a feedback row: a leaf option submits its id as the dislike reason on a new
 * thread, thanks the user and closes the screen with result code 2. An option with children
 * instead shows the back button and opens that submenu.
 */
package app.ads.feedback;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import ads.exchange.StringRes;
import app.model.response.AdResponse;
import app.util.Logger;

import com.obtador.ads.core.feedback.FeedbackActivity;

public final class FeedbackItemClickListener implements AdapterView.OnItemClickListener {

  public final FeedbackActivity activity;

  public FeedbackItemClickListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Adapter adapter = parent.getAdapter();
    FeedbackOption opt = (FeedbackOption) adapter.getItem(position);
    if (opt.options == null) {
      Logger.log("FeedbackActivity", "the desc is " + opt.name);
      // The id must be numeric; an empty or non-numeric id makes Integer.valueOf throw
      // NumberFormatException.
      int code = Integer.valueOf(opt.id);
      AdResponse response = FeedbackActivity.getAd(activity);
      // The report is built and sent on its own thread, not the UI thread; the activity serves as
      // the Context.
      new Thread(new DislikeUrlTask(activity, code, response)).start();
      FeedbackActivity.showToast(activity, StringRes.com_obtador_ads_feedback_thanks);
      activity.setResult(2);
      activity.finish();
      return;
    }
    FeedbackActivity.getBackButton(activity).setVisibility(View.VISIBLE);
    FeedbackActivity.getAdapter(activity).setOptions(opt.options);
  }
}
