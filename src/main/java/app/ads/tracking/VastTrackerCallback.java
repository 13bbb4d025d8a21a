/*
 * Handles the result of one tracking-URL request sent by TrackerHelper. Success is only logged. A
 * failure judged retryable stores the URL in the TrackerCache singleton, so resend can send it
 * again later.
 */
package app.ads.tracking;

import android.content.Context;

import ads.exchange.AdSdkHelper;
import app.net.RequestSender;
import app.util.Logger;

/**
 * @description 用来处理vast track 的回调的一些都操作
 */
public final class VastTrackerCallback implements RequestSender.ResponseCallback {

    public final Context context;
    public final String url;

    public VastTrackerCallback(final Context context, final String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public final void onSuccess(String response) {
        Logger.log("VastTrackerHelper", "send track url ok");
    }

    @Override
    public final void onError(int code) {
        Logger.log("VastTrackerHelper", "the error code is " + code);
        // Only codes of 500 and above, or -1, are cached. For example, 404 is logged and dropped,
        // while 503 is saved.
        if (code >= 500 || code == -1) {
            // A null context falls back to the app context from AdSdkHelper to reach the cache
            // singleton.
            if (context != null) {
                TrackerCache.getInstance(context).save(url);
            } else {
                TrackerCache.getInstance(AdSdkHelper.getAppContext()).save(url);
            }
        }

    }
}
