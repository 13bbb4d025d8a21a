/*
 * Handles the get-coin button of the daily-award dialog by showing the daily-award rewarded ad
 * through DailyAwardAdListener. If that ad is not ready yet, it shows a toast, starts a preload
 * and returns, so the user has to tap again later.
 */
package app.money.callback;

import app.ads.unit.AdUnitManager;
import app.util.AdHelper;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.fragment.DatiFragment;
import com.quateto.money.jubaopen.view.dialog.DailyAwardDialog;

public class DailyAwardListener implements DailyAwardDialog.Listener {
    public final DailyAwardDialog dialog;
    public final DatiFragment fragment;

    public DailyAwardListener(DatiFragment fragment, DailyAwardDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onGetCoinClick() {
        // The readiness check, the preload and loadAd all use the same daily-award unit.
        if (!AdHelper.isRewardedVideoReady(AdUnitManager.adUnit.getDailyAwardUnit())) {
            ToastUtil.show("金币获取中，请稍后再试");
            AdHelper.preload(fragment.getContext(), AdUnitManager.adUnit.getDailyAwardUnit());
            return;
        }
        AdHelper.loadAd(fragment.getContext(), AdUnitManager.adUnit.getDailyAwardUnit(), new DailyAwardAdListener(this));
    }
}
