// Stand-in for the TaurusX mediation SDK: an ad unit's config as the app sees it.
package com.taurusx.ads.core.api.model;

public interface IAdUnit {
}
