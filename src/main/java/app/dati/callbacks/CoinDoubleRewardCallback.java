package app.dati.callbacks;

import android.app.Dialog;

import app.data.bean.AwardResponse;
import app.net.ApiCallback;
import app.net.ApiService;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.activity.CoinDatiActivity;

/**
 * First step of doubling. After a successful claim, it asks for the awarded amount to be
 * multiplied by 2 under the same task key.
 */
public class CoinDoubleRewardCallback extends ApiCallback<AwardResponse> {

    public final CoinDatiActivity activity;
    public final String taskKey;
    public final Dialog dialog;

    public CoinDoubleRewardCallback(CoinDatiActivity activity, String taskKey, Dialog dialog) {
        super();
        this.activity = activity;
        this.taskKey = taskKey;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(AwardResponse response) {
        ApiService.multiplyCoin(activity, taskKey, response.data.award.amount, 2,
                "答题正确翻倍", new DoubleRewardRefreshCallback(this));
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        // On failure this only toasts. The dialog stays open and no handler message is posted.
        ToastUtil.show("领取失败：" + errMsg);
    }
}
