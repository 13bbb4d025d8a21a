// Stand-in for the TaurusX mediation core: holds tracking events until the host's timer sends them (here: to the log).
package ads.task;

import com.taurusx.ads.core.api.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();
    public final List<String> pending = new ArrayList<>();
    public final List<String> sent = new ArrayList<>();

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public synchronized void add(String event) {
        pending.add(event);
    }

    public synchronized void runPending() {
        for (String event : pending) {
            LogUtil.d("TaskScheduler", "send " + event);
        }
        sent.addAll(pending);
        pending.clear();
    }
}
