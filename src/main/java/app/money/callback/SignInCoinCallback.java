/*
 * Claims the sign-in coin reward. On success it sets the sign-in status to 2, clears the stored
 * double task id, refreshes the sign-in view and shows an award dialog with the granted amount.
 * Unlike DoubleSignInRewardCallback, it tracks no event and ignores failures.
 */
package app.money.callback;

import app.data.bean.AwardResponse;
import app.net.ApiCallback;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.fragment.TaskFragment;
import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;

public class SignInCoinCallback extends ApiCallback<AwardResponse> {
    public final TaskFragment fragment;

    public SignInCoinCallback(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AwardResponse data) {
        SpUtil.put("sp_sign_in_status", 2);
        SpUtil.put("sp_sign_in_double_task_id", 0);
        TaskFragment.refreshSignIn(this.fragment);
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this.fragment.getContext());
        dialog.setMessage("恭喜获取 %d 金币", new Object[]{data.reward.amount});
        dialog.show(this.fragment.getActivity());
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
