/*
 * Builds the JSON body of an ad request: request and slot ids, ad count and width ratio, an
 * optional banner width and height, then app and device fields.
 */
package ads.exchange.protocol.request;

import android.content.Context;
import android.os.Build;
import app.core.net.util.NetworkUtils;
import app.util.DeviceInfo;
import com.obtador.ads.NathBannerAds;
import org.json.JSONObject;

public class AdRequestBuilder {
    // The request body: ids, slot, size (a banner's AdSize, or the screen share widthRatio) and device
    public static String build(Context context, String requestId, String slotId, float widthRatio, int count, Object size) {
        try {
            JSONObject body = new JSONObject();
            body.put("request_id", requestId);
            body.put("slot_id", slotId);
            body.put("count", count);
            body.put("width_ratio", widthRatio);
            // Any other size object, including the null that SplashAd passes, adds no width or
            // height.
            if (size instanceof NathBannerAds.AdSize) {
                body.put("width", ((NathBannerAds.AdSize) size).getWidth());
                body.put("height", ((NathBannerAds.AdSize) size).getHeight());
            }
            body.put("bundle", context.getPackageName());
            body.put("os", "Android");
            body.put("osv", Build.VERSION.RELEASE);
            body.put("model", Build.MODEL);
            body.put("connectiontype", NetworkUtils.getConnectionType(context));
            body.put("androidid", DeviceInfo.getAndroidId(context));
            return body.toString();
        } catch (Exception e) {
            return "{}";
        }
    }
}
