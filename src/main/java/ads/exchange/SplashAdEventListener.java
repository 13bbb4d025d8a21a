/*
 * Relay that the SplashAd constructor sets as the SplashView's listener. Each callback reads the
 * SplashAd's current listener and, if one is set, calls the same method on it.
 */
package ads.exchange;

/**
 * Hands the splash view's events on to the listener the app set on the SplashAd.
 */
public class SplashAdEventListener implements AdEventListener {
    public final SplashAd ad;

    public SplashAdEventListener(SplashAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdLoaded() {
        // The listener is read when the event happens, so a setListener call after construction
        // still takes effect; with no listener set, events are dropped.
        if (SplashAd.getListener(ad) != null) SplashAd.getListener(ad).onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        if (SplashAd.getListener(ad) != null) SplashAd.getListener(ad).onAdFailedToLoad(error);
    }

    @Override
    public void onAdShown() {
        if (SplashAd.getListener(ad) != null) SplashAd.getListener(ad).onAdShown();
    }

    @Override
    public void onAdClicked() {
        if (SplashAd.getListener(ad) != null) SplashAd.getListener(ad).onAdClicked();
    }

    @Override
    public void onAdClosed() {
        if (SplashAd.getListener(ad) != null) SplashAd.getListener(ad).onAdClosed();
    }
}
