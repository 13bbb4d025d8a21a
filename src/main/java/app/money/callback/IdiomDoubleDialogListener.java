/*
 * Doubling step of the idiom-task award dialog: onDoubleAward, which AwardDoubleVideoListener
 * calls once the double video grants its reward, closes the dialog and has TaskListFragment
 * request the doubled award for the record id in the reply that IdiomTaskCallback received.
 */
package app.money.callback;

import app.data.bean.AwardResponse;

import com.quateto.money.jubaopen.fragment.TaskListFragment;
import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;

public class IdiomDoubleDialogListener extends AwardCoinDarkDialog.Listener {
    public final IdiomTaskCallback parent;
    public final AwardResponse award;

    public IdiomDoubleDialogListener(IdiomTaskCallback parent, AwardResponse award) {
        this.parent = parent;
        this.award = award;
    }

    @Override
    public void onDoubleAward(AwardCoinDarkDialog dialog) {
        dialog.dismiss();
        TaskListFragment.requestDoubleAward(parent.fragment, "new_user_cahngyu_task", award.data.record.id, "体验成语奖励翻倍");
    }
}
