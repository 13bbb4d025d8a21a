/*
 * Routes an ad click to one of four places: a deep link, a launch of an installed app, an APK
 * download and install, or an in-app web page, reporting tracking events along the way. A deep
 * link takes priority over clickType. For clickType 1, the download path prepares the shared
 * DownloadUtils and DownloadManager singletons and derives a target file under the external
 * "adxdownload" directory. It then queues a task keyed by that file's absolute path. The same path
 * keys the listener map, the in-progress id map and the task, so a repeat click on the same ad
 * finds the running download or the finished file.
 */
package app.ads.tracking;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import app.ads.download.DownloadListener;
import app.ads.download.DownloadListenerAdapter;
import app.ads.download.DownloadListenerImpl;
import app.downloader.DownloadManager;
import app.downloader.core.DefaultRetryPolicy;
import app.downloader.core.DownloadClient;
import app.downloader.core.DownloadTask;
import app.downloader.core.RetryPolicy;
import app.model.response.AdResponse;
import app.util.AppInstallChecker;
import app.util.Logger;
import app.util.Navigator;

import com.obtador.ads.core.download.DownloadUtils;
import com.obtador.ads.core.webview.WebViewActivity;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * @description 这里主要用来处理click的时候出发的埋点
 */
public final class ClickHandler {

    public static void handleClick(final Context context, final AdResponse adResponse) {
        Logger.log("ClickHandler", "handleClick");
        EventReporter.reportEvent(context, "ad_click", adResponse);
        // Precondition: adResponse is non-null, since its fields are read without a check.
        if (adResponse.deepLink != null) {
            final Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(adResponse.deepLink.url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Checks whether any activity resolves the deep link under MATCH_DEFAULT_ONLY. If none
            // does, the URL goes to Navigator and neither the deep-link track nor "dn_open_direct"
            // is sent.
            boolean supported = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
            if (supported) {
                TrackerHelper.sendTrack(context, adResponse.deepLink.value);
                EventReporter.reportEvent(context, "dn_open_direct", adResponse);
                // The track and event are already sent before this point, so a failing
                // startActivity is swallowed without undoing them.
                try {
                    context.startActivity(intent);
                } catch (final Exception ignored) {
                }
            } else {
                Navigator.openUrl(context, adResponse.deepLink.url);
            }

        } else {
            if (adResponse.clickType == 1) {
                // app.value serves as the package name for both the install check and the launch
                // intent.
                if (AppInstallChecker.isInstalled(context, adResponse.app.value)) {
                    // If getting or starting the launch intent throws (for example when the
                    // package has no launcher and the intent is null), control falls through to
                    // the download path.
                    try {
                        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(adResponse.app.value);
                        launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launchIntentForPackage);
                        EventReporter.reportEvent(context, "dn_open_direct", adResponse);
                        // Returning here skips the download once the app has launched.
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                String url = adResponse.vastUrl;
                if (!TextUtils.isEmpty(url)) {
                    final DownloadUtils downloadUtils = DownloadUtils.getInstance();
                    // The DownloadUtils singleton is given the application context once; later
                    // clicks reuse it.
                    if (!downloadUtils.initialized) {
                        downloadUtils.context = context.getApplicationContext();
                        downloadUtils.initialized = true;
                    }

                    // The file name uses app.url if set, else app.value, else the current time in
                    // milliseconds. For example, app.value "com.example.game" gives
                    // "com.example.game.apk".
                    String filePrefix = String.valueOf(System.currentTimeMillis());
                    if (!TextUtils.isEmpty(adResponse.app.url)) {
                        filePrefix = adResponse.app.url;
                    } else if (!TextUtils.isEmpty(adResponse.app.value)) {
                        filePrefix = adResponse.app.value;
                    }
                    String dstFilePath = filePrefix + ".apk";
                    File downloadDir = downloadUtils.context.getExternalFilesDir("adxdownload");
                    // Rejects any name that resolves outside the download directory, for example
                    // one containing "../". The click then does nothing more.
                    if (!isInsideDir(downloadDir, new File(downloadDir, dstFilePath))) {
                        return;
                    }
                    final String filePath = new File(downloadUtils.context.getExternalFilesDir("adxdownload"), dstFilePath).getAbsolutePath();

                    DownloadListenerImpl downloadListener = new DownloadListenerImpl(context, adResponse);
                    // Only the first listener registered for a path is kept; a newer
                    // DownloadListenerImpl for the same path is discarded.
                    if (!downloadUtils.downloadListeners.containsKey(filePath)) {
                        downloadUtils.downloadListeners.put(filePath, downloadListener);
                    }

                    final File dstFile = new File(downloadUtils.context.getExternalFilesDir("adxdownload"), dstFilePath);
                    String dstPath = dstFile.getAbsolutePath();
                    DownloadListener listener = downloadUtils.getDownloadListener(dstPath);
                    // A path already present in downloadIds means a download is in progress. The
                    // listener is told, and no second task is queued.
                    if (downloadUtils.downloadIds.containsKey(dstPath)) {
                        if (listener != null) {
                            listener.onDownloading();
                        }
                        return;
                    }

                    // A valid existing APK is installed directly unless its install is already
                    // running. An invalid or partial file is deleted so the download starts fresh.
                    if (dstFile.exists() && DownloadUtils.isValidFile(downloadUtils.context, dstFile)) {
                        if (!downloadUtils.isInstalling(dstPath)) {
                            if (listener != null) {
                                listener.onInstallStart("install_exist");
                            }
                            downloadUtils.install(dstPath);
                        }
                        return;
                    } else {
                        dstFile.delete();
                    }
                    Uri srcUri = Uri.parse(url);
                    Uri dstUri = Uri.fromFile(dstFile);
                    DownloadManager downloadManager = DownloadManager.getInstance();
                    Context appContext = downloadUtils.context;
                    // The DownloadManager singleton is set up once on first use, with an empty
                    // request map and the default retry policy.
                    if (!downloadManager.initialized) {
                        downloadManager.context = appContext.getApplicationContext();
                        downloadManager.requests = new HashMap<>();
                        downloadManager.client = new DownloadClient('\0');
                        downloadManager.retryPolicy = new DefaultRetryPolicy();
                        downloadManager.initialized = true;
                    }
                    DownloadTask task = new DownloadTask(srcUri);
                    task.destinationUri = dstUri;
                    task.priority = DownloadTask.Priority.NORMAL;
                    RetryPolicy retryPolicy = DownloadManager.getInstance().retryPolicy;
                    // Falls back to a new DefaultRetryPolicy if the manager's policy is null.
                    task.retryPolicy = retryPolicy == null ? new DefaultRetryPolicy() : retryPolicy;
                    // The key is the absolute destination path, the same key used in downloadIds
                    // and downloadListeners.
                    task.key = dstPath;
                    task.statusListener = new DownloadListenerAdapter(downloadUtils);
                    DownloadClient client = DownloadManager.getInstance().client;
                    // A null request queue means the client was released, so queuing throws
                    // IllegalStateException.
                    if (client.requestQueue == null) {
                        throw new IllegalStateException("add(...) called on a released ThinDownloadManager.");
                    }
                    int downloadID = client.requestQueue.add(task);
                    // Storing the id under the path is what makes the in-progress check above
                    // match on a repeat click.
                    downloadUtils.downloadIds.put(dstPath, (long) downloadID);
                    if (listener != null) {
                        listener.onDownloadStart();
                    }
                }
            } else if (adResponse.clickType == 0) {
                EventReporter.reportEvent(context, "wb_open_direct", adResponse);
                final Intent intent = new Intent();
                intent.setClass(context, WebViewActivity.class);
                intent.putExtra("bid_info", adResponse);
                // NEW_TASK lets the start succeed when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Returns true only when the file's canonical path lies under the directory's canonical path.
     * A separator is appended to the base, so "/a/dl" does not match "/a/dl2/x". A null dir is
     * treated as the current directory, and any IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String basePath = (dir != null ? dir : new File("")).getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
