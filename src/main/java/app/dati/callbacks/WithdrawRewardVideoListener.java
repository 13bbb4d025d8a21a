/*
 * Rewarded-video listener for the withdraw screen. Closing the video triggers the activity's
 * small-amount unlock request. Every other ad event keeps the SimpleRewardedVideoAdListener
 * behaviour, since only onAdClosed is overridden.
 */
package app.dati.callbacks;

import com.quateto.money.jubaopen.activity.WithdrawActivity;
import com.taurusx.ads.core.api.listener.SimpleRewardedVideoAdListener;

public class WithdrawRewardVideoListener extends SimpleRewardedVideoAdListener {

    public final WithdrawActivity activity;

    public WithdrawRewardVideoListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // The small-amount unlock is requested after the superclass handles the close.
        super.onAdClosed();
        WithdrawActivity.accessRequestSmallAmountUnlock(activity);
    }
}
