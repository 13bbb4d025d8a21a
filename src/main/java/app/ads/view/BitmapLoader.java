/*
 * Downloads a bitmap from a URL on the background thread it is started on, then posts a
 * BitmapSetter to the image view. Posting means the view is updated on the UI thread.
 */
package app.ads.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.util.BitmapDownloader;

public final class BitmapLoader implements Runnable {

    public final ImageAdView imageAd;
    public final String url;
    public final ImageView imageView;

    public BitmapLoader(final ImageAdView imageAd, final String url, final ImageView imageView) {
        this.imageAd = imageAd;
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        final Bitmap bitmap = BitmapDownloader.download(url);
        imageView.post(new BitmapSetter(this, bitmap));
    }


}
