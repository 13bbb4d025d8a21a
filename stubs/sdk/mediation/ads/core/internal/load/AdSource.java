// Stand-in for the TaurusX mediation core: where a loader gets the adapter of a line item.
package sdk.mediation.ads.core.internal.load;

import com.taurusx.ads.core.api.listener.AdError;

import sdk.mediation.ads.core.internal.adapter.AdAdapter;
import sdk.mediation.ads.core.internal.lineitem.AdRequest;

public interface AdSource {
    AdLoadResult load(AdRequest request);

    // Either the adapter or the error
    class AdLoadResult<T extends AdAdapter> {
        public T adapter;
        public AdError error;
    }
}
