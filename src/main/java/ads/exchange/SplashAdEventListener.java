package ads.exchange;

/**
 * Hands the splash view's events on to the listener the app set on the SplashAd2.
 */
public class SplashAdEventListener implements AdEventListener2 {
    public final SplashAd2 ad;

    public SplashAdEventListener(SplashAd2 ad) {
        this.ad = ad;
    }

    @Override
    public void onAdLoaded() {
        if (SplashAd2.getListener(ad) != null) SplashAd2.getListener(ad).onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(AdError2 error) {
        if (SplashAd2.getListener(ad) != null) SplashAd2.getListener(ad).onAdFailedToLoad(error);
    }

    @Override
    public void onAdShown() {
        if (SplashAd2.getListener(ad) != null) SplashAd2.getListener(ad).onAdShown();
    }

    @Override
    public void onAdClicked() {
        if (SplashAd2.getListener(ad) != null) SplashAd2.getListener(ad).onAdClicked();
    }

    @Override
    public void onAdClosed() {
        if (SplashAd2.getListener(ad) != null) SplashAd2.getListener(ad).onAdClosed();
    }
}
