/*
 * Holds one shared downloader. getInstance creates it on first call, and its fields stay null or
 * false until a caller sets them up.
 */
package app.downloader;

import android.content.Context;
import app.downloader.core.DownloadClient;
import app.downloader.core.DownloadTask;
import app.downloader.core.RetryPolicy;
import java.util.HashMap;

/**
 * The one downloader; its user sets it up on first use.
 */
public class DownloadManager {
    public static DownloadManager instance;
    public boolean initialized;
    public Context context;
    public HashMap<String, DownloadTask> requests;
    public DownloadClient client;
    public RetryPolicy retryPolicy;

    /**
     * Synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }
}
