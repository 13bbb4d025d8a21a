/*
 * Receives task-coin updates for TaskFragment. A new coin count is stored in the fragment's
 * coinCount field. A record id triggers the fragment's timed-award grant for that record.
 */
package app.money.callback;

import android.annotation.SuppressLint;

import app.net.ApiService.TaskCoinNotifier;
import com.quateto.money.jubaopen.fragment.TaskFragment;

public class TaskCoinListener implements TaskCoinNotifier.Listener {
    public final TaskFragment fragment;

    public TaskCoinListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void setCoinCount(long coinCount) {
        // Only the field is set here; this method changes no view text.
        this.fragment.coinCount = coinCount;
    }

    @Override
    public void refreshTaskState(int recordId) {
        TaskFragment.grantTimedAward(this.fragment, recordId);
    }
}
