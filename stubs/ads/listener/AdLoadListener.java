// Stand-in for the TaurusX mediation core: what a loader tells its ad unit; ids are the unit's for loads, the line item's for the rest.
package ads.listener;

import com.taurusx.ads.core.api.ad.RewardedVideoAd;
import com.taurusx.ads.core.api.listener.AdError;

public interface AdLoadListener {
    void onAdLoaded(String adUnitId);

    void onAdLoadFailed(String adUnitId, AdError error);

    void onAdShown(String id);

    void onAdClicked(String id);

    void onAdClosed(String id);

    void onRewarded(String id, RewardedVideoAd.RewardItem reward);

    void onVideoStarted(String id);

    void onVideoCompleted(String id);

    void onRewardFailed(String id);
}
