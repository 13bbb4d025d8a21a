package app.dati.callbacks;

import app.data.bean.AwardResponse;
import app.net.ApiCallback;
import app.util.ToastUtil;
import core.dati.app.base.user.data.model.UserInfo;
import core.dati.app.base.user.data.model.UserManager;

import com.quateto.money.jubaopen.activity.DatiActivity;

/**
 * Claim of a right answer's reward: the coins join the user's balance, a toast on either outcome,
 * then the next question.
 */
public class DatiRewardCallback extends ApiCallback<AwardResponse> {

    public final DatiActivity activity;

    public DatiRewardCallback(DatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AwardResponse response) {
        ToastUtil.show("领取成功 +" + response.data.award.amount + "金币");
        UserInfo user = UserManager.get();
        if (user != null) {
            user.coin += response.data.coins;
        }
        DatiActivity.getHandler(activity).sendEmptyMessage(0);
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.show("领取失败：" + message);
        DatiActivity.getHandler(activity).sendEmptyMessage(0);
    }
}
