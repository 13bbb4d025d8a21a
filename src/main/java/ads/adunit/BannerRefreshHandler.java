/*
 * Routes refresh messages for one UnityBannerAd. Message 0, handled on the looper passed to the
 * constructor, calls UnityBannerAd.onRefreshTimer for that ad.
 */
package ads.adunit;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class BannerRefreshHandler extends Handler {
    public final UnityBannerAd bannerAd;

    public BannerRefreshHandler(UnityBannerAd bannerAd, Looper looper) {
        // The looper chosen here decides which thread onRefreshTimer runs on.
        super(looper);
        this.bannerAd = bannerAd;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 0 is the refresh timer. Other codes are ignored.
        switch (msg.what) {
            case 0:
                UnityBannerAd.onRefreshTimer(bannerAd);
                break;
        }
    }
}
