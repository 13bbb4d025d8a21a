/*
 * Runs off the main thread: downloads the image at view.imageUrl and hands any bitmap it gets to
 * the UI thread.
 */
package ads.exchange.sdk.widget;

import android.graphics.Bitmap;
import app.util.BitmapDownloader;

// Worker thread: the cover's image, shown when it arrives
public class EndCoverLoader implements Runnable {
    public final EndCoverView view;

    public EndCoverLoader(EndCoverView view) {
        this.view = view;
    }

    @Override
    public void run() {
        final Bitmap bitmap = BitmapDownloader.download(view.imageUrl);
        // A failed download leaves the image unchanged. post is needed because views may only be
        // touched on the UI thread.
        if (bitmap != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.imageView.setImageBitmap(bitmap);
                }
            });
        }
    }
}
