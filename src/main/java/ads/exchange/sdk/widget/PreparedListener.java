package ads.exchange.sdk.widget;

import android.media.MediaPlayer;
import com.obtador.ads.widget.NathMediaView;

/**
 * The video is ready: the view takes its player (duration, volume), goes on from a saved
 * position and starts.
 */
public class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final NathMediaView mediaView;

    public PreparedListener(NathMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        NathMediaView.setMediaPlayer(mediaView, mp);
        mediaView.setMute(NathMediaView.isMuted(mediaView));
        if (NathMediaView.getSavedPosition(mediaView) > 0) {
            NathMediaView.getVideoView(mediaView).seekTo(NathMediaView.getSavedPosition(mediaView));
            NathMediaView.resetSavedPosition(mediaView);
        }
        mediaView.playVideo();
        NathMediaView.handleVideoStart(mediaView);
    }
}
