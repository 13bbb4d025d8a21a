/*
 * Close handler for the full-screen video: it releases the media view and then finishes the
 * activity.
 */
package ads.interstitial.video;

import android.view.View;

import com.obtador.ads.core.interstial.video.NathFullScreenVideoActivity;

public final class VideoCloseClickListener implements View.OnClickListener {
  public final NathFullScreenVideoActivity activity;

  public VideoCloseClickListener(NathFullScreenVideoActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    NathFullScreenVideoActivity.getMediaView(activity).release();
    activity.finish();
  }
}
