/*
 * Keeps app-wide download state in one lazily made instance, with each map keyed by the APK's
 * destination path. install marks a path as installing and hands the file to the system installer.
 * If the installer can't be started, it unmarks the path and tells that path's listener. The
 * static helpers expose the maps and the Context to other classes. The context field must be set
 * before install or isInstalled runs.
 */
package com.obtador.ads.core.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.ads.download.DownloadListener;
import app.util.AppInstallChecker;
import java.io.File;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The ad APK downloads, keyed by destination path: their listeners, running downloads and installs.
 */
public class DownloadUtils {
    /**
     * Created by getInstance on first use; no constructor in this class sets context.
     */
    public static DownloadUtils instance;
    public boolean initialized;
    public Context context;
    /**
     * The listener for each download, keyed by path.
     */
    public HashMap<String, DownloadListener> downloadListeners = new HashMap<>();
    /**
     * The id of the running download for each path.
     */
    public HashMap<String, Long> downloadIds = new HashMap<>();
    /**
     * Paths handed to the installer; this class removes an entry only when the installer can't be
     * started.
     */
    public HashSet<String> installing = new HashSet<>();

    /**
     * synchronized makes concurrent first calls share one instance; the HashMaps themselves are
     * not synchronized.
     */
    public static synchronized DownloadUtils getInstance() {
        if (instance == null) {
            instance = new DownloadUtils();
        }
        return instance;
    }

    public DownloadListener getDownloadListener(String path) {
        return downloadListeners.get(path);
    }

    public boolean isInstalling(String path) {
        return installing.contains(path);
    }

    // Hands the APK to the system installer
    public void install(String path) {
        // Marked before starting so isInstalling is already true during the hand-off; the catch
        // below undoes it.
        installing.add(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            installing.remove(path);
            DownloadListener listener = getDownloadListener(path);
            // String.valueOf passes "null" when the exception has no message.
            if (listener != null) listener.onInstallFailed(String.valueOf(e.getMessage()));
        }
    }

    // A file the package manager reads as an APK
    public static boolean isValidFile(Context context, File file) {
        // An empty file fails before the package manager parses it; null package info means the
        // file is not a readable APK.
        return file.length() > 0 && context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0) != null;
    }

    public static DownloadListener getListener(DownloadUtils downloadUtils, String key) {
        return downloadUtils.getDownloadListener(key);
    }

    /**
     * These return the live maps, so a caller's changes show up here.
     */
    public static HashMap<String, Long> getTasks(DownloadUtils downloadUtils) {
        return downloadUtils.downloadIds;
    }

    public static HashMap<String, DownloadListener> getListeners(DownloadUtils downloadUtils) {
        return downloadUtils.downloadListeners;
    }

    public static boolean isInstalled(DownloadUtils downloadUtils, String key) {
        DownloadListener listener = downloadUtils.getDownloadListener(key);
        // False when no listener is registered for the path; otherwise it checks the package that
        // the listener names.
        return listener != null && AppInstallChecker.isInstalled(downloadUtils.context, listener.getInstalledPackage());
    }

    public static void installApk(DownloadUtils downloadUtils, String key) {
        downloadUtils.install(key);
    }

    public static Context getContext(DownloadUtils downloadUtils) {
        return downloadUtils.context;
    }
}
