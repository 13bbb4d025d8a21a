/*
 * A lazily created singleton that sends each stage as an event through EventReporter with the
 * application context. It wraps the id in a new AdResponse with only adId set here.
 */
package app.ads.sdk.core;

import ads.exchange.AdSdkHelper;
import app.ads.tracking.EventReporter;
import app.model.response.AdResponse;

/**
 * Reports the stages of an interstitial by ad id as events.
 */
public class AdReporter {
    public static AdReporter instance;

    /**
     * synchronized so two threads calling first cannot each create an instance.
     */
    public static synchronized AdReporter getInstance() {
        if (instance == null) {
            instance = new AdReporter();
        }
        return instance;
    }

    /**
     * Example: reportClose("42") sends action "ad_close" for ad id "42".
     */
    public void report(String action, String adId) {
        AdResponse ad = new AdResponse();
        ad.adId = adId;
        EventReporter.reportEvent(AdSdkHelper.getAppContext(), action, ad);
    }

    public void reportImpression(String adId) {
        report("ad_impression", adId);
    }

    public void reportExposure(String adId) {
        report("ad_exposure", adId);
    }

    public void reportComplete(String adId) {
        report("ad_complete", adId);
    }

    public void reportClose(String adId) {
        report("ad_close", adId);
    }
}
