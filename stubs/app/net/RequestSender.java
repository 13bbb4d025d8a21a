// Stand-in for the ad-exchange server, the ad event server and their HTTP client: both servers answer in process.
package app.net;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import ads.exchange.AdSdkHelper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * POSTs to an address ending in "/bid" are ad requests: the bid is built from the request (slot,
 * size; the slot's words pick the format: html, video, vast, items, download, deeplink, nofill;
 * "error" answers 500). Other POSTs are events, GETs are tracker hits; both are recorded. An
 * address on host "offline" fails as a network error (-1), one with "status=NNN" answers NNN.
 * Media addresses are file: URLs of files this stand-in writes into the app's cache.
 */
public class RequestSender {
    public interface ResponseCallback {
        void onSuccess(String result);

        void onError(int code);
    }

    public static final List<String> adRequests = new CopyOnWriteArrayList<>();
    public static final List<String> events = new CopyOnWriteArrayList<>();
    public static final List<String> trackerHits = new CopyOnWriteArrayList<>();
    public static final String TRACK = "http://localhost/track/";

    // POST
    public static void send(String url, String key, String body, ResponseCallback callback) {
        // Unlike a real HTTP client, nothing goes over the network in this stub: the status comes
        // from the address alone, so any host other than "offline" answers 200 unless the address
        // carries a status parameter.
        int status = status(url);
        String reply = "";
        if (status == 200 && url.endsWith("/bid")) {
            adRequests.add(body);
            System.out.println("[exchange] ad request " + body);
            try {
                String slot = new JSONObject(body).optString("slot_id");
                status = key == null || key.isEmpty() ? 401 : slot.contains("error") ? 500 : 200;
                reply = status == 200 ? bid(new JSONObject(body), key) : "";
            } catch (Exception e) {
                status = 400;
            }
        } else if (status == 200) {
            events.add(body);
            System.out.println("[exchange] event " + body);
        }
        answer(callback, status, reply);
    }

    // GET
    public static void send(String url, String key, ResponseCallback callback) {
        int status = status(url);
        if (status == 200) {
            trackerHits.add(url);
            System.out.println("[exchange] tracker hit " + url);
        }
        // A successful GET always hands back an empty body in this stub, whatever the address,
        // where a real client would pass on what the server returned.
        answer(callback, status, "");
    }

    public static int status(String url) {
        Uri uri = Uri.parse(url);
        if ("offline".equals(uri.getHost())) {
            return -1;
        }
        String status = url.contains("?") ? uri.getQueryParameter("status") : null;
        return status == null ? 200 : Integer.parseInt(status);
    }

    public static void answer(final ResponseCallback callback, final int status, final String reply) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (status == 200) callback.onSuccess(reply);
                else callback.onError(status);
            }
        });
    }

    // The bid for one request, in the JSON form AdResponseParser reads
    public static String bid(JSONObject request, String appId) throws Exception {
        String slot = request.optString("slot_id");
        if (slot.contains("nofill")) {
            return "{\"result\":{}}";
        }
        int width = request.optInt("width", 360), height = request.optInt("height", 640);
        String image = file("ad.png", "nath_ad_image.png", null);
        String q = "?slot=" + Uri.encode(slot);
        JSONObject ad = new JSONObject();
        ad.put("adId", "ad-" + slot + "-" + adRequests.size());
        ad.put("seat", "exchange");
        ad.put("appId", appId);
        ad.put("tagId", slot);
        ad.put("imageUrl", image);
        ad.put("buttonText", slot.contains("download") ? "" : "查看详情");
        JSONArray show = new JSONArray().put(TRACK + "show" + q), click = new JSONArray().put(TRACK + "click" + q);
        for (String name : new String[]{"impressionUrls", "showTrackUrls", "impressionTrackers"}) ad.put(name, show);
        for (String name : new String[]{"clickUrls", "clickTrackUrls", "clickTrackers"}) ad.put(name, click);
        JSONObject size = new JSONObject().put("url", image).put("width", width).put("height", height);
        if (slot.contains("download")) {
            ad.put("clickType", 1).put("actionMode", 1);
            ad.put("vastUrl", file("adapp.apk", null, "apk of " + slot));
            ad.put("app", new JSONObject().put("name", "示例应用").put("packageName", "com.example.adapp")
                    .put("value", "com.example.adapp").put("url", "adapp"));
            ad.put("downloadInfo", new JSONObject().put("fileName", "adapp").put("packageName", "com.example.adapp")
                    .put("startUrls", new JSONArray().put(TRACK + "download_start" + q))
                    .put("successUrls", new JSONArray().put(TRACK + "download_success" + q))
                    .put("installStartUrls", new JSONArray().put(TRACK + "install_start" + q))
                    .put("installSuccessUrls", new JSONArray().put(TRACK + "install_success" + q)));
        } else {
            ad.put("vastUrl", "http://localhost/landing/" + Uri.encode(slot));
        }
        if (slot.contains("deeplink")) {
            ad.put("deepLink", new JSONObject().put("url", "nathapp://open/" + Uri.encode(slot)).put("value", TRACK + "deeplink" + q));
        }
        if (slot.contains("html")) {
            ad.put("media", new JSONObject().put("htmlUrl", file("ad.html", null, "<html><body>Ad " + slot + "</body></html>")));
        } else if (slot.contains("video") || slot.contains("vast")) {
            ad.put("creative", new JSONObject().put("info", "video").put("title", "视频广告").put("summary", "Ad " + slot));
            JSONObject config = new JSONObject();
            if (slot.contains("vast")) {
                config.put("adXmlUrl", file("ad.xml", null, vast(slot, q)));
            } else {
                config.put("title", "视频广告").put("summary", "Ad " + slot).put("landingUrl", "http://localhost/landing/" + Uri.encode(slot))
                        .put("videoUrl", file("ad.mp4", "nath_ad_video.mp4", null)).put("coverImageUrl", image);
                for (String name : new String[]{"impressionUrls", "startUrls", "endUrls", "progressUrls", "clickUrls"}) {
                    config.put(name, new JSONArray().put(TRACK + name.replace("Urls", "") + q));
                }
            }
            ad.put("adData", new JSONObject().put("config", config));
        } else if (slot.contains("items")) {
            ad.put("creative", new JSONObject().put("items", new JSONArray().put(size)).put("medias", new JSONArray().put(size)));
        } else {
            ad.put("media", new JSONObject().put("imageUrl", image));
            ad.put("image", size);
        }
        return new JSONObject().put("result", new JSONObject().put("ad", ad)).toString();
    }

    public static String vast(String slot, String q) {
        StringBuilder tracking = new StringBuilder();
        for (String event : new String[]{"start", "firstQuartile", "midpoint", "thirdQuartile", "complete"}) {
            tracking.append("<Tracking event=\"").append(event).append("\">").append(TRACK).append(event).append(q.replace("&", "&amp;")).append("</Tracking>");
        }
        return "<VAST version=\"3.0\"><Ad id=\"" + slot + "\"><InLine><AdSystem>exchange</AdSystem><AdTitle>VAST " + slot
                + "</AdTitle><Advertiser>Example</Advertiser><Impression>" + TRACK + "impression" + q + "</Impression><Creatives><Creative><Linear>"
                + "<Duration>00:00:15</Duration><TrackingEvents>" + tracking + "</TrackingEvents><VideoClicks><ClickThrough>http://localhost/landing/"
                + slot + "</ClickThrough><ClickTracking>" + TRACK + "vast_click" + q + "</ClickTracking></VideoClicks><MediaFiles><MediaFile type=\"video/mp4\">"
                + file("ad.mp4", "nath_ad_video.mp4", null) + "</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";
    }

    // Writes a served file (an asset's copy or the given text) into the cache and gives its address
    public static String file(String name, String asset, String text) {
        Context context = AdSdkHelper.getAppContext();
        File file = new File(context.getCacheDir(), "exchange/" + name);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            if (asset == null) {
                out.write(text.getBytes("UTF-8"));
            } else {
                try (InputStream in = context.getAssets().open(asset)) {
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return Uri.fromFile(file).toString();
    }
}
