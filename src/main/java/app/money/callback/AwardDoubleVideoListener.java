package app.money.callback;

import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;
import com.taurusx.ads.core.api.ad.RewardedVideoAd;
import com.taurusx.ads.core.api.listener.SimpleRewardedVideoAdListener;

/**
 * The award dialog's double video: a granted reward hands the double to the dialog's listener.
 */
public class AwardDoubleVideoListener extends SimpleRewardedVideoAdListener {
    public final AwardCoinDarkDialog dialog;

    public AwardDoubleVideoListener(AwardCoinDarkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem item) {
        super.onRewarded(item);
        if (dialog.listener != null) {
            dialog.listener.onDoubleAward(dialog);
        } else {
            dialog.dismiss();
        }
    }
}
