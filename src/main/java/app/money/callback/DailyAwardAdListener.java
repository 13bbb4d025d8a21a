package app.money.callback;

import com.quateto.money.jubaopen.fragment.DatiFragment;
import com.taurusx.ads.core.api.listener.SimpleRewardedVideoAdListener;

/**
 * Runs when the daily-award video closes: the dialog goes and the 88 coins are claimed.
 */
public class DailyAwardAdListener extends SimpleRewardedVideoAdListener {

    public final DailyAwardListener owner;

    public DailyAwardAdListener(DailyAwardListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        owner.dialog.dismiss();
        DatiFragment.triggerDailyAward(owner.fragment);
    }
}
