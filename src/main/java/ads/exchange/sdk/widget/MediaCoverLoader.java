/*
 * Runs off the main thread: downloads the picture at url and passes it through setCoverBitmap.
 * Whatever that returns is posted to the end-cover image on the UI thread.
 */
package ads.exchange.sdk.widget;

import android.graphics.Bitmap;
import app.util.BitmapDownloader;
import com.obtador.ads.widget.NathMediaView;

// Worker thread: the video's cover picture, shown on the end-cover image
public class MediaCoverLoader implements Runnable {
    public final NathMediaView mediaView;
    public final String url;

    public MediaCoverLoader(NathMediaView mediaView, String url) {
        this.mediaView = mediaView;
        this.url = url;
    }

    @Override
    public void run() {
        final Bitmap bitmap = NathMediaView.setCoverBitmap(mediaView, BitmapDownloader.download(url));
        // A null bitmap leaves the image as it was.
        if (bitmap != null) {
            mediaView.post(new Runnable() {
                @Override
                public void run() {
                    NathMediaView.getEndCoverImage(mediaView).setImageBitmap(bitmap);
                }
            });
        }
    }
}
