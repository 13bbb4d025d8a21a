package app.dati.callbacks;

import app.dati.quiz.main.analytics.StatsReporter;
import app.dati.quiz.main.analytics.UserTracker;
import app.dati.quiz.main.api.ApiCallback;
import app.dati.quiz.main.data.model.user.UserInfo;
import app.dati.quiz.main.data.model.user.UserInfoStore;
import app.dati.quiz.main.util.StringUtil;

import com.quateto.money.jubaopen.activity.MainActivity;

import java.util.HashMap;

public class MainUserInfoSaveCallback extends ApiCallback<UserInfo> {

    public final MainActivity activity;

    public MainUserInfoSaveCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfo tempUserInfo) {
        // Unlike MainUserInfoCallback, info is saved before reporting, null or failed results set
        // no flag, and the home page is not refreshed.
        if (tempUserInfo != null) {
            UserInfoStore.save(tempUserInfo);
            // Reporting errors are printed and swallowed; the info is already saved.
            try {
                HashMap<String, String> values = new HashMap<>();
                values.put("source", tempUserInfo.userId);
                values.put("user", tempUserInfo.userId);
                values.put("device", tempUserInfo.deviceId);
                StatsReporter.getInstance().onEventWithValues("user_info_report", values);
                UserTracker.bindUser(activity, tempUserInfo.userId);
                if (StringUtil.isEmpty(tempUserInfo.tag)) {
                    UserTracker.markNewUser(activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(int resultCode, String message) {
    }
}
