/*
 * Does the same reporting as the main user-info callback, but saves the record before the tracking
 * calls. A null result or a failure sets no failed flag and refreshes no fragment.
 */
package app.dati.callbacks;

import app.dati.money.core.stat.EventTracker;
import app.dati.quiz.main.analytics.UserTracker;
import app.net.ApiCallback;
import app.dati.money.core.util.StringUtil;
import core.dati.app.base.user.data.model.UserInfo;
import core.dati.app.base.user.data.model.UserManager;

import com.quateto.money.jubaopen.activity.MainActivity;

import java.util.HashMap;

public class MainUserInfoSaveCallback extends ApiCallback<UserInfo> {

    public final MainActivity activity;

    public MainUserInfoSaveCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfo tempUserInfo) {
        if (tempUserInfo != null) {
            // The save comes before the try block, so the record is stored even if a tracking call
            // throws.
            UserManager.save(tempUserInfo);
            try {
                HashMap<String, String> values = new HashMap<>();
                values.put("source", tempUserInfo.userId);
                values.put("user", tempUserInfo.userId);
                values.put("device", tempUserInfo.deviceId);
                EventTracker.getInstance().onEventWithValues("user_info_report", values);
                UserTracker.bindUser(activity, tempUserInfo.userId);
                if (StringUtil.isEmpty(tempUserInfo.tag)) {
                    UserTracker.markNewUser(activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Failure is silent: nothing is flagged, shown or retried.
     */
    @Override
    public void onFailure(int resultCode, String message) {
    }
}
