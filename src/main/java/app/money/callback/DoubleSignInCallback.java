package app.money.callback;

import app.money.core.base.model.response.TimedRewardResult;
import app.money.core.base.net.ApiCallback;
import app.money.core.base.net.VipChecker;
import app.money.core.base.stat.EventTracker;
import app.money.core.base.util.DateUtil;
import app.money.core.base.util.Prefs;
import app.money.core.base.util.Toast;

import com.quateto.money.jubaopen.fragment.TaskFragment;

/**
 * Success handler for the doubled sign-in. It stores the returned task id and today's date, then
 * advances the consecutive-day count.
 */
public class DoubleSignInCallback extends ApiCallback<TimedRewardResult> {
    public final int dayIndex;
    public final TaskFragment fragment;
    public final int rewardAmount;

    public DoubleSignInCallback(TaskFragment fragment, int dayIndex, int amount) {
        this.fragment = fragment;
        this.dayIndex = dayIndex;
        this.rewardAmount = amount;
    }

    @Override
    public void onSuccess(TimedRewardResult s) {
        TaskFragment.setDoubleTask(this.fragment, this.dayIndex, this.rewardAmount);

        Prefs.put("sp_sign_in_double_task_id", s.reward.detail.id);
        Prefs.put("sp_sign_in_date", DateUtil.format(DateUtil.DATE_FORMAT));
        // Adds one to the stored count, so 4 becomes 5, and a missing value becomes 1.
        Prefs.put("sp_sign_in_continue_days", Prefs.get("sp_sign_in_continue_days", 0) + 1);
        // VIP users get status 0 and others get 2. refreshSignIn runs afterwards, so it sees the
        // new status.
        if (VipChecker.isVip()) {
            Prefs.put("sp_sign_in_status", 0);
        } else {
            Prefs.put("sp_sign_in_status", 2);
        }
        TaskFragment.refreshSignIn(this.fragment);
        EventTracker.instance().track("checkin");
    }

    @Override
    public void onFailure(int code, String msg) {
        Toast.show("金币兑换失败 " + msg);
    }
}
