/*
 * DownloadClient calls one of these on the main thread for each finished task that has a listener.
 */
package app.downloader.core;

public interface DownloadCallback {
    void onCompleted(DownloadTask task);

    void onFailed(DownloadTask task, String reason);
}
