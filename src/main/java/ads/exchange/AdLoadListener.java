/*
 * Callback pair that delivers either one loaded native ad or the error that stopped it.
 */
package ads.exchange;

import ads.exchange.core.nativeads.NativeAd;

public interface AdLoadListener {

    void onAdLoaded(NativeAd ad);

    void onAdFailedToLoad(AdError error);

}
