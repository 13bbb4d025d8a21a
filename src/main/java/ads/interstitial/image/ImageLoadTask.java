/*
 * Downloads the interstitial's image from imageUrl. On success it posts an ImageViewAdder to the
 * UI thread to show the image; a null bitmap finishes the activity instead.
 */
package ads.interstitial.image;

import android.graphics.Bitmap;

import app.util.BitmapDownloader;

import com.obtador.ads.core.interstial.img.InterstitialActivity;

public final class ImageLoadTask implements Runnable {
  public final InterstitialActivity activity;
  public final String imageUrl;

  public ImageLoadTask(InterstitialActivity activity, String imageUrl) {
    this.activity = activity;
    this.imageUrl = imageUrl;
  }

  @Override public final void run() {
    // The download runs on whichever thread runs this task. The bitmap is then passed to the UI
    // thread, because Android views may only be changed there.
    Bitmap bitmap = BitmapDownloader.download(imageUrl);
    if (bitmap == null) {
      activity.finish();
      return;
    }
    activity.runOnUiThread(new ImageViewAdder(this, bitmap));
  }
}
