/*
 * Runs on the UI thread after ImageLoadTask has downloaded the image. It wraps the bitmap in a new
 * ImageView, attaches an ImageAdClickListener that links back through this object to the activity,
 * and adds the view with addAdView.
 */
package ads.interstitial.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageViewAdder implements Runnable {
  public final ImageLoadTask loadTask;
  public final Bitmap bitmap;

  public ImageViewAdder(ImageLoadTask loadTask, Bitmap bitmap) {
    this.loadTask = loadTask;
    this.bitmap = bitmap;
  }

  @Override public final void run() {
    try {
      ImageView imageView = new ImageView(loadTask.activity);
      imageView.setImageBitmap(bitmap);
      // The listener keeps this object, not the activity, and reaches the activity through
      // loadTask.
      imageView.setOnClickListener(new ImageAdClickListener(this));
      loadTask.activity.addAdView(imageView);
    } catch (Exception ignored) {
    }
  }
}
