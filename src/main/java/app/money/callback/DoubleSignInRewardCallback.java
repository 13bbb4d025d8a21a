package app.money.callback;

import app.money.core.base.model.response.SignInResult;
import app.money.core.base.net.ApiCallback;
import app.money.core.base.stat.EventTracker;
import app.money.core.base.util.Prefs;
import app.money.core.base.util.Toast;

import com.quateto.money.jubaopen.fragment.TaskFragment;
import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;

public class DoubleSignInRewardCallback extends ApiCallback<SignInResult> {

    public final TaskFragment fragment;

    public DoubleSignInRewardCallback(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(SignInResult data) {
        // Status 2 is stored before refreshSignIn reads it. The amount shown comes from
        // data.reward.amount, and a checkin_double event is tracked.
        Prefs.put("sp_sign_in_status", 2);
        TaskFragment.refreshSignIn(this.fragment);
        int oldCoin = data.reward.amount;
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this.fragment.getContext());
        dialog.setMessage("恭喜获取 %d 金币", new Object[]{Integer.valueOf(oldCoin)});
        dialog.show(this.fragment.getActivity());
        EventTracker.instance().track("checkin_double");
    }

    @Override
    public void onFailure(int code, String msg) {
        // On failure the server message is shown, and status and sign-in state stay as they were.
        Toast.show("翻倍失败：" + msg);
    }
}
