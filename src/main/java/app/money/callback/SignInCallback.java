package app.money.callback;

import app.money.core.base.model.response.TimedRewardResult;
import app.money.core.base.net.ApiCallback;
import app.money.core.base.stat.EventTracker;
import app.money.core.base.util.DateUtil;
import app.money.core.base.util.Prefs;
import app.money.core.base.util.Toast;

import com.quateto.money.jubaopen.fragment.TaskFragment;

public class SignInCallback extends ApiCallback<TimedRewardResult> {
    public final int dayIndex;
    public final TaskFragment fragment;

    public SignInCallback(TaskFragment fragment, int dayIndex) {
        this.fragment = fragment;
        this.dayIndex = dayIndex;
    }

    @Override
    public void onSuccess(TimedRewardResult data) {
        // A successful sign-in resets the consecutive-day count to 0 and records today's date.
        Prefs.put("sp_sign_in_continue_days", 0);
        Prefs.put("sp_sign_in_date", DateUtil.format(DateUtil.DATE_FORMAT));
        // The fragment receives a 1-based day, so index 0 marks day 1.
        TaskFragment.setSignInDays(this.fragment, this.dayIndex + 1);
        EventTracker.instance().track("checkin");
    }

    @Override
    public void onFailure(int code, String msg) {
        Toast.show("金币兑换失败 " + msg);
    }
}
