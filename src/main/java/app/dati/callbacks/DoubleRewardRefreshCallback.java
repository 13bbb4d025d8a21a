/*
 * Completes the coin doubling chain that CoinDoubleRewardCallback starts. On success or failure it
 * shows a toast, dismisses the owner's dialog and posts message 0 to the activity handler after
 * 100 ms, reaching both the activity and the dialog through the owner.
 */
package app.dati.callbacks;

import app.data.bean.AwardResponse;
import app.net.ApiCallback;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.activity.CoinDatiActivity;

public class DoubleRewardRefreshCallback extends ApiCallback<AwardResponse> {

    public final CoinDoubleRewardCallback owner;

    public DoubleRewardRefreshCallback(CoinDoubleRewardCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(AwardResponse result) {
        ToastUtil.show("领取成功");
        owner.dialog.dismiss();
        CoinDatiActivity.getHandler(owner.activity).sendEmptyMessageDelayed(0, 100);
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        ToastUtil.show("领取失败：" + errMsg);
        owner.dialog.dismiss();
        CoinDatiActivity.getHandler(owner.activity).sendEmptyMessageDelayed(0, 100);
    }
}
