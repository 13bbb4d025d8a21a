// Stand-in for the TaurusX mediation SDK: the layout a native ad is drawn in (the placeholder ignores it).
package com.taurusx.ads.core.api.ad.nativead.layout;

public class NativeAdLayout {
}
