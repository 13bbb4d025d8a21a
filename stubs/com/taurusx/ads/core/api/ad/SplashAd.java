// Stand-in for the TaurusX mediation SDK: a splash ad that draws a placeholder into its container, shows, and closes after its countdown.
package com.taurusx.ads.core.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd extends BaseAd {
    public static final long SHOW_MILLIS = 3000;

    public SplashAd(Context context) {
        super(context);
    }

    @Override
    protected void onLoaded() {
        showPlaceholder(ViewGroup.LayoutParams.MATCH_PARENT);
        post(() -> {
            if (listener != null) listener.onAdShown();
        });
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) listener.onAdClosed();
        }, SHOW_MILLIS);
    }
}
