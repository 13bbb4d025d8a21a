/*
 * Answers the coin result dialog. A reward click plays the coin result rewarded video and hands
 * the clicked amount to CoinRechargeAdListener, which awards it when the video closes. Close
 * finishes the activity held by the CoinDatiHandler owner.
 */
package app.dati.callbacks;

import app.ads.unit.AdUnitManager;
import app.util.AdHelper;

import com.quateto.money.jubaopen.view.dialog.CoinResultDialog;

public class CoinResultListener implements CoinResultDialog.ActionListener {

    public final CoinDatiHandler owner;
    public final CoinResultDialog dialog;

    public CoinResultListener(CoinDatiHandler owner, CoinResultDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onRechargeClick() { }

    @Override
    public void onRewardClick(int amount) {
        AdHelper.showRewardedVideo(owner.activity, AdUnitManager.adUnit.getCoinResultVideoId(), new CoinRechargeAdListener(this, amount));
    }

    @Override
    public void close() {
        owner.activity.finish();
    }
}
