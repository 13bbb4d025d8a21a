/*
 * Asks the unit's loader to reload; adLoader must already be set when this runs.
 */
package ads.adunit;

public class ReloadTask implements Runnable {
    public final AdUnitBase baseAd;

    public ReloadTask(AdUnitBase baseAd) {
        this.baseAd = baseAd;
    }

    @Override
    public void run() {
        baseAd.adLoader.reload();
    }
}
