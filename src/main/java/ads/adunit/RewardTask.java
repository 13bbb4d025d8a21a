/*
 * Delivers a reward to the app's rewarded-video listener. When the unit config defines a custom
 * reward, that reward replaces the one reported by the network.
 */
package ads.adunit;

import com.taurusx.ads.core.api.ad.RewardedVideoAd;
import com.taurusx.ads.core.api.listener.RewardedVideoAdListener;
import com.taurusx.ads.core.api.utils.LogUtil;

public class RewardTask implements Runnable {
    public final AdUnitBase baseAd;
    public final RewardedVideoAd.RewardItem reward;

    public RewardTask(AdUnitBase baseAd, RewardedVideoAd.RewardItem reward) {
        this.baseAd = baseAd;
        this.reward = reward;
    }

    @Override
    public void run() {
        try {
            RewardedVideoAd.RewardItem rewardItem;
            // This needs adUnit to be set; a null config or listener throws inside the try and is
            // only printed, so no reward reaches the app.
            if (baseAd.adUnit.hasCustomReward()) {
                rewardItem = baseAd.adUnit.getCustomReward();
            } else {
                rewardItem = reward;
            }
            // A null reward is logged as empty text but is still passed on to the listener.
            LogUtil.d(baseAd.logTag, "onRewarded: " + (rewardItem != null ? rewardItem.toString() : ""));
            ((RewardedVideoAdListener) AdUnitBase.getAdListenerOf(baseAd)).onRewarded(rewardItem);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }
}
