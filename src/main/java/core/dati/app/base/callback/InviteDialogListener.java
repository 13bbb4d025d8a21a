package core.dati.app.base.callback;

import android.text.TextUtils;

import app.util.ToastUtil;

import com.quateto.money.jubaopen.fragment.MineFragment;

/**
 * InviteDialog's actions on the mine tab: the code entry claims the invite-code reward, the task
 * button claims the invite task.
 */
public class InviteDialogListener {
    public final MineFragment fragment;

    public InviteDialogListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    // Returns whether the dialog may close.
    public boolean onCodeEntered(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入邀请码");
            return false;
        }
        fragment.showInviteCodeReward();
        return true;
    }

    public void onTaskClaim(String taskId, String title) {
        MineFragment.triggerRewardTask(fragment, "invite_friend_task", taskId, title);
    }
}
