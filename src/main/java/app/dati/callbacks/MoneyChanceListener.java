/*
 * Answers the money chance dialog with two routes to more spins. The answer route closes the
 * dialog and opens DatiActivity. The again route plays the lottery rewarded video and lets
 * LotteryAdRewardListener add a chance when the video closes.
 */
package app.dati.callbacks;

import android.content.Intent;

import app.ads.unit.AdUnitManager;
import app.util.AdHelper;

import com.quateto.money.jubaopen.activity.DatiActivity;
import com.quateto.money.jubaopen.activity.LotteryMoneyActivity;
import com.quateto.money.jubaopen.view.dialog.MoneyChanceDialog;

public class MoneyChanceListener implements MoneyChanceDialog.ChanceListener {

    public final LotteryMoneyActivity activity;
    public final MoneyChanceDialog dialog;

    public MoneyChanceListener(LotteryMoneyActivity activity, MoneyChanceDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDatiClick() {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, DatiActivity.class));
    }

    @Override
    public void onAgainClick() {
        // The dialog stays open here; LotteryAdRewardListener dismisses it after the video is
        // closed.
        AdHelper.showRewardedVideo(activity, AdUnitManager.adUnit.getLotteryVideoId(),
                new LotteryAdRewardListener(this));
    }
}
