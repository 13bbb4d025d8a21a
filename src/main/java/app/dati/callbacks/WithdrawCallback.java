/*
 * Handles the end of a small-amount withdraw. Success turns small-amount mode off, shows the
 * success dialog, logs nowcredit_pass, sets user_is_get_money on the server and locally, and moves
 * one lottery from owned to used. Failure shows the failed dialog, turns small-amount mode back on
 * and logs nowcredit_fail.
 */
package app.dati.callbacks;

import app.dati.money.core.stat.EventTracker;
import app.net.ApiCallback;
import app.net.ApiService;
import app.data.bean.AwardResponse;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.activity.WithdrawActivity;
import com.quateto.money.jubaopen.view.dialog.SmallAmountEndDialog;

public class WithdrawCallback extends ApiCallback<AwardResponse> {

    public final WithdrawActivity activity;

    public WithdrawCallback(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AwardResponse result) {
        WithdrawActivity.accessApplySmallAmountMode(activity, false);
        new SmallAmountEndDialog(activity).showSuccess();
        EventTracker.getInstance().onEvent("nowcredit_pass");
        // WithdrawUserFlagCallback handles the server reply. The local writes below run without
        // waiting for it.
        ApiService.getInstance().setUserValue(activity, "user_is_get_money", "true", new WithdrawUserFlagCallback(this));
        // and locally, where the lottery screens read it
        SpUtil.put("user_is_get_money", true);
        // Unset counters read as 0, so the first success gives owned -1 and used 1. With 2 owned
        // and 3 used, they become 1 and 4.
        SpUtil.putInt("money_own_lottery_time", SpUtil.getInt("money_own_lottery_time", 0) - 1);
        SpUtil.putInt("money_used_lottery_time", SpUtil.getInt("money_used_lottery_time", 0) + 1);
    }

    @Override
    public void onFailure(int resultCode, String message) {
        new SmallAmountEndDialog(activity).showFailed();
        WithdrawActivity.accessApplySmallAmountMode(activity, true);
        EventTracker.getInstance().onEvent("nowcredit_fail");
    }
}
