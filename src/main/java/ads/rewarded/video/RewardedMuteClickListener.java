/*
 * Toggles sound on the rewarded video. The mute button's old selected state is passed to setMute,
 * and then the button's state is flipped.
 */
package ads.rewarded.video;

import android.view.View;

import com.obtador.ads.core.rewarded.NathRewardedVideoActivity;

public final class RewardedMuteClickListener implements View.OnClickListener {
  public final NathRewardedVideoActivity activity;

  public RewardedMuteClickListener(NathRewardedVideoActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    boolean isSelected = NathRewardedVideoActivity.getMuteButton(activity)
        .isSelected();
    // Example: the button is selected, so setMute(true) is called and the button becomes
    // unselected; the next click calls setMute(false).
    NathRewardedVideoActivity.getMediaView(activity)
        .setMute(isSelected);
    NathRewardedVideoActivity.getMuteButton(activity)
        .setSelected(!isSelected);
  }
}
