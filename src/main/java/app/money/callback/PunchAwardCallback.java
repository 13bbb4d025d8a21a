/*
 * Handles the result of the punch request through DataCallback's single onResult, which carries a
 * status code, message, list data and award. A success code shows a coin dialog with the amount
 * from the award. The dialog offers doubling only when AppConfig allows it, and doubling is routed
 * through PunchDoubleDialogListener. Any other code only toasts the message.
 */
package app.money.callback;

import app.ads.unit.AdUnitManager;
import core.dati.app.base.AppConfig;
import app.data.bean.AwardResponse;
import app.entity.PunchRecord;
import app.net.DataCallback;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.fragment.PunchFragment;
import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;

import java.util.List;

public class PunchAwardCallback extends DataCallback<List<PunchRecord>> {
    public final PunchFragment fragment;

    public PunchAwardCallback(PunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, String message, List<PunchRecord> data, AwardResponse award) {
        // Only CODE_SUCCESS reads the award; on other codes the award is never touched.
        if (code == DataCallback.CODE_SUCCESS) {
            // Both branches show the same amount and ad units; this one adds the doubling button,
            // the badge and the listener that requests doubling.
            if (AppConfig.isDoubleAwardEnabled()) {
                AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
                dialog.setCoinText("恭喜获得 %d 金币", new Object[]{award.data.coins});
                dialog.setNativeAdUnit(AdUnitManager.adUnit.getPunchDialogNativeUnit());
                dialog.setDoubleButton(AdUnitManager.adUnit.getPunchDoubleVideoUnit(), "金币翻倍", new Object[0]);
                dialog.setBadge("x2", true);
                dialog.setCloseAdUnit(AdUnitManager.adUnit.getPunchDialogCloseUnit());
                // The listener keeps the award so doubling can send its record id.
                dialog.setListener(new PunchDoubleDialogListener(this, award));
                dialog.show(fragment.getActivity());
            } else {
                AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
                dialog.setCoinText("恭喜获得 %d 金币", new Object[]{award.data.coins});
                dialog.setNativeAdUnit(AdUnitManager.adUnit.getPunchDialogNativeUnit());
                dialog.setCloseAdUnit(AdUnitManager.adUnit.getPunchDialogCloseUnit());
                dialog.show(fragment.getActivity());
            }
        } else {
            // The raw server message is shown with no prefix or code.
            ToastUtil.show(message);
        }
    }
}
