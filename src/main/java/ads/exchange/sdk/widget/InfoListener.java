package ads.exchange.sdk.widget;

import android.media.MediaPlayer;
import android.view.View;
import com.obtador.ads.widget.NathMediaView;

// The first frame is drawn: the cover picture gives way to the video
public class InfoListener implements MediaPlayer.OnInfoListener {
    public final NathMediaView mediaView;

    public InfoListener(NathMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            NathMediaView.getEndCoverImage(mediaView).setVisibility(View.GONE);
        }
        return false;
    }
}
