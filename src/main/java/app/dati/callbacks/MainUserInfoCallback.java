package app.dati.callbacks;

import app.dati.quiz.main.analytics.StatsReporter;
import app.dati.quiz.main.analytics.UserTracker;
import app.dati.quiz.main.api.ApiCallback;
import app.dati.quiz.main.data.model.user.UserInfo;
import app.dati.quiz.main.data.model.user.UserInfoStore;
import app.dati.quiz.main.util.StringUtil;

import com.quateto.money.jubaopen.activity.MainActivity;

import java.util.HashMap;

public class MainUserInfoCallback extends ApiCallback<UserInfo> {

    public final MainActivity activity;

    public MainUserInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfo tempUserInfo) {
        // A null body is treated like onFailure: the failure flag is set and nothing is saved.
        if (tempUserInfo == null) {
            MainActivity.setUserInfoFailed(activity, true);
            return;
        }
        // Reporting errors are printed and swallowed, so the info is still saved and the home page
        // refreshed.
        try {
            HashMap<String, String> values = new HashMap<>();
            values.put("source", tempUserInfo.userId);
            values.put("user", tempUserInfo.userId);
            values.put("device", tempUserInfo.deviceId);
            StatsReporter.getInstance().onEventWithValues("user_info_report", values);
            UserTracker.bindUser(activity, tempUserInfo.userId);
            // An empty tag marks this user as new for tracking.
            if (StringUtil.isEmpty(tempUserInfo.tag)) {
                UserTracker.markNewUser(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        UserInfoStore.save(tempUserInfo);
        // If the home fragment does not exist yet, the refresh is skipped.
        if (MainActivity.getHomeFragment(activity) != null) {
            MainActivity.getHomeFragment(activity).refreshUserInfo();
        }
    }

    @Override
    public void onFailure(int resultCode, String message) {
        MainActivity.setUserInfoFailed(activity, true);
    }
}
