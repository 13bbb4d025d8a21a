/*
 * Sends one negative-feedback report for an ad: it reads the base address from config, appends the
 * chosen reason code, the ad's identifiers and device and app details as query parameters, and
 * hands the result to the tracker. Being a Runnable, it can be run off the UI thread, as
 * FeedbackItemClickListener does.
 */
package app.ads.feedback;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.ads.tracking.TrackerHelper;
import app.model.response.AdResponse;
import app.core.net.util.NetworkUtils;
import app.util.AppInstallChecker;
import app.util.ConfigManager;
import app.util.DeviceInfo;
import app.util.ids.AdvertisingIdUtils;

public final class DislikeUrlTask implements Runnable {

  public final AdResponse session;
  public final int filterId;
  public final Context context;

  public DislikeUrlTask(Context context, int filterId, AdResponse session) {
    this.context = context;
    this.filterId = filterId;
    this.session = session;
  }

  @Override
  public void run() {
    final String dislikeBaseUrl = ConfigManager.getInstance().getString(context, "dislike_url");
    String url = null;
    StringBuilder sb = new StringBuilder(!TextUtils.isEmpty(dislikeBaseUrl) ? dislikeBaseUrl : "");
    // With no configured base address nothing is appended and url stays null, yet it is still
    // passed to sendTrack.
    if (!TextUtils.isEmpty(sb.toString())) {
      // Parameters go in a fixed order starting with the reason, e.g. filterId 3 gives
      // "<base>?filter_id=3&seat=..."; each value is appended as its plain string form.
      sb.append("?filter_id=").append(filterId)
        .append("&seat=").append(session.seat)
        .append("&adid=").append(session.adId)
        .append("&app_id=").append(session.appId)
        .append("&sdk=examplesdk")
        .append("&app_ver=").append(AppInstallChecker.getAppVersion(context))
        .append("&bundle=").append(context.getPackageName())
        .append("&sdk_ver=1.0.3")
        .append("&tagid=").append(session.tagId)
        .append("&make=").append(Build.BRAND)
        .append("&model=").append(Build.MODEL)
        .append("&ifa=").append(AdvertisingIdUtils.getAdvertisingId(context))
        .append("&os=").append("Android")
        .append("&osv=").append(Build.VERSION.RELEASE)
        .append("&connectiontype=").append(NetworkUtils.getConnectionType(context))
        .append("&oaid=").append(DeviceInfo.getOaid(context))
        .append("&androidid=").append(DeviceInfo.getAndroidId(context)) // 安卓（设备）标识
        .append("&imei=").append(DeviceInfo.getImei(context));
      url = sb.toString();
    }

    TrackerHelper.sendTrack(context, url);
  }
}
