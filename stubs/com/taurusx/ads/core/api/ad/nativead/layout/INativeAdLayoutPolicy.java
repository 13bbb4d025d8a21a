// Stand-in for the TaurusX mediation SDK: picks a native layout per ad.
package com.taurusx.ads.core.api.ad.nativead.layout;

public interface INativeAdLayoutPolicy {
}
