// Stand-in for the TaurusX mediation SDK: the base of a network's interstitial or rewarded adapter; here the network itself.
package com.taurusx.ads.core.custom;

import sdk.mediation.ads.core.internal.adapter.InterstitialAdapter;

public class CustomInterstitial extends InterstitialAdapter {
}
