/*
 * Settles a money lottery spin once the lottery rewarded video is closed. It dismisses the award
 * dialog and then reads the activity's prize index. Index 0 or 1 logs the result, shows a prize
 * dialog for 100 or 666, moves one chance from owned to used and prepares the next target index.
 * Any other index logs 0.3 and opens the withdrawal screen with small_amount. Either way, the next
 * lottery video is preloaded.
 */
package app.dati.callbacks;

import android.view.View;

import app.ads.unit.AdUnitManager;
import app.dati.money.core.stat.EventTracker;
import app.util.AdHelper;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.activity.LotteryMoneyActivity;
import com.quateto.money.jubaopen.activity.WithdrawActivity;
import com.taurusx.ads.core.api.listener.SimpleRewardedVideoAdListener;

import java.util.HashMap;
import java.util.Map;

public class LotteryAdCloseListener extends SimpleRewardedVideoAdListener {

    public final MoneyAwardListener owner;

    public LotteryAdCloseListener(MoneyAwardListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        owner.dialog.dismiss();
        int prizeIndex = LotteryMoneyActivity.getPrizeIndex(owner.owner.activity);
        // Only indexes 0 and 1 lead to a prize dialog. After the counters, the won index's flag is
        // hidden before the index becomes the picked prize. The target is then base offset plus
        // the new index; for example, offset 8 and picked 2 give 10.
        if (prizeIndex == 0 || prizeIndex == 1) {
            Map<String, String> map = new HashMap<>();
            map.put("result", (LotteryMoneyActivity.getPrizeIndex(owner.owner.activity) == 0) ? "100" : "666");
            // The logged time is the used count plus one, read before that count is raised, so a
            // third spin logs 3.
            map.put("time", String.valueOf(SpUtil.getInt("money_used_lottery_time", 0) + 1));
            EventTracker.getInstance().onEvent("lottery_money_result", map);
            // show lottery-award dialog
            int prizeMoney = LotteryMoneyActivity.getPrizeIndex(owner.owner.activity) == 0 ? 100 : 666;
            LotteryMoneyActivity.showPrizeDialogOf(owner.owner.activity, prizeMoney, "money_lottery_task");
            // minus the own times
            int ownTimes = SpUtil.getInt("money_own_lottery_time", 0);
            // Owned and used move together, so their sum stays the same; 2 owned and 1 used become
            // 1 and 2.
            SpUtil.putInt("money_own_lottery_time", ownTimes - 1);
            // add the used times
            int usedTimes = SpUtil.getInt("money_used_lottery_time", 0);
            SpUtil.putInt("money_used_lottery_time", usedTimes + 1);
            // refresh lottery chances
            LotteryMoneyActivity.refreshCountsOf(owner.owner.activity);
            // hide the selected flag
            owner.owner.activity.mLotterySelects[LotteryMoneyActivity.getPrizeIndex(owner.owner.activity)]
                    .setVisibility(View.GONE);
            // put prepare index
            LotteryMoneyActivity.setPrizeIndex(owner.owner.activity, LotteryMoneyActivity.getPickedPrize(owner.owner.activity));
            // setup the target index
            LotteryMoneyActivity.setTargetIndex(owner.owner.activity, LotteryMoneyActivity.getBaseOffset(owner.owner.activity)
                    + LotteryMoneyActivity.getPrizeIndex(owner.owner.activity));
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("result", "0.3");
            map.put("time", String.valueOf(SpUtil.getInt("money_used_lottery_time", 0) + 1));
            EventTracker.getInstance().onEvent("lottery_money_result", map);
            WithdrawActivity.launch(owner.owner.activity, "small_amount");
        }
        // Preloading runs on both branches, so the next confirm can find a video ready.
        AdHelper.loadRewardedVideo(owner.owner.activity,
                AdUnitManager.adUnit.getLotteryVideoId());
    }
}
