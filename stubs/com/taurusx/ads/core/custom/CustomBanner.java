// Stand-in for the TaurusX mediation SDK: the base of a network's banner adapter; here the network itself, showing a placeholder.
package com.taurusx.ads.core.custom;

import sdk.mediation.ads.core.internal.adapter.BannerAdBase;

public class CustomBanner extends BannerAdBase {
}
