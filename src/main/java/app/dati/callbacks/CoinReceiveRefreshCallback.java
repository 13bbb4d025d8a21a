/*
 * Handles a coin-claim reply without leaving the screen. Whatever the outcome, it shows a toast
 * and dismisses the dialog. It then posts message 0 to the activity's handler after 100 ms and
 * shows the coin receive native ad in the activity's ad container.
 */
package app.dati.callbacks;

import android.app.Dialog;

import app.ads.unit.AdUnitManager;
import app.data.bean.AwardResponse;
import app.net.ApiCallback;
import app.util.AdHelper;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.activity.CoinDatiActivity;

public class CoinReceiveRefreshCallback extends ApiCallback<AwardResponse> {

    public final CoinDatiActivity activity;
    public final Dialog dialog;

    public CoinReceiveRefreshCallback(CoinDatiActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(AwardResponse response) {
        ToastUtil.show("领取成功");
        dialog.dismiss();
        // The empty message 0 is delayed by 100 ms, so the handler's work runs later rather than
        // inside this callback.
        CoinDatiActivity.getHandler(activity).sendEmptyMessageDelayed(0, 100);
        AdHelper.showNativeAd(activity, AdUnitManager.adUnit.getCoinReceiveAdId(), CoinDatiActivity.getAdContainer(activity));
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        ToastUtil.show("领取失败：" + errMsg);
        dialog.dismiss();
        CoinDatiActivity.getHandler(activity).sendEmptyMessageDelayed(0, 100);
        AdHelper.showNativeAd(activity, AdUnitManager.adUnit.getCoinReceiveAdId(), CoinDatiActivity.getAdContainer(activity));
    }
}
