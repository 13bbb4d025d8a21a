// Stand-in for the TaurusX mediation core: an ad unit's config as the mediation server gives it, here read from the unit id:
// "<AdType>[,<AdType>...][;key=value...]" with keys normal, cl (cache count), cap, pace (ms), refresh (ms), reward and custom (type:amount).
package ads.config;

import com.taurusx.ads.core.api.ad.CLConfig;
import com.taurusx.ads.core.api.ad.RewardedVideoAd;
import com.taurusx.ads.core.api.model.AdType;
import com.taurusx.ads.core.api.model.BannerAdSize;
import com.taurusx.ads.core.api.model.IAdUnit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sdk.mediation.ads.core.internal.lineitem.AdRequest;

/**
 * Builds an ad unit's config from its id alone: the part before the first ';' lists ad types split
 * on ',', and each becomes a line item "<id>#<n>" sharing the cap, pace and reward options. A type
 * that AdType lacks is kept in unknownType, and a non-numeric number option throws
 * NumberFormatException. The getters and findLineItem then only read these fields.
 */
public class AdUnit implements IAdUnit {
    public final String id;
    public final List<AdRequest> lineItems = new ArrayList<>();
    public String unknownType;
    public boolean normalMode;
    public boolean autoShow;
    public int refreshInterval;
    public RewardedVideoAd.RewardItem customReward;
    public BannerAdSize bannerAdSize;
    public CLConfig clConfig;

    public AdUnit(String id) {
        this.id = id;
    }

    public static String getLogId(String adUnitId) {
        return String.valueOf(adUnitId);
    }

    public static AdUnit create(String adUnitId) {
        AdUnit unit = new AdUnit(adUnitId);
        String[] parts = String.valueOf(adUnitId).split(";");
        Map<String, String> options = new HashMap<>();
        for (int i = 1; i < parts.length; i++) {
            String[] option = parts[i].split("=", 2);
            options.put(option[0], option.length > 1 ? option[1] : "");
        }
        unit.normalMode = options.containsKey("normal");
        unit.refreshInterval = number(options.get("refresh"));
        unit.customReward = reward(options.get("custom"));
        if (options.containsKey("cl")) {
            unit.clConfig = new CLConfig();
            unit.clConfig.setCacheCount(number(options.get("cl")));
        }
        for (String type : parts[0].split(",")) {
            if (type.isEmpty()) continue;
            try {
                unit.lineItems.add(new AdRequest(adUnitId + "#" + unit.lineItems.size(), AdType.valueOf(type),
                        number(options.get("cap")), number(options.get("pace")), reward(options.get("reward"))));
            } catch (IllegalArgumentException e) {
                unit.unknownType = type;
            }
        }
        return unit;
    }

    static int number(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }

    static RewardedVideoAd.RewardItem reward(String value) {
        if (value == null) return null;
        String[] reward = value.split(":", 2);
        return new RewardedVideoAd.RewardItem(reward[0], reward.length > 1 ? number(reward[1]) : 1);
    }

    public boolean isValid() {
        return !lineItems.isEmpty();
    }

    public String getName() {
        return id;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public BannerAdSize getBannerAdSize() {
        return bannerAdSize;
    }

    public void setBannerAdSize(BannerAdSize bannerAdSize) {
        this.bannerAdSize = bannerAdSize;
    }

    public CLConfig getCLConfig() {
        return clConfig;
    }

    public boolean isNormalMode() {
        return normalMode;
    }

    public boolean hasCustomReward() {
        return customReward != null;
    }

    public RewardedVideoAd.RewardItem getCustomReward() {
        return customReward;
    }

    public boolean isAutoRefreshEnabled() {
        return refreshInterval > 0;
    }

    public int getAutoRefreshInterval() {
        return refreshInterval;
    }

    public AdRequest findLineItem(String lineItemId) {
        for (AdRequest lineItem : lineItems) {
            if (lineItem.getLineItemId().equals(lineItemId)) return lineItem;
        }
        return null;
    }

    @Override
    public String toString() {
        return "AdUnit[" + id + "]";
    }
}
