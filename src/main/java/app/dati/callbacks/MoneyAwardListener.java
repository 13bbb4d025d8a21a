/*
 * Handles confirmation of the money award dialog. When the lottery rewarded video is ready, it
 * logs lottery_money_lingqu, makes the start button clickable again and plays the video with
 * LotteryAdCloseListener, which settles the prize when the video closes.
 */
package app.dati.callbacks;

import app.ads.unit.AdUnitManager;
import app.dati.money.core.stat.EventTracker;
import app.util.AdHelper;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.view.dialog.MoneyAwardDialog;

public class MoneyAwardListener implements MoneyAwardDialog.AwardListener {

    public final LotteryRollHandler owner;
    public final MoneyAwardDialog dialog;

    public MoneyAwardListener(LotteryRollHandler owner, MoneyAwardDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        if (AdHelper.isRewardedVideoReady(AdUnitManager.adUnit.getLotteryVideoId())) {
            EventTracker.getInstance().onEvent("lottery_money_lingqu");
            owner.activity.mStartLottery.setClickable(true);
            AdHelper.showRewardedVideo(owner.activity,
                    AdUnitManager.adUnit.getLotteryVideoId(),
                    new LotteryAdCloseListener(this));
        } else {
            // With no video ready, the dialog stays open and a load starts, so the user can
            // confirm again once the video has loaded.
            ToastUtil.show("视频加载中，请稍后再试！");
            // prepare next ad
            AdHelper.loadRewardedVideo(owner.activity,
                    AdUnitManager.adUnit.getLotteryVideoId());
        }
    }
}
