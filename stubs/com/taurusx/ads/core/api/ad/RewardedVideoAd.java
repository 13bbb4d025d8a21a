// Stand-in for the TaurusX mediation SDK: a rewarded video ad unit (loads at once, plays as a sequence of callbacks).
package com.taurusx.ads.core.api.ad;

import android.content.Context;

import com.taurusx.ads.core.api.listener.RewardedVideoAdListener;

public class RewardedVideoAd extends InterstitialAd {
    /** The reward a finished video grants. */
    public static class RewardItem {
        private final String type;
        private final int amount;

        public RewardItem(String type, int amount) {
            this.type = type;
            this.amount = amount;
        }

        public String getType() {
            return type;
        }

        public int getAmount() {
            return amount;
        }

        @Override
        public String toString() {
            return "RewardItem{type=" + type + ", amount=" + amount + "}";
        }
    }

    public RewardedVideoAd(Context context) {
        super(context);
    }

    // shown, started, completed, rewarded, closed
    @Override
    protected void play() {
        if (!(listener instanceof RewardedVideoAdListener)) {
            super.play();
            return;
        }
        RewardedVideoAdListener l = (RewardedVideoAdListener) listener;
        l.onAdShown();
        l.onVideoStarted();
        l.onVideoCompleted();
        l.onRewarded(new RewardItem("coin", 1));
        l.onAdClosed();
    }
}
