// Stand-in for the TaurusX mediation SDK: the SDK's entry point, initialised once by the app.
package com.taurusx.ads.core.api;

import android.content.Context;

public class TaurusXAds {
    private static final TaurusXAds DEFAULT = new TaurusXAds();

    private Context context;
    private String appId;

    public static TaurusXAds getDefault() {
        return DEFAULT;
    }

    public void init(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    public boolean isInited() {
        return context != null && appId != null && !appId.isEmpty();
    }

    public String getAppId() {
        return appId;
    }

    public Context getContext() {
        return context;
    }
}
