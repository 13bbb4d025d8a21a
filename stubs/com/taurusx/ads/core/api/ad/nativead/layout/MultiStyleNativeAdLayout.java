// Stand-in for the TaurusX mediation SDK: a set of native layouts to choose from.
package com.taurusx.ads.core.api.ad.nativead.layout;

public class MultiStyleNativeAdLayout {
}
