/*
 * Routes the downloader's finish and failure callbacks for a task to the DownloadListener that
 * DownloadUtils keeps under the task's string key, then clears that task's bookkeeping. On success
 * it reports the download and, unless the app already counts as installed, announces and starts an
 * automatic install; on failure it reports the reason and shows a short toast.
 */
package app.ads.download;

import android.widget.Toast;

import app.downloader.core.DownloadCallback;
import app.downloader.core.DownloadTask;

import com.obtador.ads.core.download.DownloadUtils;

public final class DownloadListenerAdapter implements DownloadCallback {

  public final DownloadUtils downloadUtils;

  public DownloadListenerAdapter(DownloadUtils downloadUtils) {
    this.downloadUtils = downloadUtils;
  }

  @Override
  public final void onCompleted(DownloadTask task) {
    // The task key must be a String; it is the single lookup key for the listener, the task table
    // and the install check.
    final String key = (String) task.key;
    DownloadListener listener = DownloadUtils.getListener(downloadUtils, key);
    if (listener != null) {
      listener.onDownloadSuccess();
    }
    // The task entry is dropped before the install check, so a finished download stops counting as
    // active even when no install follows.
    DownloadUtils.getTasks(downloadUtils).remove(key);
    final boolean installed = DownloadUtils.isInstalled(downloadUtils, key);
    if (installed) {
      return;
    }
    if (listener != null) {
      listener.onInstallStart("install_auto");
    }
    DownloadUtils.installApk(downloadUtils, key);
  }

  @Override
  public final void onFailed(DownloadTask task, String reason) {
    String key = (String) task.key;
    DownloadListener listener = DownloadUtils.getListener(downloadUtils, key);
    if (listener != null) {
      listener.onDownloadFailed(reason);
    }
    DownloadUtils.getTasks(downloadUtils).remove(key);
    Toast.makeText(DownloadUtils.getContext(downloadUtils), "下载失败", Toast.LENGTH_SHORT).show();
    // Only the failure path removes the listener; after a success it stays registered.
    DownloadUtils.getListeners(downloadUtils).remove(key);
  }
}
