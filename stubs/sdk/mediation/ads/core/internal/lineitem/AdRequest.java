// Stand-in for the TaurusX mediation core: one line item of an ad unit's config, with its impression cap, pace and reward.
package sdk.mediation.ads.core.internal.lineitem;

import com.taurusx.ads.core.api.ad.RewardedVideoAd;
import com.taurusx.ads.core.api.model.AdType;
import com.taurusx.ads.core.api.model.ILineItem;

public class AdRequest implements ILineItem {
    public final String id;
    public final AdType adType;
    public final int impCap;
    public final long impPace;
    public final RewardedVideoAd.RewardItem reward;

    public AdRequest(String id, AdType adType, int impCap, long impPace, RewardedVideoAd.RewardItem reward) {
        this.id = id;
        this.adType = adType;
        this.impCap = impCap;
        this.impPace = impPace;
        this.reward = reward;
    }

    public AdType getAdType() {
        return adType;
    }

    public String getLineItemId() {
        return id;
    }

    public String getLineItemName() {
        return adType.getName() + " " + id;
    }

    public String getDescription() {
        return "LineItem[" + getLineItemName() + "]";
    }

    public String getImpCap() {
        return "ImpCap " + impCap + " of " + getLineItemName();
    }

    public String getImpPace() {
        return "ImpPace " + impPace + "ms of " + getLineItemName();
    }
}
