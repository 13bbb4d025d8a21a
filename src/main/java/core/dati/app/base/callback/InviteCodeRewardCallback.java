package core.dati.app.base.callback;

import app.ads.prefs.PrefKeys;
import app.data.bean.AwardResponse;
import app.net.ApiCallback;
import app.util.ToastUtil;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.fragment.MineFragment;

/**
 * Invite-code reward: marks the code as entered (2 hides the row), toasts the coins and reloads the user.
 */
public class InviteCodeRewardCallback extends ApiCallback<AwardResponse> {
    public final MineFragment fragment;

    public InviteCodeRewardCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AwardResponse response) {
        SpUtil.put(PrefKeys.invitedCodeKey, 2);
        ToastUtil.show("领取成功 +" + response.data.coins + "金币");
        fragment.requestUserInfo();
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        ToastUtil.show(errMsg);
    }
}
