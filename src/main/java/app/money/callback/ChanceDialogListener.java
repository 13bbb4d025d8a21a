/*
 * Listener for the lottery-chance dialog on DatiFragment. One button dismisses the dialog and
 * opens DatiActivity. The other loads the lottery rewarded ad and hands this listener to
 * LotteryAdListener, which does the follow-up work when the ad closes.
 */
package app.money.callback;

import android.content.Intent;

import app.ads.unit.AdUnitManager;
import app.util.AdHelper;

import com.quateto.money.jubaopen.activity.DatiActivity;
import com.quateto.money.jubaopen.fragment.DatiFragment;
import com.quateto.money.jubaopen.view.dialog.MoneyChanceDialog;

public class ChanceDialogListener implements MoneyChanceDialog.ChanceListener {
    /**
     * Kept as a field so that LotteryAdListener can reach the dialog and the fragment after the ad
     * ends.
     */
    public final MoneyChanceDialog dialog;
    public final  DatiFragment fragment;

    public ChanceDialogListener(DatiFragment fragment, MoneyChanceDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onDatiClick() {
        dialog.dismiss();
        fragment.startActivity(new Intent(fragment.getContext(), DatiActivity.class));
    }

    @Override
    public void onAgainClick() {
        // The dialog stays open here; LotteryAdListener.onAdClosed dismisses it.
        AdHelper.loadAd(fragment.getContext(), AdUnitManager.adUnit.getLotteryUnit(), new LotteryAdListener(this));
    }
}
