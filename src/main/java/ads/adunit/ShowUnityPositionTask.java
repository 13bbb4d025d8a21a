/*
 * Main-thread task for the deprecated position-only show: it attaches the current ad view if one
 * exists, sets the position, then shows the controller.
 */
package ads.adunit;

public class ShowUnityPositionTask implements Runnable {
    public final MixView mixView;
    public final int position;

    public ShowUnityPositionTask(MixView mixView, int position) {
        this.mixView = mixView;
        this.position = position;
    }

    @Override
    public void run() {
        if (mixView.getCurrentAd() != null) {
            MixView.attachOwnView(mixView);
        }
        // The position is set before show so that this show uses it; both calls get the same
        // controller.
        MixView.getUnityController(mixView).setPosition(position);
        MixView.getUnityController(mixView).show();
    }
}
