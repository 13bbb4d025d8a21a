/*
 * Forwards a tap on the whole end cover to the media view's click handling, counting it as the ad
 * click.
 */
package ads.exchange.sdk.widget;

import android.view.View;
import com.obtador.ads.widget.NathMediaView;

// Tap on the end cover: the ad click
public class EndCoverViewClickListener implements View.OnClickListener {
    public final NathMediaView mediaView;

    public EndCoverViewClickListener(NathMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void onClick(View v) {
        NathMediaView.handleClick(mediaView);
    }
}
