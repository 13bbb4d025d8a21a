// Stand-in for the TaurusX mediation SDK: the base of a network's native adapter; here the network itself, showing a placeholder.
package com.taurusx.ads.core.custom;

import com.taurusx.ads.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.taurusx.ads.core.api.ad.nativead.layout.MultiStyleNativeAdLayout;
import com.taurusx.ads.core.api.ad.nativead.layout.NativeAdLayout;

import sdk.mediation.ads.core.internal.adapter.NativeAdapter;

public class CustomNative extends NativeAdapter {
    // The last layout given; the placeholder view draws the same in any layout
    public Object layout;

    public void setNativeAdLayout(NativeAdLayout layout) {
        if (layout != null) this.layout = layout;
    }

    public void setNativeAdLayout(INativeAdLayoutPolicy layout) {
        if (layout != null) this.layout = layout;
    }

    public void setNativeAdLayout(MultiStyleNativeAdLayout layout) {
        if (layout != null) this.layout = layout;
    }
}
