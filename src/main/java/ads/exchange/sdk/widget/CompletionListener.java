/*
 * When playback ends, this fills the progress bar, hides the bottom strip and shows either the end
 * cover or the cover picture. It then reports completion through the media view.
 */
package ads.exchange.sdk.widget;

import android.media.MediaPlayer;
import android.view.View;
import com.obtador.ads.widget.NathMediaView;

// The video ended: the end cover (or the cover picture) shows and completion is reported
public class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final NathMediaView mediaView;

    public CompletionListener(NathMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The bar may be absent. Setting it to its max makes it end full even if the last progress
        // tick came before the video ended.
        if (NathMediaView.getProgressBar(mediaView) != null) {
            NathMediaView.getProgressBar(mediaView).setProgress(NathMediaView.getProgressBar(mediaView).getMax());
        }
        NathMediaView.getBottomView(mediaView).setVisibility(View.GONE);
        // The end cover and the cover picture are alternatives, and only the one the media view
        // chose becomes visible.
        if (NathMediaView.isEndCoverShown(mediaView)) {
            NathMediaView.getEndCoverView(mediaView).setVisibility(View.VISIBLE);
        } else {
            NathMediaView.getEndCoverImage(mediaView).setVisibility(View.VISIBLE);
        }
        NathMediaView.notifyVideoComplete(mediaView);
    }
}
