// Stand-in for the TaurusX mediation core: fetches an ad unit's config; the answer (none for an unknown ad type) comes at once on the main looper.
package ads.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdUnitLoader {
    public interface AdUnitLoadCallback {
        void onAdUnitLoaded(AdUnit adUnit);
    }

    private static final AdUnitLoader INSTANCE = new AdUnitLoader();
    public int requests;

    public static AdUnitLoader getInstance() {
        return INSTANCE;
    }

    public void load(Context context, String adUnitId, AdUnitLoadCallback callback) {
        requests++;
        AdUnit adUnit = AdUnit.create(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdUnitLoaded(adUnit.unknownType == null ? adUnit : null));
    }
}
