// Stand-in for the TaurusX mediation SDK: one line item (network placement) of an ad unit.
package com.taurusx.ads.core.api.model;

public interface ILineItem {
}
