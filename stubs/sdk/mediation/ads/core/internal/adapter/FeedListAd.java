// Stand-in for the TaurusX mediation core: a feed-list ad of count feeds (at least one).
package sdk.mediation.ads.core.internal.adapter;

import com.taurusx.ads.core.api.ad.feedlist.Feed;

import java.util.ArrayList;
import java.util.List;

public abstract class FeedListAd extends AdAdapter {
    public int count;
    public List<Feed> feeds;

    public List<Feed> innerGetFeedList() {
        if (feeds == null) {
            feeds = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                feeds.add(new Feed(this));
            }
        }
        return feeds;
    }
}
