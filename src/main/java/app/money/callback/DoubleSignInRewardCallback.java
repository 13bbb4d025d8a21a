/*
 * Finishes claiming the doubled sign-in reward. On success it sets the sign-in status to 2, clears
 * the stored double task id, refreshes the sign-in view, shows an award dialog with the granted
 * amount and tracks a checkin_double event. A failure shows a toast that includes the server
 * message.
 */
package app.money.callback;

import app.data.bean.AwardResponse;
import app.net.ApiCallback;
import app.dati.money.core.stat.EventTracker;
import core.dati.app.base.util.SpUtil;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.fragment.TaskFragment;
import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;

public class DoubleSignInRewardCallback extends ApiCallback<AwardResponse> {

    public final TaskFragment fragment;

    public DoubleSignInRewardCallback(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AwardResponse data) {
        SpUtil.put("sp_sign_in_status", 2);
        // Writing 0 replaces the record id that DoubleSignInCallback saved.
        SpUtil.put("sp_sign_in_double_task_id", 0);
        TaskFragment.refreshSignIn(this.fragment);
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this.fragment.getContext());
        // The %d is filled from the reward amount in the server response.
        dialog.setMessage("恭喜获取 %d 金币", new Object[]{data.reward.amount});
        dialog.show(this.fragment.getActivity());
        EventTracker.instance().track("checkin_double");
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show("翻倍失败：" + msg);
    }
}
