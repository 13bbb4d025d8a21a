/*
 * Delivers a close to the app. The plain ad listener takes precedence; the feed listener is used
 * only when none is set, and it receives the closed feed. Anything a listener throws is printed,
 * not rethrown.
 */
package ads.adunit;

import com.taurusx.ads.core.api.ad.feedlist.Feed;

public class ClosedTask implements Runnable {
    public final AdUnitBase baseAd;
    public final Feed feed;

    public ClosedTask(AdUnitBase baseAd, Feed feed) {
        this.baseAd = baseAd;
        this.feed = feed;
    }

    @Override
    public void run() {
        try {
            if (AdUnitBase.getAdListenerOf(baseAd) != null) {
                AdUnitBase.getAdListenerOf(baseAd).onAdClosed();
            } else if (AdUnitBase.getFeedAdListenerOf(baseAd) != null) {
                AdUnitBase.getFeedAdListenerOf(baseAd).onAdClosed(feed);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }
}
