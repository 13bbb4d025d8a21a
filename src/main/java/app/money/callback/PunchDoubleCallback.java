package app.money.callback;

import app.ads.unit.AdUnitManager;
import app.core.ApiCallback;
import app.data.bean.CoinResponse;
import app.util.ToastUtils;

import com.quateto.money.jubaopen.fragment.PunchFragment;
import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;

public class PunchDoubleCallback extends ApiCallback<CoinResponse> {
    public final PunchFragment fragment;

    public PunchDoubleCallback(PunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CoinResponse coinAward) {
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
        dialog.setCoinText("恭喜获得 %d 金币", new Object[]{coinAward.data.coins});
        dialog.setNativeAdUnit(AdUnitManager.adUnit.getPunchDialogNativeUnit());
        dialog.setCloseAdUnit(AdUnitManager.adUnit.getPunchDialogCloseUnit());
        dialog.show(fragment.getActivity());
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtils.show("翻倍失败：" + message);
    }
}
