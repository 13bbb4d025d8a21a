/*
 * Handles an impression. onRelease runs first, which for banners restarts the auto-refresh timer.
 * Then onAdShown goes to the plain listener or, if none is set, to the feed listener with the
 * shown feed.
 */
package ads.adunit;

import com.taurusx.ads.core.api.ad.feedlist.Feed;

public class ShownTask implements Runnable {
    public final AdUnitBase baseAd;
    public final Feed feed;

    public ShownTask(AdUnitBase baseAd, Feed feed) {
        this.baseAd = baseAd;
        this.feed = feed;
    }

    @Override
    public void run() {
        try {
            baseAd.onRelease();
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        try {
            if (AdUnitBase.getAdListenerOf(baseAd) != null) {
                AdUnitBase.getAdListenerOf(baseAd).onAdShown();
            } else if (AdUnitBase.getFeedAdListenerOf(baseAd) != null) {
                AdUnitBase.getFeedAdListenerOf(baseAd).onAdShown(feed);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }

    }
}
