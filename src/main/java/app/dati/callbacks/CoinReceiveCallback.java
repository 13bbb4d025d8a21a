/*
 * Ends the coin-claim screen once a claim request returns. Success and failure both dismiss the
 * dialog and finish the activity. They differ only in the toast, which on failure carries the
 * server's message after the prefix.
 */
package app.dati.callbacks;

import android.app.Dialog;

import app.data.bean.AwardResponse;
import app.net.ApiCallback;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.activity.CoinDatiActivity;

public class CoinReceiveCallback extends ApiCallback<AwardResponse> {

    public final CoinDatiActivity activity;
    public final Dialog dialog;

    public CoinReceiveCallback(CoinDatiActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(AwardResponse response) {
        ToastUtil.show("领取成功");
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        ToastUtil.show("领取失败：" + errMsg);
        dialog.dismiss();
        activity.finish();
    }
}
