package app.dati.callbacks;

import app.dati.quiz.main.analytics.StatsReporter;
import app.dati.quiz.main.api.ApiCallback;
import app.dati.quiz.main.api.ApiClient;
import app.dati.quiz.main.data.model.WithdrawResult;
import app.dati.quiz.main.util.SpUtil;

import com.quateto.money.jubaopen.activity.WithdrawActivity;
import com.quateto.money.jubaopen.view.dialog.SmallAmountEndDialog;

public class WithdrawCallback extends ApiCallback<WithdrawResult> {

    public final WithdrawActivity activity;

    public WithdrawCallback(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(WithdrawResult result) {
        // Success turns small-amount mode off; failure turns it back on.
        WithdrawActivity.applySmallAmountMode(activity, false);
        new SmallAmountEndDialog(activity).showSuccess();
        StatsReporter.getInstance().onEvent("nowcredit_pass");
        // Marks on the server that this user has received money; the outcome is ignored.
        ApiClient.getInstance().setUserValue(activity, "user_is_get_money", "true", new WithdrawUserFlagCallback(this));
        // One owned lottery chance moves to used, e.g. 2 owned and 3 used become 1 and 4.
        SpUtil.putInt("money_own_lottery_time", SpUtil.getInt("money_own_lottery_time", 0) - 1);
        SpUtil.putInt("money_used_lottery_time", SpUtil.getInt("money_used_lottery_time", 0) + 1);
    }

    @Override
    public void onFailure(int resultCode, String message) {
        new SmallAmountEndDialog(activity).showFailed();
        WithdrawActivity.applySmallAmountMode(activity, true);
        StatsReporter.getInstance().onEvent("nowcredit_fail");
    }
}
