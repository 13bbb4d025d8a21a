/*
 * Handles the user-info fetch on the main screen. A null result or a failure sets the activity's
 * failed flag. A real record is reported to analytics, bound in UserTracker, saved through
 * UserManager and passed to the home fragment when one exists.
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

public class MainUserInfoCallback extends ApiCallback<UserInfo> {

    public final MainActivity activity;

    public MainUserInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfo tempUserInfo) {
        // A null result counts as a failure, the same as onFailure, and returns before anything is
        // saved.
        if (tempUserInfo == null) {
            MainActivity.setUserInfoFailed(activity, true);
            return;
        }
        // Tracking is wrapped in try/catch, so any exception it throws is printed and the save
        // below still runs.
        try {
            HashMap<String, String> values = new HashMap<>();
            values.put("source", tempUserInfo.userId);
            values.put("user", tempUserInfo.userId);
            values.put("device", tempUserInfo.deviceId);
            EventTracker.getInstance().onEventWithValues("user_info_report", values);
            UserTracker.bindUser(activity, tempUserInfo.userId);
            // Only a tag that StringUtil.isEmpty accepts calls markNewUser. Any other tag leaves
            // the user unmarked.
            if (StringUtil.isEmpty(tempUserInfo.tag)) {
                UserTracker.markNewUser(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        UserManager.save(tempUserInfo);
        // When no home fragment exists yet, the record is saved but no refresh is made.
        if (MainActivity.getHomeFragment(activity) != null) {
            MainActivity.getHomeFragment(activity).refreshUserInfo();
        }
    }

    @Override
    public void onFailure(int resultCode, String message) {
        MainActivity.setUserInfoFailed(activity, true);
    }
}
