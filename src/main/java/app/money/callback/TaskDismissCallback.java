package app.money.callback;

import app.net.ApiService;

import com.quateto.money.jubaopen.fragment.TaskFragment;

/**
 * Reloads the earn tab each time its task list reports that a task closed.
 */
public class TaskDismissCallback extends ApiService.TaskCloseListener {
    public final TaskFragment fragment;

    public TaskDismissCallback(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTaskClosed() {
        TaskFragment.reloadTasks(this.fragment);
    }
}
