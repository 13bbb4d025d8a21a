package ads.adunit;

/**
 * Reloads through the unit's loader, which must already exist.
 */
public class ReloadTask implements Runnable {
    public final AdUnitBase runnable;

    public ReloadTask(AdUnitBase runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.adLoader.reload();
    }
}
