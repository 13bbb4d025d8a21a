/*
 * Handles the server's reply to claiming a staged task award from TaskListFragment. On success it
 * toasts, and when the claimed index is the quiz or upgrade task it raises that task's local
 * finish counter and syncs the new value to the server. It then always notifies the fragment.
 * TaskVideoAdListener and UpgradeVideoAdListener read these counters to choose the next stage
 * threshold.
 */
package app.money.callback;

import app.net.ApiCallback;
import app.net.ApiService;
import app.data.bean.AwardResponse;
import core.dati.app.base.util.SpUtil;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.fragment.TaskListFragment;

public class TaskClaimCallback extends ApiCallback<AwardResponse> {
    public final TaskListFragment fragment;
    public final int index;

    public TaskClaimCallback(TaskListFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onSuccess(AwardResponse award) {
        ToastUtil.show("领取成功");
        // The index is compared with the fragment's current task positions, so an index matching
        // neither only toasts and notifies.
        if (index == TaskListFragment.getQuizTaskIndex(fragment)) {
            int finishNum = SpUtil.getInt("dati_renwu_finish_num", 0);
            // A counter of 1 becomes 2, is stored locally, then sent as the string "2".
            finishNum++;
            SpUtil.put("dati_renwu_finish_num", finishNum);
            ApiService.getInstance().updateUserData(fragment.getContext(), "dati_renwu_finish_num", String.valueOf(finishNum),
                    new FinishCountSyncCallback(this));
        } else if (index == TaskListFragment.getUpgradeTaskIndex(fragment)) {
            int finishNum = SpUtil.getInt("upgrade_renwu_finish_num", 0);
            finishNum++;
            SpUtil.put("upgrade_renwu_finish_num", finishNum);
            ApiService.getInstance().updateUserData(fragment.getContext(), "upgrade_renwu_finish_num", String.valueOf(finishNum),
                    new LevelCountSyncCallback(this));
        }

        // Runs after the counters are saved, so the fragment sees the updated stage.
        TaskListFragment.onTaskClaimed(fragment);
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.show("领取失败：" + message);
    }
}
