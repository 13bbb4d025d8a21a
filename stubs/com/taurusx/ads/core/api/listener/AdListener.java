// Stand-in for the TaurusX mediation SDK (outside code, not on a public registry): an ad's life-cycle callbacks.
package com.taurusx.ads.core.api.listener;

public interface AdListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdError error);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();
}
