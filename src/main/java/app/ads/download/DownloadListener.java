package app.ads.download;

/**
 * Download and install lifecycle callbacks for one ad download.
 */
public interface DownloadListener {

  void onDownloadStart();// 下载开始

  void onDownloading();// 正在下载

  void onDownloadSuccess();// 下载成功

  void onDownloadFailed(String reason);// 下载失败

  void onInstallStart(String mode);// 开始安装

  void onInstallSuccess();// 安装成功

  void onInstallFailed(String reason);// 安装失败

  /**
   * Package name of the ad's app.
   */
  String getInstalledPackage();

  void onOpen(String reason);// 打开应用
}
