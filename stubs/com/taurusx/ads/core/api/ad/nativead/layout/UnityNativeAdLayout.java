// Stand-in for the TaurusX mediation SDK: a native layout described from Unity, turned into an Android one.
package com.taurusx.ads.core.api.ad.nativead.layout;

import android.content.Context;

public class UnityNativeAdLayout {
    public NativeAdLayout toNativeAdLayout(Context context) {
        return new NativeAdLayout();
    }
}
