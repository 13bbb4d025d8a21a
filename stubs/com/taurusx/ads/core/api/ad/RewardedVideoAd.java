// Stand-in for the TaurusX mediation SDK: a rewarded video ad unit (loads at once, plays as a sequence of callbacks).
package com.taurusx.ads.core.api.ad;

public class RewardedVideoAd {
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
}
