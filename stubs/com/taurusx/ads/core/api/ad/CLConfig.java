// Stand-in for the TaurusX mediation SDK: the cache-list (CL) setting of an ad unit, on while a cache count is set.
package com.taurusx.ads.core.api.ad;

public class CLConfig {
    public int cacheCount;

    public void setCacheCount(int cacheCount) {
        this.cacheCount = cacheCount;
    }

    public boolean isEnable() {
        return cacheCount > 0;
    }
}
