/*
 * Handles the server's reply to claiming one floating coin on PunchFragment. On success it stops
 * and hides that coin's view, records the claim time and a running claim count, marks the coin's
 * slot as claimed, and shows a coin dialog. The dialog offers a doubling button only when
 * AppConfig allows it. FloatDoubleDialogListener then carries the returned award into the doubling
 * request.
 */
package app.money.callback;

import android.view.View;

import app.ads.unit.AdUnitManager;
import app.net.ApiCallback;
import core.dati.app.base.AppConfig;
import app.data.bean.AwardResponse;
import core.dati.app.base.util.SpUtil;
import app.util.TimeUtils;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.fragment.PunchFragment;
import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;

public class FloatCoinAwardCallback extends ApiCallback<AwardResponse> {
    public final PunchFragment fragment;
    public final int index;
    public final int coins;

    public FloatCoinAwardCallback(PunchFragment fragment, int index, int coins) {
        this.fragment = fragment;
        this.index = index;
        this.coins = coins;
    }

    @Override
    public void onSuccess(AwardResponse award) {
        // The coin is hidden only when an animation is still attached; a coin view with no
        // animation stays visible here.
        if (fragment.floatCoinGroup[index].getAnimation() != null) {
            fragment.floatCoinGroup[index].getAnimation().cancel();
            fragment.floatCoinGroup[index].clearAnimation();
            fragment.floatCoinGroup[index].setVisibility(View.GONE);
        }
        // The counter starts at 0 when absent, so the first claim stores 1 and the third stores 3.
        SpUtil.put("sp_float_coin_award_timestamp", TimeUtils.currentTime());
        SpUtil.put("sp_has_get_float_count", SpUtil.getInt("sp_has_get_float_count", 0) + 1);

        // Both branches show the same amount; this branch adds the doubling button, badge and
        // listener.
        if (AppConfig.isDoubleAwardEnabled()) {
            AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
            dialog.setCoinText("恭喜获得 %d 金币", new Object[]{coins});
            dialog.setNativeAdUnit(AdUnitManager.adUnit.getPunchDialogNativeUnit());
            dialog.setDoubleButton(AdUnitManager.adUnit.getPunchDoubleVideoUnit(), "金币翻倍", new Object[0]);
            dialog.setBadge("x2", true);
            dialog.setListener(new FloatDoubleDialogListener(this, award));
            dialog.setCloseAdUnit(AdUnitManager.adUnit.getPunchDialogCloseUnit());
            dialog.show(fragment.getActivity());
        } else {
            AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
            dialog.setCoinText("恭喜获得 %d 金币", new Object[]{coins});
            dialog.setNativeAdUnit(AdUnitManager.adUnit.getPunchDialogNativeUnit());
            dialog.setCloseAdUnit(AdUnitManager.adUnit.getPunchDialogCloseUnit());
            dialog.show(fragment.getActivity());
        }
        // Only slots 0 to 3 have a flag key, so any other index sets no flag but still reaches the
        // fragment callback.
        if (index == 0) {
            SpUtil.put("sp_first_coin_is_award", true);
        }
        if (index == 1) {
            SpUtil.put("sp_second_coin_is_award", true);
        }
        if (index == 2) {
            SpUtil.put("sp_third_coin_is_award", true);
        }
        if (index == 3) {
            SpUtil.put("sp_forth_coin_is_award", true);
        }
        // Runs after the slot flag is stored, so the fragment sees the coin as claimed.
        PunchFragment.onFloatCoinAwarded(fragment, index);
    }

    @Override
    public void onFailure(int code, String message) {
        // The code is appended after two spaces, so message "busy" with code -1 shows "busy  -1".
        ToastUtil.show(message + "  " + code);
    }
}
