/*
 * On a playback error, this reports an "ad_video_error" event carrying the player's codes as
 * "what,extra" and shows the cover picture.
 */
package ads.exchange.sdk.widget;

import android.media.MediaPlayer;
import android.view.View;
import app.ads.tracking.EventReporter;
import com.obtador.ads.widget.NathMediaView;

// The video cannot play: the error is reported and the cover picture shows
public class ErrorListener implements MediaPlayer.OnErrorListener {
    public final NathMediaView mediaView;

    public ErrorListener(NathMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        EventReporter.reportEventWithExtra(mediaView.getContext(), "ad_video_error", mediaView.getBid(), what + "," + extra);
        NathMediaView.getEndCoverImage(mediaView).setVisibility(View.VISIBLE);
        // Returning true marks the error handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }
}
