/*
 * Forwards a tap on the cover picture to the media view's click handling, so it counts as the ad
 * click.
 */
package ads.exchange.sdk.widget;

import android.view.View;
import com.obtador.ads.widget.NathMediaView;

// Tap on the cover picture: the ad click
public class EndCoverClickListener implements View.OnClickListener {
    public final NathMediaView mediaView;

    public EndCoverClickListener(NathMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void onClick(View v) {
        NathMediaView.handleClick(mediaView);
    }
}
