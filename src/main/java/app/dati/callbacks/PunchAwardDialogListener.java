/*
 * Confirm handler for the dark coin-award dialog on the punch screen. It runs the base confirm,
 * sets awardClaimed, closes the dialog and asks the activity to double the award amount.
 */
package app.dati.callbacks;

import app.data.bean.AwardResponse;

import com.quateto.money.jubaopen.activity.PunchActivity;
import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;

public class PunchAwardDialogListener extends AwardCoinDarkDialog.Listener {

    public final PunchActivity activity;
    public final AwardResponse award;

    public PunchAwardDialogListener(PunchActivity activity, AwardResponse award) {
        this.activity = activity;
        this.award = award;
    }

    @Override
    public void onConfirm(AwardCoinDarkDialog dialog) {
        super.onConfirm(dialog);
        // The flag is set before dismiss, so a dismiss listener that checks it, such as
        // PunchDismissListener, sees the claim.
        activity.awardClaimed = true;
        dialog.dismiss();
        // award.data.award is read without null checks, so the response has to carry it.
        PunchActivity.doubleReward(activity, award.data.award.amount);
    }
}
