/*
 * Builds the JSON text of one event. It holds the action and extra, the current time in ms under
 * "ts", and the app package under "bundle". When an ad is given, it adds the ad id plus its
 * session, client and tag ids under request, client and slot keys.
 */
package app.ads.tracking;

import android.content.Context;
import app.model.response.AdResponse;
import org.json.JSONObject;

public final class EventPayloadBuilder {
    // One event: what happened, to which ad and request, with an optional detail
    public static String build(Context context, String action, AdResponse adResponse, String extra) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("action", action);
            // JSONObject.put with a null value removes the key, so a null extra or ad field is
            // left out of the payload.
            payload.put("extra", extra);
            payload.put("ts", System.currentTimeMillis());
            // A null context gives an empty bundle rather than an exception.
            payload.put("bundle", context == null ? "" : context.getPackageName());
            if (adResponse != null) {
                payload.put("ad_id", adResponse.adId);
                payload.put("request_id", adResponse.sessionId);
                payload.put("client_id", adResponse.clientId);
                payload.put("slot_id", adResponse.tagId);
            }
            return payload.toString();
        } catch (Exception e) {
            return "{}";
        }
    }
}
