// Stand-in for the TaurusX mediation SDK: per-unit ad settings handed to the network adapters.
package com.taurusx.ads.core.api.ad.config;

public class AdConfig {
    public boolean muted;
    public AdSize expressAdSize;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setExpressAdSize(AdSize expressAdSize) {
        this.expressAdSize = expressAdSize;
    }

    public AdSize getExpressAdSize() {
        return expressAdSize;
    }
}
