/*
 * Runs when the lottery rewarded ad closes. It dismisses the chance dialog and adds one to both
 * the owned lottery count and the used ad-chance count. It then posts the new used count to the
 * server and opens LotteryMoneyActivity.
 */
package app.money.callback;

import android.content.Intent;

import app.net.ApiService;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.activity.LotteryMoneyActivity;
import com.taurusx.ads.core.api.listener.SimpleRewardedVideoAdListener;

public class LotteryAdListener extends SimpleRewardedVideoAdListener {

    public final ChanceDialogListener outer;

    public LotteryAdListener(ChanceDialogListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        outer.dialog.dismiss();
        // The read defaults to 0, so the first use stores 1.
        int ownLotteryTime = SpUtil.get("money_own_lottery_time", 0);
        ownLotteryTime++;
        SpUtil.put("money_own_lottery_time", ownLotteryTime);
        int usedAdChanceNum = SpUtil.get("user_use_lottery_ad_chance_num", 0);
        usedAdChanceNum++;
        SpUtil.put("user_use_lottery_ad_chance_num", usedAdChanceNum);
        // The posted value is read back from preferences, so it equals the count just written, for
        // example 2 after a stored 1.
        ApiService.getInstance().post(outer.fragment.getContext(), "user_use_lottery_ad_chance_num", String.valueOf(SpUtil.get("user_use_lottery_ad_chance_num", 0)), new LotteryAdChanceCountCallback(this));

        // The lottery screen opens without waiting for the post to complete.
        outer.fragment.startActivity(new Intent(outer.fragment.getContext(), LotteryMoneyActivity.class));
    }
}
