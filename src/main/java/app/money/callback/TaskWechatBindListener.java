package app.money.callback;

import app.analytics.Analytics;
import app.core.WechatBinder;
import app.util.ToastUtils;

import com.quateto.money.jubaopen.fragment.TaskListFragment;

import java.util.HashMap;
import java.util.Map;

public class TaskWechatBindListener implements WechatBinder.BindListener {
    public final TaskListFragment fragment;

    public TaskWechatBindListener(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAuthFailed(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onBindFailed(String message) {
        ToastUtils.show(message);

        Map<String, String> params = new HashMap<>();
        params.put("from", "任务");
        Analytics.getInstance().onEvent("user_bind_wechat_fail", params);
    }

    @Override
    public void onCanceled(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onBindSuccess() {
        Map<String, String> params = new HashMap<>();
        params.put("from", "任务");
        Analytics.getInstance().onEvent("user_bind_wechat_succ", params);

        TaskListFragment.refreshTaskList(fragment);
    }
}
