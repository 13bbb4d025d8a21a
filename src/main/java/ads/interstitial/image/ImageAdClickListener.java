/*
 * Click handler set on the downloaded image view. It reaches the activity through ImageViewAdder
 * and its ImageLoadTask, marks the activity clicked and hides the ad views. It then hands the ad
 * response to ClickHandler.handleClick rather than the HTML click handler that AdClickListener
 * uses.
 */
package ads.interstitial.image;

import android.view.View;

import app.ads.tracking.ClickHandler;

import com.obtador.ads.core.interstial.img.InterstitialActivity;

public final class ImageAdClickListener implements View.OnClickListener {
  public final ImageViewAdder imageViewTask;

  public ImageAdClickListener(ImageViewAdder imageViewTask) {
    this.imageViewTask = imageViewTask;
  }

  @Override public final void onClick(View v) {
    InterstitialActivity.markClicked(imageViewTask.loadTask.activity);
    InterstitialActivity.hideAdViews(imageViewTask.loadTask.activity);
    ClickHandler.handleClick(imageViewTask.loadTask.activity,
        InterstitialActivity.getAdResponse(imageViewTask.loadTask.activity));
  }
}
