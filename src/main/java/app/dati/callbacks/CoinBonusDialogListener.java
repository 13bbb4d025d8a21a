/*
 * Reacts to the coin result dialog's recharge and close actions. Recharge plays the coin recharge
 * rewarded video when one is ready, passing itself to CoinAdCloseListener. Close finishes the
 * owner's activity.
 */
package app.dati.callbacks;

import app.ads.unit.AdUnitManager;
import app.util.AdHelper;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.activity.CoinDatiActivity;
import com.quateto.money.jubaopen.view.dialog.CoinResultDialog;

public class CoinBonusDialogListener implements CoinResultDialog.ActionListener {

    public final CoinDatiHandler owner;
    public final CoinResultDialog dialog;

    public CoinBonusDialogListener(CoinDatiHandler owner, CoinResultDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onRechargeClick() {
        if (AdHelper.isRewardedVideoReady(AdUnitManager.adUnit.getCoinRechargeVideoId())) {
            // The activity is told the recharge starts before the video plays.
            CoinDatiActivity.onRechargeStart(owner.activity);
            AdHelper.showRewardedVideo(owner.activity,
                    AdUnitManager.adUnit.getCoinRechargeVideoId(),
                    new CoinAdCloseListener(this));
        } else {
            // With no video ready, a load is started and the user is asked to retry, so a later
            // tap can find the video loaded.
            AdHelper.loadRewardedVideo(owner.activity,
                    AdUnitManager.adUnit.getCoinRechargeVideoId());
            ToastUtil.show("金币获取中，请稍后再试");
        }
    }

    @Override
    public void onRewardClick(int amount) { }

    @Override
    public void close() {
        owner.activity.finish();
    }
}
