/*
 * Forwards a tap on the strip under the playing video to the media view's shared click handling,
 * the same path the other taps use.
 */
package ads.exchange.sdk.widget;

import android.view.View;
import com.obtador.ads.widget.NathMediaView;

// Tap on the bottom view: the ad click
public class BottomViewClickListener implements View.OnClickListener {
    public final NathMediaView mediaView;

    public BottomViewClickListener(NathMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void onClick(View v) {
        NathMediaView.handleClick(mediaView);
    }
}
