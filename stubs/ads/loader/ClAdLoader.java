// Stand-in for the TaurusX mediation core: keeps as many ads ready as the CL config's cache count.
package ads.loader;

import com.taurusx.ads.core.api.ad.CLConfig;

import ads.config.AdUnit;
import sdk.mediation.ads.core.internal.adapter.AdAdapter;
import sdk.mediation.ads.core.internal.load.AdSource;

public class ClAdLoader<T extends AdAdapter> extends AdLoader<T> {
    public ClAdLoader(AdUnit adUnit, CLConfig clConfig, AdSource source) {
        super(adUnit, source, clConfig.cacheCount);
    }
}
