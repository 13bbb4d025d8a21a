/*
 * Runs the failure path of a load. The unit's own onLoadError hook goes first, then the app's
 * plain listener or, if none is set, the feed listener. Each step has its own try, so a throwing
 * hook does not stop the listener from being called.
 */
package ads.adunit;

import com.taurusx.ads.core.api.listener.AdError;

public class LoadFailedTask implements Runnable {
    public final AdUnitBase baseAd;
    public final AdError error;

    public LoadFailedTask(AdUnitBase baseAd, AdError error) {
        this.baseAd = baseAd;
        this.error = error;
    }

    @Override
    public void run() {
        try {
            baseAd.onLoadError(error);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }

        try {
            if (AdUnitBase.getAdListenerOf(baseAd) != null) {
                AdUnitBase.getAdListenerOf(baseAd).onAdFailedToLoad(error);
            } else if (AdUnitBase.getFeedAdListenerOf(baseAd) != null) {
                AdUnitBase.getFeedAdListenerOf(baseAd).onAdFailedToLoad(error);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        // This sits outside both try blocks, so the requesting flag is reset even when a callback
        // throws.
        AdUnitBase.setRequesting(baseAd, false);
    }
}
