// Stand-in for the TaurusX mediation core: loads an ad unit's line items through an AdSource until it holds enough ads, at once on the main looper.
package ads.loader;

import android.os.Handler;
import android.os.Looper;

import com.taurusx.ads.core.api.listener.AdError;

import java.util.ArrayList;
import java.util.List;

import ads.config.AdUnit;
import ads.listener.AdFeedListener;
import ads.listener.AdLoadListener;
import sdk.mediation.ads.core.internal.adapter.AdAdapter;
import sdk.mediation.ads.core.internal.lineitem.AdRequest;
import sdk.mediation.ads.core.internal.load.AdSource;

public abstract class AdLoader<T extends AdAdapter> {
    public AdUnit adUnit;
    public final AdSource source;
    // How many loaded ads end a load
    public final int wanted;
    public final List<T> adapters = new ArrayList<>();
    public AdLoadListener listener;
    public boolean feed;
    public boolean loading;

    public AdLoader(AdUnit adUnit, AdSource source, int wanted) {
        this.adUnit = adUnit;
        this.source = source;
        this.wanted = wanted;
    }

    public boolean isReady() {
        return !adapters.isEmpty();
    }

    public AdAdapter getReadyAdapter() {
        return adapters.isEmpty() ? null : adapters.get(0);
    }

    public List<T> getAdapterList() {
        return adapters;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
        feed = false;
    }

    public void setFeedListener(AdFeedListener listener) {
        this.listener = listener;
        feed = true;
    }

    public void setAdUnit(AdUnit adUnit) {
        this.adUnit = adUnit;
    }

    // Line items in order; each refusal is kept, the last one is the load's error when no ad loads
    public void reload() {
        loading = true;
        List<T> loaded = new ArrayList<>();
        AdError error = AdError.NO_FILL();
        for (AdRequest lineItem : adUnit.lineItems) {
            if (loaded.size() >= wanted) break;
            AdSource.AdLoadResult<T> result = source.load(lineItem);
            if (result.adapter != null) {
                result.adapter.loader = this;
                loaded.add(result.adapter);
            } else {
                error = result.error;
            }
        }
        AdError failure = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            adapters.clear();
            adapters.addAll(loaded);
            if (listener == null) return;
            if (loaded.isEmpty()) {
                listener.onAdLoadFailed(adUnit.id, failure);
            } else {
                listener.onAdLoaded(adUnit.id);
            }
        });
    }

    public void destroy() {
        adapters.clear();
        listener = null;
    }
}
