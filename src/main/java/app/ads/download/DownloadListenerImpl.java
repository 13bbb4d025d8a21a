/*
 * Turns each download and install stage of one ad into tracking pings, analytics events and log
 * lines, using the ad's AdResponse both for the tracker URL lists and as the event payload. It can
 * also work out which package a downloaded ad APK contains, by locating the saved file and reading
 * its manifest, and falls back to the package name carried in the ad data.
 */
package app.ads.download;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.ads.tracking.EventReporter;
import app.ads.tracking.TrackerHelper;
import app.model.response.AdResponse;
import app.util.Logger;

import java.io.File;

public final class DownloadListenerImpl implements DownloadListener {

  // 广告数据
  public AdResponse session;

  // 环境上下文
  public Context context;

  public DownloadListenerImpl(@NonNull Context context, @NonNull AdResponse session) {
    this.context = context;
    this.session = session;
  }

  @Override
  public void onInstallStart(String mode) {
    // Install-start trackers fire for every mode, but only "install_auto" and "install_exist"
    // produce an event; any other mode only pings and logs.
    TrackerHelper.sendTracks(context, session.downloadInfo.installStartUrls);
    if (mode.equals("install_auto")) {
      EventReporter.reportEvent(context, "dn_install_auto", session);
    } else if (mode.equals("install_exist")) {
      EventReporter.reportEvent(context, "dn_install_exist", session);
    }
    Logger.log("MSDownloadListenerImpl", "onInstallStart: 开始安装");
  }

  @Override
  public void onDownloadStart() {
    TrackerHelper.sendTracks(context, session.downloadInfo.startUrls);
    Logger.log("MSDownloadListenerImpl", "onDownloaded: 下载开始");
    // Toast.makeText needs a thread with a Looper, so this callback has to be delivered on one,
    // such as the main thread.
    Toast.makeText(context, "下载开始", Toast.LENGTH_SHORT).show();
    EventReporter.reportEvent(context, "dn_download_start", session);
  }

  @Override
  public void onDownloading() {
    Logger.log("MSDownloadListenerImpl", "onDownloaded: 已经在下载");
    EventReporter.reportEvent(context, "dn_download_downloading", session);
  }

  @Override
  public void onDownloadSuccess() {
    TrackerHelper.sendTracks(context, session.downloadInfo.successUrls);
    Logger.log("MSDownloadListenerImpl", "onDownloaded: 下载完成");
    EventReporter.reportEvent(context, "dn_download_success", session);
  }

  @Override
  public void onInstallSuccess() {
    TrackerHelper.sendTracks(context, session.downloadInfo.installSuccessUrls);
    EventReporter.reportEvent(context, "dn_install_success", session);
  }

  @Override
  public void onDownloadFailed(String reason) {
    Logger.log("MSDownloadListenerImpl", "onDownloadFailed: 下载失败");
    EventReporter.reportEventWithExtra(context, "dn_download_failed", session, reason);
  }

  /**
   * Returns the package name declared inside the APK at apkPath, or null when the file is absent,
   * the archive can't be parsed, or any Exception or Error is thrown while reading it.
   */
  public String readPackageName(String apkPath) {
    File apkFile = new File(apkPath);
    if (apkFile.exists()) {
      try {
        PackageManager pm = context.getPackageManager();
        // Flags 0 asks only for basic package info, which is enough to read
        // applicationInfo.packageName.
        PackageInfo info = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
        if (info != null) {
          ApplicationInfo appInfo = info.applicationInfo;
          return appInfo.packageName;
        }
      } catch (Exception e) {
        e.printStackTrace();
      } catch (Error e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  @Override
  public void onOpen(String mode) {
    // Only the "dn_open" mode is reported, under the event name "dn_open_direct"; other modes are
    // ignored.
    if (mode.equals("dn_open")) {
      EventReporter.reportEvent(context, "dn_open_direct", session);
    }
  }

  @Override
  public void onInstallFailed(String reason) {
    EventReporter.reportEventWithExtra(context, "dn_install_failed", session, reason);
  }

  /**
   * Resolves the package in three steps: find the saved APK, read its manifest, else fall back to
   * the ad data. For example, with an empty fileName and packageName "com.example.app", it checks
   * adxdownload/com.example.app.apk under the external files dir; if that file exists and parses,
   * its manifest package wins, otherwise "com.example.app" is returned.
   */
  @Override
  public String getInstalledPackage() {
    String apkPath = null;
    if (session != null) {
      String tempApkName = "";
      // fileName takes priority over packageName as the APK base name; with both empty no file
      // lookup happens.
      if (!TextUtils.isEmpty(session.downloadInfo.fileName)) {
        tempApkName = session.downloadInfo.fileName;
      } else if (!TextUtils.isEmpty(session.downloadInfo.packageName)) {
        tempApkName = session.downloadInfo.packageName;
      }
      if (!TextUtils.isEmpty(tempApkName)) {
        File f = new File(context.getExternalFilesDir("adxdownload"), tempApkName + ".apk");
        if (f.exists()) {
          apkPath = f.getAbsolutePath();
        }
      }
    }
    if (!TextUtils.isEmpty(apkPath)) {
      final String packageName = readPackageName(apkPath);
      if (!TextUtils.isEmpty(packageName)) {
        return packageName;
      }
    }
    if (session != null) {
      final String packageName = session.downloadInfo.packageName;
      // An empty but non-null packageName is returned as is; "" comes back only when the session
      // is null or packageName is null.
      if (packageName != null) {
        return packageName;
      }
    }
    return "";
  }
}
