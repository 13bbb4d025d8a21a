/*
 * Confirm handler for the timed red-packet award dialog. After the base confirm runs and the
 * dialog is dismissed, it asks TaskFragment to grant the timed award for the reward record id held
 * in this listener's server result.
 */
package app.money.callback;

import app.data.bean.AwardResponse;

import com.quateto.money.jubaopen.fragment.TaskFragment;
import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;

public class RedPacketDialogListener extends AwardCoinDarkDialog.Listener {

    public final TimedRedPacketCallback outer;
    public final AwardResponse result;

    public RedPacketDialogListener(TimedRedPacketCallback outer, AwardResponse result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public void onConfirm(AwardCoinDarkDialog dialog) {
        super.onConfirm(dialog);
        dialog.dismiss();
        // The fragment comes from the owning TimedRedPacketCallback, and the id comes from the
        // response passed in at construction.
        TaskFragment.grantTimedAward(this.outer.fragment, this.result.reward.detail.id);
    }
}
