/*
 * Shows the result of a prize claim on the lottery screen as a toast. Success gives a fixed text;
 * failure gives a fixed prefix plus the server message. The response body and the code are not
 * read.
 */
package app.dati.callbacks;

import app.net.ApiCallback;
import app.data.bean.AwardResponse;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.activity.LotteryMoneyActivity;

public class LotteryMoneyCallback extends ApiCallback<AwardResponse> {

    public final LotteryMoneyActivity activity;

    public LotteryMoneyCallback(LotteryMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AwardResponse result) {
        ToastUtil.show("领取成功");
    }

    @Override
    public void onFailure(int resultCode, String message) {
        ToastUtil.show("领取失败：" + message);
    }
}
