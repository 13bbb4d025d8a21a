// Stand-in for the TaurusX mediation core: loads every line item at once and keeps all that load.
package ads.loader;

import ads.config.AdUnit;
import sdk.mediation.ads.core.internal.adapter.AdAdapter;
import sdk.mediation.ads.core.internal.load.AdSource;

public class HeAdLoader<T extends AdAdapter> extends AdLoader<T> {
    public HeAdLoader(AdUnit adUnit, AdSource source) {
        super(adUnit, source, Integer.MAX_VALUE);
    }
}
