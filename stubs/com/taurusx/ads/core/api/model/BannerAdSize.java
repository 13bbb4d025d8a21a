// Stand-in for the TaurusX mediation SDK: banner sizes (SMART_BANNER is deprecated).
package com.taurusx.ads.core.api.model;

public enum BannerAdSize {
    BANNER_320_50, BANNER_300_250, SMART_BANNER
}
