/*
 * Picture step of loadFromUrl. It runs on the new thread, downloads the bitmap there, then posts
 * to the main handler either to build the image view or to report failure.
 */
package ads.exchange;

import android.graphics.Bitmap;
import ads.exchange.core.ErrorFactory;
import app.util.BitmapDownloader;

// Worker thread: fetches the picture, then shows it on the main thread
public class SplashImageLoadTask implements Runnable {
    public final SplashAd.SplashView view;
    public final String url;

    public SplashImageLoadTask(SplashAd.SplashView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public void run() {
        final Bitmap bitmap = BitmapDownloader.download(url);
        SplashAd.SplashView.getMainHandler(view).post(new Runnable() {
            @Override
            public void run() {
                // A null bitmap is reported as fromCode(-1), the network error, and no adView is
                // set.
                if (bitmap == null) {
                    // The listener is called without a null check; for a view built by SplashAd,
                    // its constructor sets it.
                    SplashAd.SplashView.getListener(view).onAdFailedToLoad(ErrorFactory.fromCode(-1));
                    return;
                }
                SplashAd.SplashView.setAdView(view, new SplashImageView(view, bitmap));
                SplashAd.SplashView.notifyAdLoaded(view);
            }
        });
    }
}
