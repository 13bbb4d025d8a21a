/*
 * Callbacks for an ad's lifecycle: load result, display, click and close.
 */
package ads.exchange;

public interface AdEventListener {

    void onAdLoaded();

    void onAdFailedToLoad(AdError error);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

}
