package app.dati.callbacks;

import app.data.bean.AwardResponse;
import app.net.ApiCallback;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.activity.DatiActivity;

/**
 * Claim of a right answer's reward: a toast on either outcome, then the next question.
 */
public class DatiRewardCallback extends ApiCallback<AwardResponse> {

    public final DatiActivity activity;

    public DatiRewardCallback(DatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AwardResponse response) {
        ToastUtil.show("领取成功 +" + response.data.award.amount + "金币");
        DatiActivity.getHandler(activity).sendEmptyMessage(0);
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.show("领取失败：" + message);
        DatiActivity.getHandler(activity).sendEmptyMessage(0);
    }
}
