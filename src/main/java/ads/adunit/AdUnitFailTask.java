/*
 * Reports an ad-unit-level load failure. It tags the error with the message, the current config
 * and the time spent since the request began, and passes it to onAdLoadFailed with an empty first
 * argument. It then records both the request and the failure with the tracker.
 */
package ads.adunit;

import ads.config.AdUnit;

import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.tracker.TaurusXAdsTracker;

public class AdUnitFailTask implements Runnable {
    public final AdUnitBase baseAd;
    public final AdError error;
    public final String message;

    public AdUnitFailTask(AdUnitBase baseAd, AdError error, String message) {
        this.baseAd = baseAd;
        this.error = error;
        this.message = message;
    }

    @Override
    public void run() {
        AdError error =
                this.error.innerMessage(message).setIsAdUnitLevelError(true, baseAd.adUnit)
                        .setAdUnitFailedSpentTime(System.currentTimeMillis() - AdUnitBase.getRequestTime(baseAd));

        baseAd.onAdLoadFailed("", error);
        try {
            // When no config was ever fetched, one is created from the unit id so tracking can
            // still run; tracker exceptions and errors are only printed.
            AdUnit adUnit = baseAd.adUnit == null ? AdUnit.create(baseAd.adUnitId) : baseAd.adUnit;
            TaurusXAdsTracker.getInstance().trackAdUnitRequest(adUnit);
            TaurusXAdsTracker.getInstance().trackAdUnitFailedToLoad(adUnit, error);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }
}
