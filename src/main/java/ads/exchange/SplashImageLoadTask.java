package ads.exchange;

import android.graphics.Bitmap;
import ads.exchange.core.ErrorFactory;
import app.util.BitmapDownloader;

// Worker thread: fetches the picture, then shows it on the main thread
public class SplashImageLoadTask implements Runnable {
    public final SplashAd2.SplashView view;
    public final String url;

    public SplashImageLoadTask(SplashAd2.SplashView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public void run() {
        final Bitmap bitmap = BitmapDownloader.download(url);
        SplashAd2.SplashView.getMainHandler(view).post(new Runnable() {
            @Override
            public void run() {
                if (bitmap == null) {
                    SplashAd2.SplashView.getListener(view).onAdFailedToLoad(ErrorFactory.fromCode(-1));
                    return;
                }
                SplashAd2.SplashView.setAdView(view, new SplashImageView(view, bitmap));
                SplashAd2.SplashView.notifyAdLoaded(view);
            }
        });
    }
}
