// Stand-in for the TaurusX mediation core: a waterfall, line items in order until one ad loads.
package ads.loader;

import ads.config.AdUnit;
import sdk.mediation.ads.core.internal.adapter.AdAdapter;
import sdk.mediation.ads.core.internal.load.AdSource;

public class NormalAdLoader<T extends AdAdapter> extends AdLoader<T> {
    public NormalAdLoader(AdUnit adUnit, AdSource source) {
        super(adUnit, source, 1);
    }
}
