/*
 * Reacts to the doubling button on a punch award dialog: after the base handling it closes the
 * dialog and asks PunchFragment to double using the original record id.
 */
package app.money.callback;

import app.data.bean.AwardResponse;

import com.quateto.money.jubaopen.fragment.PunchFragment;
import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;

public class PunchDoubleDialogListener extends AwardCoinDarkDialog.Listener {
    public final PunchAwardCallback parent;
    public final AwardResponse award;

    public PunchDoubleDialogListener(PunchAwardCallback parent, AwardResponse award) {
        this.parent = parent;
        this.award = award;
    }

    @Override
    public void onDoubleAward(AwardCoinDarkDialog dialog) {
        super.onDoubleAward(dialog);
        dialog.dismiss();
        // parent.fragment is the fragment that showed the dialog, so the doubled result appears
        // there.
        PunchFragment.doublePunchAward(parent.fragment, award.data.record.id);
    }
}
