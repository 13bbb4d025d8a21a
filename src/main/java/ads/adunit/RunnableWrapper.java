/*
 * Runs the wrapped task on the caller's thread; run never reads the unit reference stored with it.
 */
package ads.adunit;

public class RunnableWrapper implements Runnable {
    public final AdUnitBase baseAd;
    public final Runnable task;

    public RunnableWrapper(AdUnitBase baseAd, Runnable task) {
        this.baseAd = baseAd;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
