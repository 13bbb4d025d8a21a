/*
 * Static entry points over the AdSdkCore singleton. initSdk rejects empty app ids, initializes the
 * core once and then resends cached tracking data; the other methods read the core's context or
 * ask it for a new request id.
 */
package ads.exchange;

import android.content.Context;
import android.text.TextUtils;

import ads.exchange.core.AdSdkCore;
import app.ads.tracking.TrackerCache;
import app.util.Logger;

public class AdSdkHelper {

  public static void initSdk(Context context, String appId) {
    if (TextUtils.isEmpty(appId)) {
      Logger.warn("NathAds", "The appId is null, please recheck");
      return;
    }
    // Once the core reports itself initialized, later initSdk calls skip both init and resend.
    if (!AdSdkCore.getInstance().isInitialized()) {
      AdSdkCore.getInstance().init(context, appId);
      TrackerCache.getInstance(getAppContext()).resend();
    }
  }

  public static Context getAppContext() {
    return AdSdkCore.getInstance().getContext();
  }

  public static String getRequestId() {
    return AdSdkCore.getInstance().createRequestId();
  }
}
