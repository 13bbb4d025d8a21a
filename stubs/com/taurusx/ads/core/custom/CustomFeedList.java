// Stand-in for the TaurusX mediation SDK: the base of a network's feed-list adapter; here the network itself, giving count placeholder feeds.
package com.taurusx.ads.core.custom;

import com.taurusx.ads.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.taurusx.ads.core.api.ad.nativead.layout.MultiStyleNativeAdLayout;
import com.taurusx.ads.core.api.ad.nativead.layout.NativeAdLayout;

import sdk.mediation.ads.core.internal.adapter.FeedListAd;

public class CustomFeedList extends FeedListAd {
    // The last layout given; the placeholder views draw the same in any layout
    public Object layout;

    public void setCount(int count) {
        this.count = count;
    }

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
