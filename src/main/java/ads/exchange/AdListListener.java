/*
 * Callback pair that delivers either a list of loaded native ads or one error.
 */
package ads.exchange;

import ads.exchange.core.nativeads.NativeAd;

import java.util.List;

public interface AdListListener {

    void onAdLoaded(List<NativeAd> ads);

    void onAdFailedToLoad(AdError error);

}
