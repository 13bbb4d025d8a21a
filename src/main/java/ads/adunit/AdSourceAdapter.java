package ads.adunit;

import androidx.annotation.NonNull;

import ads.loader.AdRequest;
import ads.source.AdSource;

/**
 * Hands each ad source request to the unit's createAdapter.
 */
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
