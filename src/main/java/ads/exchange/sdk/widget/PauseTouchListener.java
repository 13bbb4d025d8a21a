/*
 * Only while the media view is paused, a finger lift hides the touched pause sign and resumes
 * playback.
 */
package ads.exchange.sdk.widget;

import android.view.MotionEvent;
import android.view.View;
import com.obtador.ads.widget.NathMediaView;

// Tap on the pause sign of a paused video: play on
public class PauseTouchListener implements View.OnTouchListener {
    public final NathMediaView mediaView;

    public PauseTouchListener(NathMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A lift on a playing video does nothing, but the event is still consumed.
        if (event.getAction() == MotionEvent.ACTION_UP && NathMediaView.isPaused(mediaView)) {
            v.setVisibility(View.GONE);
            mediaView.playVideo();
        }
        return true;
    }
}
