/*
 * Runs DownloadTasks one at a time on a single-thread executor. add queues a job and returns a
 * counter id at once. The job repeats copy, which returns null on success or an error text, while
 * retries remain. It then posts the last result to the task's listener through the main-looper
 * handler.
 */
package app.downloader.core;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Copies each task's address to its destination on a worker thread; the result reaches the
 * task's listener on the main thread.
 */
public class DownloadClient {
    public RequestQueue requestQueue = new RequestQueue();

    public DownloadClient(char unused) {
    }

    public static class RequestQueue {
        public final ExecutorService executor = Executors.newSingleThreadExecutor();
        public final Handler handler = new Handler(Looper.getMainLooper());
        public int lastId;

        public synchronized int add(final DownloadTask task) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    String error = null;
                    // Retries n give n+1 attempts: with 2, the failures drop tries 2→1→0, and the
                    // third attempt's failure ends the loop on 0 > 0; with no policy there is one
                    // attempt.
                    int tries = task.retryPolicy == null ? 0 : task.retryPolicy.getRetries();
                    do {
                        error = copy(task);
                    } while (error != null && tries-- > 0);
                    final String reason = error;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (task.statusListener == null) return;
                            if (reason == null) task.statusListener.onCompleted(task);
                            else task.statusListener.onFailed(task, reason);
                        }
                    });
                }
            });
            return ++lastId;
        }

        public static String copy(DownloadTask task) {
            File dst = new File(task.destinationUri.getPath());
            dst.getParentFile().mkdirs();
            try (InputStream in = new URL(task.uri.toString()).openStream(); OutputStream out = new FileOutputStream(dst)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return null;
            } catch (Exception e) {
                // Try-with-resources has already closed both streams here, so the partial file can
                // be deleted; String.valueOf turns a null message into "null", which keeps the
                // result non-null so it still counts as a failure.
                dst.delete();
                return String.valueOf(e.getMessage());
            }
        }
    }
}
