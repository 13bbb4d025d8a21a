// Stand-in for the TaurusX mediation SDK: per-network settings handed to the adapters.
package com.taurusx.ads.core.api.ad.networkconfig;

public class NetworkConfigs {
}
