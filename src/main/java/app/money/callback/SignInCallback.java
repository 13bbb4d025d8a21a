/*
 * Completes a normal sign-in. On success it resets the consecutive-day count to 0, stores today's
 * date, sets the fragment's signed-in day count to one past dayIndex and tracks a checkin event. A
 * failure shows a toast that includes the server message.
 */
package app.money.callback;

import app.data.bean.AwardResponse;
import app.net.ApiCallback;
import app.dati.money.core.stat.EventTracker;
import core.dati.app.base.util.DateUtil;
import core.dati.app.base.util.SpUtil;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.fragment.TaskFragment;

public class SignInCallback extends ApiCallback<AwardResponse> {
    public final int dayIndex;
    public final TaskFragment fragment;

    public SignInCallback(TaskFragment fragment, int dayIndex) {
        this.fragment = fragment;
        this.dayIndex = dayIndex;
    }

    @Override
    public void onSuccess(AwardResponse data) {
        // Unlike DoubleSignInCallback, which increments this count, this callback writes 0.
        SpUtil.put("sp_sign_in_continue_days", 0);
        SpUtil.put("sp_sign_in_date", DateUtil.format(DateUtil.DATE_FORMAT));
        // Example: a dayIndex of 2 sets 3 signed-in days.
        TaskFragment.setSignInDays(this.fragment, this.dayIndex + 1);
        EventTracker.instance().track("checkin");
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show("金币兑换失败 " + msg);
    }
}
