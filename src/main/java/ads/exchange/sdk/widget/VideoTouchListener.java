/*
 * A finger lift anywhere on the video is passed to the media view's click handling as the ad
 * click. Consuming the down event makes the lift arrive.
 */
package ads.exchange.sdk.widget;

import android.view.MotionEvent;
import android.view.View;
import com.obtador.ads.widget.NathMediaView;

// Tap on the video: the ad click
public class VideoTouchListener implements View.OnTouchListener {
    public final NathMediaView mediaView;

    public VideoTouchListener(NathMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            NathMediaView.handleClick(mediaView);
        }
        return true;
    }
}
