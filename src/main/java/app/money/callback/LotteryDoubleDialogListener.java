/*
 * Reacts to the doubling button on the lottery-task award dialog by closing it and asking
 * TaskListFragment to double that award.
 */
package app.money.callback;

import app.data.bean.AwardResponse;

import com.quateto.money.jubaopen.fragment.TaskListFragment;
import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;

public class LotteryDoubleDialogListener extends AwardCoinDarkDialog.Listener {
    public final LotteryTaskCallback parent;
    public final AwardResponse award;

    public LotteryDoubleDialogListener(LotteryTaskCallback parent, AwardResponse award) {
        this.parent = parent;
        this.award = award;
    }

    @Override
    public void onDoubleAward(AwardCoinDarkDialog dialog) {
        dialog.dismiss();
        // The task key, the original record id and a label text identify which award the fragment
        // should double.
        TaskListFragment.requestDoubleAward(parent.fragment, "new_user_lottery_task", award.data.record.id, "体验抽奖奖励翻倍");
    }
}
