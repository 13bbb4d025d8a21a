// Stand-in for the TaurusX mediation SDK: one ad of a feed list; its view is a placeholder.
package com.taurusx.ads.core.api.ad.feedlist;

import android.view.View;

import com.taurusx.ads.core.api.ad.nativead.layout.NativeAdLayout;

import sdk.mediation.ads.core.internal.adapter.FeedListAd;

public class Feed {
    public final FeedListAd ad;

    public Feed(FeedListAd ad) {
        this.ad = ad;
    }

    public View getView() {
        return ad.newAdView(ad.context, this);
    }

    public View getView(NativeAdLayout layout) {
        return getView();
    }

    @Override
    public String toString() {
        return "Feed " + ad.feeds.indexOf(this) + " of " + ad.lineItem.getLineItemName();
    }
}
