/*
 * Network callback for SplashAd.loadAd. Both paths first clear the loading flag so a new loadAd
 * can run. A reply is parsed into an AdResponse, tagged with the SDK app id and this request's id,
 * and bound to the splash view; failures go to the splash view's listener.
 */
package ads.exchange;

import ads.exchange.core.AdSdkCore;
import ads.exchange.core.ErrorFactory;
import ads.exchange.protocol.response.AdResponseParser;
import app.model.response.AdResponse;
import app.net.RequestSender;
import app.util.Logger;
import org.json.JSONObject;

/**
 * Parses the splash reply and binds it to the splash view; no ad is a no fill.
 */
public class SplashResultHandler implements RequestSender.ResponseCallback {
    public final SplashAd ad;

    public SplashResultHandler(SplashAd ad) {
        this.ad = ad;
    }

    @Override
    public void onSuccess(String msg) {
        SplashAd.resetLoading(ad);
        // The splash view's listener is the relay to the app's listener, so failures reach the app
        // if it has set one.
        AdEventListener listener = SplashAd.getSplashView(ad).listener;
        try {
            // Any exception while parsing or binding is caught below and reported as an unknown
            // error.
            AdResponse response = AdResponseParser.parse(new JSONObject(msg)).getResult().getAd();
            Logger.debug("ExchangeSplashAd", "Splash Result: " + msg);
            if (response == null) {
                listener.onAdFailedToLoad(ErrorFactory.fromCode(204));
                return;
            }
            // sessionId reuses the requestId that was also sent in the ad_request event.
            response.clientId = AdSdkCore.getInstance().appId;
            response.sessionId = SplashAd.getRequestId(ad);
            SplashAd.getSplashView(ad).bindResponse(response);
        } catch (Exception e) {
            listener.onAdFailedToLoad(AdError.unknownError("Parse Result Exception"));
        }
    }

    @Override
    public void onError(int code) {
        SplashAd.resetLoading(ad);
        // The code is mapped through ErrorFactory: 204 is no fill, -1 a network error, 500 and
        // above a server error.
        SplashAd.getSplashView(ad).listener.onAdFailedToLoad(ErrorFactory.fromCode(code));
    }
}
