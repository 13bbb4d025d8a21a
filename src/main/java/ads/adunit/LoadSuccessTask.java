/*
 * Runs the success path of a load. onPrepare runs first, so a subclass can place the ad before the
 * app is told. Then onAdLoaded goes to the plain listener or, if none is set, to the feed
 * listener, and last the requesting flag is cleared.
 */
package ads.adunit;

public class LoadSuccessTask implements Runnable {
    public final AdUnitBase baseAd;

    public LoadSuccessTask(AdUnitBase baseAd) {
        this.baseAd = baseAd;
    }

    @Override
    public void run() {
        try {
            baseAd.onPrepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (AdUnitBase.getAdListenerOf(baseAd) != null) {
                AdUnitBase.getAdListenerOf(baseAd).onAdLoaded();
            } else if (AdUnitBase.getFeedAdListenerOf(baseAd) != null) {
                AdUnitBase.getFeedAdListenerOf(baseAd).onAdLoaded();
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        AdUnitBase.setRequesting(baseAd, false);
    }
}
