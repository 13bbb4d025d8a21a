/*
 * Main-thread task for the deprecated coordinate show: it attaches the current ad view if one
 * exists, places the controller at x and y, then shows it.
 */
package ads.adunit;

public class ShowUnityXYTask implements Runnable {
    public final MixView mixView;
    public final int x;
    public final int y;

    public ShowUnityXYTask(MixView mixView, int x, int y) {
        this.mixView = mixView;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        if (mixView.getCurrentAd() != null) {
            MixView.attachOwnView(mixView);
        }
        // Coordinates are applied before show so that this show uses them.
        MixView.getUnityController(mixView).setPosition(x, y);
        MixView.getUnityController(mixView).show();
    }
}
