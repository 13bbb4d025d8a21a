/*
 * Handles the result of fetching an ad unit's configuration. On success it stores or replaces the
 * config and starts validation and loading. On failure it reports an error, but only on a first
 * attempt, and schedules a retry when one is allowed. In every case it clears the fetching flag
 * last.
 */
package ads.adunit;

import ads.config.AdUnit;
import ads.config.AdUnitLoader;

import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.utils.LogUtil;

public class AdUnitCallback implements AdUnitLoader.AdUnitLoadCallback {

    public final AdUnitBase baseAd;
    public final boolean isRetry;

    public AdUnitCallback(AdUnitBase baseAd, boolean isRetry) {
        this.baseAd = baseAd;
        this.isRetry = isRetry;
    }

    @Override
    public void onAdUnitLoaded(AdUnit adUnit) {
        // This runs before the null check, so a null result also reaches applyAdUnit.
        AdUnitBase.applyAdUnit(baseAd, adUnit);
        if (adUnit == null) {
            LogUtil.d(baseAd.logTag, "Request AdUnit Failed");
            if (!isRetry) AdUnitBase.failWith(baseAd, AdError.INTERNAL_ERROR(), "Failed to get AdUnit.");
            if (AdUnitBase.canRetry(baseAd)) AdUnitBase.triggerRetry(baseAd);
        } else {
            LogUtil.d(baseAd.logTag, "Request AdUnit Success");
            if (baseAd.adUnit == null) {
                baseAd.adUnit = adUnit;
                AdUnitBase.runValidateAndLoad(baseAd);
            } else {
                // A changed config is also pushed into an existing loader so the loader does not
                // keep the old one; an equal config leaves the loader untouched.
                if (!baseAd.adUnit.equals(adUnit)) {
                    baseAd.adUnit = adUnit;
                    if (baseAd.adLoader != null) {
                        baseAd.adLoader.setAdUnit(baseAd.adUnit);
                    }
                }
                AdUnitBase.runValidateAndLoad(baseAd);
            }
        }
        // This is reached on both branches, so the fetching flag is cleared whether the fetch
        // succeeded or failed.
        AdUnitBase.setFetchingConfig(baseAd, false);
    }
}
