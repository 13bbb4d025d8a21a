package app.dati.money.core.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Posts the task to the main thread.
    public static void runOnUiThread(Runnable task) {
        mainHandler.post(task);
    }
}
