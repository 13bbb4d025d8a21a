/*
 * Main-thread task that attaches the current ad view if one exists, then shows the controller with
 * its existing settings.
 */
package ads.adunit;

public class ShowUnityTask implements Runnable {
    public final MixView mixView;

    public ShowUnityTask(MixView mixView) {
        this.mixView = mixView;
    }

    @Override
    public void run() {
        if (mixView.getCurrentAd() != null) {
            MixView.attachOwnView(mixView);
        }
        MixView.getUnityController(mixView).show();
    }
}
