/*
 * Runs on the UI thread through View.post and puts the downloaded bitmap into the loader's image
 * view. If the bitmap is null, the view shows no image.
 */
package app.ads.view;

import android.graphics.Bitmap;

public final class BitmapSetter implements Runnable {
    public final BitmapLoader loader;

    public final Bitmap bitmap;

    public BitmapSetter(BitmapLoader loader, final Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        loader.imageView.setImageBitmap(bitmap);
    }
}
