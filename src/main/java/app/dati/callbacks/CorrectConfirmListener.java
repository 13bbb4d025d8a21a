package app.dati.callbacks;

import app.net.ApiService;

import com.quateto.money.jubaopen.activity.DatiActivity;
import com.quateto.money.jubaopen.view.dialog.CorrectDialog;

/**
 * Confirm of the right-answer dialog: the level's reward goes to the ledger, the answer's exp is
 * added, and the next question follows the claim's reply.
 */
public class CorrectConfirmListener implements CorrectDialog.OnActionListener {

    public final CoinAnimEndListener owner;
    public final int level;
    public final CorrectDialog dialog;

    public CorrectConfirmListener(CoinAnimEndListener owner, int level, CorrectDialog dialog) {
        this.owner = owner;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        DatiActivity.addExp(owner.activity, DatiActivity.RIGHT_EXP);
        // the reply goes on to the next question
        ApiService.showRewardDialog(owner.activity, "dati_level_" + level, dialog.reward, 0, "答题奖励", new DatiRewardCallback(owner.activity));
    }
}
