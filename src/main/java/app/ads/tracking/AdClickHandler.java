/*
 * Handles clicks on VAST and HTML ads. Each method first reports an "ad_click" event through
 * EventReporter. The VAST methods then open a URL with Navigator and report "vast_open_direct".
 * The HTML method only reports "ad_click" and "html_open_direct" and opens nothing itself.
 */
package app.ads.tracking;

import android.content.Context;
import android.text.TextUtils;

import app.ads.info.AdInfo;
import app.ads.info.AdInfoHelper;
import app.model.response.AdResponse;
import app.util.Navigator;

/**
 * @description 本类用来做，点击的处理操作
 */
public final class AdClickHandler {

    public static void handleVastClick(final Context context, final AdResponse adResponse) {
        EventReporter.reportEvent(context, "ad_click", adResponse);
        // A null response or an empty vastUrl means only the click event is sent and nothing is
        // opened.
        if (adResponse != null && !TextUtils.isEmpty(adResponse.vastUrl)) {
            EventReporter.reportEvent(context, "vast_open_direct", adResponse);
            Navigator.openUrl(context, adResponse.vastUrl);
        }
    }

    public static void handleVastFallback(final Context context, final AdResponse adResponse) {
        EventReporter.reportEvent(context, "ad_click", adResponse);

        AdInfo adInfo = AdInfoHelper.buildAdInfo(context, adResponse);
        // When the built AdInfo has no landing URL, its brand value is passed to Navigator in
        // place of a URL.
        if (!TextUtils.isEmpty(adInfo.landingUrl)) {
            Navigator.openUrl(context, adInfo.landingUrl);
            EventReporter.reportEvent(context, "vast_open_direct", adResponse);
        } else {
            Navigator.openUrl(context, adInfo.brand);
            EventReporter.reportEvent(context, "vast_open_direct", adResponse);
        }
    }


    public static void handleHtmlClick(final Context context, final AdResponse adResponse) {
        EventReporter.reportEvent(context, "ad_click", adResponse);
        EventReporter.reportEvent(context, "html_open_direct", adResponse);
    }
}
