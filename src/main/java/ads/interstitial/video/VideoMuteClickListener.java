/*
 * Toggles sound on the full-screen video. The mute button's selected state is read before it is
 * flipped, and that old state is what gets passed to setMute.
 */
package ads.interstitial.video;

import android.view.View;

import com.obtador.ads.core.interstial.video.NathFullScreenVideoActivity;

public final class VideoMuteClickListener implements View.OnClickListener {
  public final NathFullScreenVideoActivity activity;

  public VideoMuteClickListener(NathFullScreenVideoActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    boolean isSelected = NathFullScreenVideoActivity.getMuteButton(activity)
        .isSelected();
    // Example: the button is unselected, so setMute(false) is called and the button becomes
    // selected; the next click calls setMute(true) and clears it.
    NathFullScreenVideoActivity.getMediaView(activity)
        .setMute(isSelected);
    NathFullScreenVideoActivity.getMuteButton(activity)
        .setSelected(!isSelected);
  }
}
