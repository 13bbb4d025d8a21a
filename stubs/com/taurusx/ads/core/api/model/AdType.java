// Stand-in for the TaurusX mediation SDK: the ad formats of units and line items.
package com.taurusx.ads.core.api.model;

public enum AdType {
    FeedList, MixFullScreen, MixView, Banner, Native, Interstitial, RewardedVideo;

    public String getName() {
        return name();
    }
}
