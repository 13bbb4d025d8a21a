package app.money.callback;

import app.core.ApiCallback;
import app.core.ApiManager;
import app.data.bean.AwardResponse;
import app.util.SpUtils;
import app.util.ToastUtils;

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
        ToastUtils.show("领取成功");
        if (index == TaskListFragment.getQuizTaskIndex(fragment)) {
            int finishNum = SpUtils.getInt("dati_renwu_finish_num", 0);
            finishNum++;
            SpUtils.put("dati_renwu_finish_num", finishNum);
            ApiManager.getInstance().updateUserData(fragment.getContext(), "dati_renwu_finish_num", String.valueOf(finishNum),
                    new FinishCountSyncCallback(this));
        } else if (index == TaskListFragment.getUpgradeTaskIndex(fragment)) {
            int finishNum = SpUtils.getInt("upgrade_renwu_finish_num", 0);
            finishNum++;
            SpUtils.put("upgrade_renwu_finish_num", finishNum);
            ApiManager.getInstance().updateUserData(fragment.getContext(), "upgrade_renwu_finish_num", String.valueOf(finishNum),
                    new LevelCountSyncCallback(this));
        }

        TaskListFragment.onTaskClaimed(fragment);
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtils.show("领取失败：" + message);
    }
}
