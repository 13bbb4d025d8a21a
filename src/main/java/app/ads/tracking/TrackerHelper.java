/*
 * Fires tracking-URL requests. Each non-empty URL is sent with RequestSender and its own
 * VastTrackerCallback, which caches the URL for a later resend when the request fails. sendTracks
 * skips a null list and empty entries.
 */
package app.ads.tracking;

import android.content.Context;
import android.text.TextUtils;

import app.net.RequestSender;
import app.util.Logger;

import java.util.List;

public final class TrackerHelper {

    public static void sendTrack(final Context context, final String url) {
        if (!TextUtils.isEmpty(url)) {
            Logger.log("VastTrackerHelper", "the url is " + url);
            RequestSender.send(url, null, new VastTrackerCallback(context, url));
        }
    }


    public static void sendTracks(Context context, List<String> urls) {

        if (urls != null) {
            for (String url : urls) {
                if (!TextUtils.isEmpty(url)) {
                    TrackerHelper.sendTrack(context, url);
                }
            }
        }
    }
}
