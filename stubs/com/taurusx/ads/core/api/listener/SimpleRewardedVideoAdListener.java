// Stand-in for the TaurusX mediation SDK: a rewarded-video listener that does nothing by default.
package com.taurusx.ads.core.api.listener;

import com.taurusx.ads.core.api.ad.RewardedVideoAd;

public class SimpleRewardedVideoAdListener implements RewardedVideoAdListener {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onVideoStarted() {
    }

    @Override
    public void onVideoCompleted() {
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem item) {
    }

    @Override
    public void onRewardFailed() {
    }
}
