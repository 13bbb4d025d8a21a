// Stand-in for the TaurusX mediation core: counts each line item's impressions against its cap and pace.
package sdk.mediation.ads.core.internal.capping;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import sdk.mediation.ads.core.internal.lineitem.AdRequest;

public class ImpressionCapManager {
    private static final ImpressionCapManager INSTANCE = new ImpressionCapManager();
    public final Map<String, Integer> counts = new HashMap<>();
    public final Map<String, Long> lastShown = new HashMap<>();

    public static ImpressionCapManager getInstance() {
        return INSTANCE;
    }

    public boolean isOverImpCap(AdRequest request) {
        Integer count = counts.get(request.id);
        return request.impCap > 0 && count != null && count >= request.impCap;
    }

    public boolean isInImpPace(AdRequest request) {
        Long last = lastShown.get(request.id);
        return request.impPace > 0 && last != null && SystemClock.uptimeMillis() - last < request.impPace;
    }

    public void onImpression(AdRequest request) {
        Integer count = counts.get(request.id);
        counts.put(request.id, count == null ? 1 : count + 1);
        lastShown.put(request.id, SystemClock.uptimeMillis());
    }
}
