/*
 * Connects the mediation loader's AdSource interface to an ad unit: each load request goes to the
 * unit's createAdapter, and that result is returned unchanged.
 */
package ads.adunit;

import androidx.annotation.NonNull;

import sdk.mediation.ads.core.internal.lineitem.AdRequest;
import sdk.mediation.ads.core.internal.load.AdSource;

public class AdSourceAdapter implements AdSource {
    public final AdUnitBase baseAd;

    public AdSourceAdapter(AdUnitBase baseAd) {
        this.baseAd = baseAd;
    }

    @NonNull
    @Override
    public AdLoadResult load(AdRequest request) {
        return baseAd.createAdapter(request);
    }
}
