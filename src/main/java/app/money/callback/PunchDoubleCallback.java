/*
 * Handles the server's reply to a punch doubling request. Success shows the doubled amount in a
 * dialog with no doubling button, so the result cannot be doubled again; failure toasts the
 * message after a prefix meaning the doubling failed.
 */
package app.money.callback;

import app.ads.unit.AdUnitManager;
import app.net.ApiCallback;
import app.data.bean.AwardResponse;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.fragment.PunchFragment;
import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;

public class PunchDoubleCallback extends ApiCallback<AwardResponse> {
    public final PunchFragment fragment;

    public PunchDoubleCallback(PunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AwardResponse coinAward) {
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
        // The amount is read from this reply, so it is the doubled total rather than the first
        // award.
        dialog.setCoinText("恭喜获得 %d 金币", new Object[]{coinAward.data.coins});
        dialog.setNativeAdUnit(AdUnitManager.adUnit.getPunchDialogNativeUnit());
        dialog.setCloseAdUnit(AdUnitManager.adUnit.getPunchDialogCloseUnit());
        dialog.show(fragment.getActivity());
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.show("翻倍失败：" + message);
    }
}
