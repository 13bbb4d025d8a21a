/*
 * Grants an extra money lottery chance when the bonus video is closed. It dismisses the chance
 * dialog, adds one to the owned chances and to the count of ad-earned chances, then refreshes the
 * activity's counters.
 */
package app.dati.callbacks;

import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.activity.LotteryMoneyActivity;
import com.taurusx.ads.core.api.listener.SimpleRewardedVideoAdListener;

public class LotteryAdRewardListener extends SimpleRewardedVideoAdListener {

    public final MoneyChanceListener owner;

    public LotteryAdRewardListener(MoneyChanceListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        owner.dialog.dismiss();
        // add lottery chances
        int chances = SpUtil.getInt("money_own_lottery_time", 0);
        chances += 1;
        SpUtil.putInt("money_own_lottery_time", chances);
        // add counting chances
        int oldChanceCount = SpUtil.getInt("user_use_lottery_ad_chance_num", 0);
        // This counter rises by one per closed video, for example from 2 to 3. Owned chances are
        // spent again by LotteryAdCloseListener, but this counter is not.
        SpUtil.putInt("user_use_lottery_ad_chance_num", oldChanceCount + 1);
        LotteryMoneyActivity.refreshCountsOf(owner.activity);
    }
}
