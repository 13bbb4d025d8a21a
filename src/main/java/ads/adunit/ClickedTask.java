/*
 * Delivers a click to the app. The plain ad listener takes precedence; the feed listener is used
 * only when none is set, and it receives the clicked feed. Anything a listener throws is printed,
 * not rethrown.
 */
package ads.adunit;

import com.taurusx.ads.core.api.ad.feedlist.Feed;

public class ClickedTask implements Runnable {
    public final AdUnitBase baseAd;
    public final Feed feed;

    public ClickedTask(AdUnitBase baseAd, Feed feed) {
        this.baseAd = baseAd;
        this.feed = feed;
    }

    @Override
    public void run() {
        try {
            if (AdUnitBase.getAdListenerOf(baseAd) != null) {
                AdUnitBase.getAdListenerOf(baseAd).onAdClicked();
            } else if (AdUnitBase.getFeedAdListenerOf(baseAd) != null) {
                AdUnitBase.getFeedAdListenerOf(baseAd).onAdClicked(feed);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }
}
