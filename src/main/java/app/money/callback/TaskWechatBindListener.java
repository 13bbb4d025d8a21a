/*
 * Reports the outcome of binding an account through WechatAuth from the task list. Every failure
 * or cancel shows its message; bind failure and bind success also log an event tagged with the
 * task page as source, and success refreshes the task list.
 */
package app.money.callback;

import app.dati.money.core.stat.EventTracker;
import core.dati.app.base.api.WechatAuth;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.fragment.TaskListFragment;

import java.util.HashMap;
import java.util.Map;

public class TaskWechatBindListener implements WechatAuth.BindListener {
    public final TaskListFragment fragment;

    public TaskWechatBindListener(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAuthFailed(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onBindFailed(String message) {
        ToastUtil.show(message);

        // The same source tag is sent on failure and success so both events can be compared.
        Map<String, String> params = new HashMap<>();
        params.put("from", "任务");
        EventTracker.getInstance().onEvent("user_bind_wechat_fail", params);
    }

    @Override
    public void onCanceled(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onBindSuccess() {
        Map<String, String> params = new HashMap<>();
        params.put("from", "任务");
        EventTracker.getInstance().onEvent("user_bind_wechat_succ", params);

        // The refresh lets the list reflect the newly bound account.
        TaskListFragment.refreshTaskList(fragment);
    }
}
