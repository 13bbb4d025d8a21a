package app.money.callback;

import app.money.core.base.model.response.SignInResult;
import app.money.core.base.net.ApiCallback;
import app.money.core.base.util.Prefs;

import com.quateto.money.jubaopen.fragment.TaskFragment;
import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;

public class SignInCoinCallback extends ApiCallback<SignInResult> {
    public final TaskFragment fragment;

    public SignInCoinCallback(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(SignInResult data) {
        // Status 2 is stored before refreshSignIn so the refreshed view reads it. The dialog then
        // shows data.reward.amount. A failure is silent.
        Prefs.put("sp_sign_in_status", 2);
        TaskFragment.refreshSignIn(this.fragment);
        int oldCoin = data.reward.amount;
        AwardCoinDarkDialog dialog2 = new AwardCoinDarkDialog(this.fragment.getContext());
        dialog2.setMessage("恭喜获取 %d 金币", new Object[]{Integer.valueOf(oldCoin)});
        dialog2.show(this.fragment.getActivity());
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
