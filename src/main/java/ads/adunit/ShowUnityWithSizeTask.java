/*
 * Main-thread task for the deprecated sized show. It attaches the current ad view if one exists,
 * applies the position constant with width and height, then shows the controller.
 */
package ads.adunit;

public class ShowUnityWithSizeTask implements Runnable {
    public final MixView mixView;
    public final int position;
    public final int width;
    public final int height;

    public ShowUnityWithSizeTask(MixView mixView, int position, int width, int height) {
        this.mixView = mixView;
        this.position = position;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // With no current ad, nothing is attached and the container keeps whatever it last held.
        if (mixView.getCurrentAd() != null) {
            MixView.attachOwnView(mixView);
        }
        // Position and size are applied before show so that this show uses them.
        MixView.getUnityController(mixView).setPositionAndSize(position, width, height);
        MixView.getUnityController(mixView).show();
    }
}
