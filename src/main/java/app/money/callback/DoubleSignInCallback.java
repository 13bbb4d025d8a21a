/*
 * Completes a sign-in that leaves a double reward pending. On success it marks the day in
 * TaskFragment and stores the reward record id. It then records today's date, increments the
 * consecutive-day count and sets the sign-in status from the VIP flag. Last, it refreshes the
 * sign-in view and tracks a checkin event. A failure only shows a toast that includes the server
 * message.
 */
package app.money.callback;

import app.data.bean.AwardResponse;
import app.net.ApiCallback;
import app.net.ApiService;
import app.dati.money.core.stat.EventTracker;
import core.dati.app.base.util.DateUtil;
import core.dati.app.base.util.SpUtil;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.fragment.TaskFragment;

public class DoubleSignInCallback extends ApiCallback<AwardResponse> {
    public final int dayIndex;
    public final TaskFragment fragment;
    public final int rewardAmount;

    public DoubleSignInCallback(TaskFragment fragment, int dayIndex, int amount) {
        this.fragment = fragment;
        this.dayIndex = dayIndex;
        this.rewardAmount = amount;
    }

    @Override
    public void onSuccess(AwardResponse award) {
        TaskFragment.setDoubleTask(this.fragment, this.dayIndex, this.rewardAmount);

        // The doubling callbacks later reset this stored id to 0 once the reward is claimed.
        SpUtil.put("sp_sign_in_double_task_id", award.reward.detail.id);
        SpUtil.put("sp_sign_in_date", DateUtil.format(DateUtil.DATE_FORMAT));
        // Example: a stored count of 3 becomes 4; when nothing is stored, the default 0 becomes 1.
        SpUtil.put("sp_sign_in_continue_days", SpUtil.get("sp_sign_in_continue_days", 0) + 1);
        // VIP users get status 0 and other users get status 2, both written before refreshSignIn
        // is called.
        if (ApiService.isVip()) {
            SpUtil.put("sp_sign_in_status", 0);
        } else {
            SpUtil.put("sp_sign_in_status", 2);
        }
        TaskFragment.refreshSignIn(this.fragment);
        EventTracker.instance().track("checkin");
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show("金币兑换失败 " + msg);
    }
}
