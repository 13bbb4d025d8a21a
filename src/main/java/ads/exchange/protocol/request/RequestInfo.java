package ads.exchange.protocol.request;

import android.content.Context;
import ads.exchange.core.AdSdkCore;

public class RequestInfo {
    // The ad server's address; the setting "ads.exchange.server" points it elsewhere
    public static String getRequestUrl(Context context) {
        return System.getProperty("ads.exchange.server", "http://localhost/exchange/bid");
    }

    // Requests are keyed with the app id the SDK was initialised with
    public static String getRequestKey() {
        return AdSdkCore.getInstance().appId;
    }
}
