// Stand-in for the TaurusX mediation SDK: the size of an express (template) ad, in dp.
package com.taurusx.ads.core.api.ad.config;

public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
