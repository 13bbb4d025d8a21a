// Stand-in for the TaurusX mediation core: a loader's listener in feed mode, told which feed was shown, clicked or closed.
package ads.listener;

import com.taurusx.ads.core.api.ad.feedlist.Feed;

public interface AdFeedListener extends AdLoadListener {
    void onFeedShown(String id, Feed feed);

    void onFeedClicked(String id, Feed feed);

    void onFeedClosed(String id, Feed feed);
}
