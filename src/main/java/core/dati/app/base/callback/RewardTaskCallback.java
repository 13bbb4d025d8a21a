package core.dati.app.base.callback;

import app.data.bean.AwardResponse;
import app.net.ApiCallback;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.fragment.MineFragment;

/**
 * Task reward claimed from the mine tab: toasts the coins and reloads the user.
 */
public class RewardTaskCallback extends ApiCallback<AwardResponse> {
    public final MineFragment fragment;

    public RewardTaskCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AwardResponse response) {
        ToastUtil.show("领取成功 +" + response.data.coins + "金币");
        fragment.requestUserInfo();
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        ToastUtil.show(errMsg);
    }
}
