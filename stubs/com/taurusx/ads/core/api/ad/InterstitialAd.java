// Stand-in for the TaurusX mediation SDK: a full-screen ad; show reports shown, then closed.
package com.taurusx.ads.core.api.ad;

import android.content.Context;

public class InterstitialAd extends BaseAd {

    public InterstitialAd(Context context) {
        super(context);
    }

    // Plays once; the ad must be loaded again after it closed
    public void show() {
        post(() -> {
            if (!loaded) return;
            loaded = false;
            play();
        });
    }

    protected void play() {
        if (listener != null) {
            listener.onAdShown();
            listener.onAdClosed();
        }
    }
}
