/*
 * Reacts to the doubling button on the turntable-task award dialog by closing it and asking
 * TaskListFragment to double that award by its record id.
 */
package app.money.callback;

import app.data.bean.AwardResponse;

import com.quateto.money.jubaopen.fragment.TaskListFragment;
import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;

public class TurnTableDoubleDialogListener extends AwardCoinDarkDialog.Listener {
    public final TurnTableTaskCallback parent;
    public final AwardResponse award;

    public TurnTableDoubleDialogListener(TurnTableTaskCallback parent, AwardResponse award) {
        this.parent = parent;
        this.award = award;
    }

    @Override
    public void onDoubleAward(AwardCoinDarkDialog dialog) {
        dialog.dismiss();
        // The task key, the original record id and a label text tell the fragment which award to
        // double.
        TaskListFragment.requestDoubleAward(parent.fragment, "new_user_turn_table_task", award.data.record.id,
                "体验大转盘奖励翻倍");
    }
}
