package app.dati.callbacks;

import app.dati.quiz.main.api.ApiCallback;
import app.dati.quiz.main.data.model.RewardResult;
import app.dati.quiz.main.util.ToastUtil;

import com.quateto.money.jubaopen.activity.LotteryMoneyActivity;

public class LotteryMoneyCallback extends ApiCallback<RewardResult> {

    public final LotteryMoneyActivity activity;

    public LotteryMoneyCallback(LotteryMoneyActivity activity) {
        this.activity = activity;
    }

    /**
     * Only a toast reports the claim result; activity state is unchanged on either outcome.
     */
    @Override
    public void onSuccess(RewardResult result) {
        ToastUtil.show("领取成功");
    }

    @Override
    public void onFailure(int resultCode, String message) {
        // The server message is appended after the failure prefix as received.
        ToastUtil.show("领取失败：" + message);
    }
}
