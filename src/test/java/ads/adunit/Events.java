/*
 * A test listener that turns each ad callback into a word in one comma-separated trace and keeps
 * the last load error, so a whole callback order is checked with one string comparison. The nested
 * recorder adds the rewarded-video callbacks to the same trace.
 */
package ads.adunit;

import com.taurusx.ads.core.api.ad.RewardedVideoAd;
import com.taurusx.ads.core.api.ad.feedlist.Feed;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.AdListener;
import com.taurusx.ads.core.api.listener.FeedAdListener;
import com.taurusx.ads.core.api.listener.RewardedVideoAdListener;

// Records a unit's callbacks as words, for the tests
public class Events implements AdListener, FeedAdListener {
    public final StringBuilder seen = new StringBuilder();
    public AdError error;

    void add(String event) {
        // The comma goes only between entries, so one event gives no separator and no events give
        // an empty string.
        seen.append(seen.length() > 0 ? "," : "").append(event);
    }

    public void onAdLoaded() { add("loaded"); }
    /**
     * Only the latest error is kept; each failure overwrites the one before.
     */
    public void onAdFailedToLoad(AdError error) { this.error = error; add("failed"); }
    public void onAdShown() { add("shown"); }
    public void onAdClicked() { add("clicked"); }
    public void onAdClosed() { add("closed"); }
    public void onAdShown(Feed feed) { add("shown feed"); }
    public void onAdClicked(Feed feed) { add("clicked feed"); }
    public void onAdClosed(Feed feed) { add("closed feed"); }

    public static class Rewarded extends Events implements RewardedVideoAdListener {
        public void onVideoStarted() { add("started"); }
        public void onVideoCompleted() { add("completed"); }
        public void onRewarded(RewardedVideoAd.RewardItem item) { add("rewarded " + item.getType() + " " + item.getAmount()); }
        public void onRewardFailed() { add("rewardFailed"); }
    }
}
