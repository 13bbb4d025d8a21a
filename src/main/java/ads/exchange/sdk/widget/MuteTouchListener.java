/*
 * Each finger lift on the volume button passes the opposite of the current mute state to setMute.
 */
package ads.exchange.sdk.widget;

import android.view.MotionEvent;
import android.view.View;
import com.obtador.ads.widget.NathMediaView;

// Tap on the volume button: sound on or off
public class MuteTouchListener implements View.OnTouchListener {
    public final NathMediaView mediaView;

    public MuteTouchListener(NathMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mediaView.setMute(!NathMediaView.isMuted(mediaView));
        }
        // Consuming every event, ACTION_DOWN included, is what makes the following ACTION_UP
        // arrive here.
        return true;
    }
}
