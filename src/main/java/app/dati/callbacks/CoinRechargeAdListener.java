/*
 * Awards the chosen coin amount once the coin result rewarded video is closed, calling
 * CoinDatiActivity.rewardCoin with the task key coin_chong_result_task and the dialog held by the
 * owning CoinResultListener.
 */
package app.dati.callbacks;

import com.quateto.money.jubaopen.activity.CoinDatiActivity;
import com.taurusx.ads.core.api.listener.SimpleRewardedVideoAdListener;

public class CoinRechargeAdListener extends SimpleRewardedVideoAdListener {

    public final CoinResultListener owner;
    public final int amount;

    public CoinRechargeAdListener(CoinResultListener owner, int amount) {
        super();
        this.owner = owner;
        this.amount = amount;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        CoinDatiActivity.rewardCoin(owner.owner.activity, amount, "coin_chong_result_task", owner.dialog);
    }
}
