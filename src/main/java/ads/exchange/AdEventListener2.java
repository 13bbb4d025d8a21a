package ads.exchange;

/**
 * Ad lifecycle callbacks called by SplashView and the banner renderers.
 */
public interface AdEventListener2 {

    void onAdLoaded();

    void onAdFailedToLoad(AdError2 error);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

}
