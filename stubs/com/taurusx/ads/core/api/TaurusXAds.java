// Stand-in for the TaurusX mediation SDK: the SDK's entry point, initialised once by the app; its start-up ends on the main looper.
package com.taurusx.ads.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TaurusXAds {
    private static final TaurusXAds DEFAULT = new TaurusXAds();

    private String appId;
    private boolean inited;

    public static TaurusXAds getDefault() {
        return DEFAULT;
    }

    // The app id is kept at once; a unit loaded before the start-up ends sees an SDK not yet initialised
    public void init(Context context, String appId) {
        this.appId = appId;
        inited = false;
        new Handler(Looper.getMainLooper()).post(() -> inited = appId != null && !appId.isEmpty());
    }

    public boolean isInited() {
        return inited;
    }

    public String getAppId() {
        return appId;
    }
}
