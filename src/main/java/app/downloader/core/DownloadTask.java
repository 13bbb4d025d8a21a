package app.downloader.core;

import android.net.Uri;

public class DownloadTask {
    public enum Priority { NORMAL }

    public final Uri uri;
    public Uri destinationUri;
    public Priority priority = Priority.NORMAL;
    public RetryPolicy retryPolicy;
    // The destination path, the key of the caller's download maps
    public Object key;
    public DownloadCallback statusListener;

    public DownloadTask(Uri uri) {
        this.uri = uri;
    }
}
