/*
 * The timer runs this on its own thread, so the work is posted to the media view's UI thread.
 * There it moves the progress bar and fires each quartile's trackers.
 */
package ads.exchange.sdk.widget;

import java.util.TimerTask;
import com.obtador.ads.widget.NathMediaView;

/**
 * Every 500 ms: the progress bar follows the video and each quartile's trackers go out once.
 */
public class ProgressTask extends TimerTask {
    public final NathMediaView mediaView;

    public ProgressTask(NathMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void run() {
        mediaView.post(new Runnable() {
            @Override
            public void run() {
                int duration = mediaView.getDuration();
                // Until the duration is known (zero or less) there is nothing to measure, and
                // returning early also avoids dividing by zero.
                if (duration <= 0) {
                    return;
                }
                int position = NathMediaView.getMediaPlayer(mediaView).getCurrentPosition();
                NathMediaView.getProgressBar(mediaView).setProgress(position);
                // Example: 30000 ms played of 60000 gives 0.5, which passes the first two checks.
                // A quartile reports only when its flag is clear and marking it succeeds, so later
                // ticks skip it.
                float played = position / (float) duration;
                if (played >= 0.25f && !NathMediaView.isFirstQuartileSent(mediaView) && NathMediaView.markFirstQuartileSent(mediaView)) {
                    NathMediaView.reportQuartile(mediaView, 0.25f);
                }
                if (played >= 0.5f && !NathMediaView.isMidQuartileSent(mediaView) && NathMediaView.markMidQuartileSent(mediaView)) {
                    NathMediaView.reportQuartile(mediaView, 0.5f);
                }
                if (played >= 0.75f && !NathMediaView.isThirdQuartileSent(mediaView) && NathMediaView.markThirdQuartileSent(mediaView)) {
                    NathMediaView.reportQuartile(mediaView, 0.75f);
                }
            }
        });
    }
}
