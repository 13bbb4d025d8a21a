// Stand-in for the TaurusX mediation core: makes the network adapter of a line item (none for a unit-only format).
package sdk.mediation.ads.core.internal.factory;

import android.content.Context;

import com.taurusx.ads.core.custom.CustomBanner;
import com.taurusx.ads.core.custom.CustomFeedList;
import com.taurusx.ads.core.custom.CustomInterstitial;
import com.taurusx.ads.core.custom.CustomNative;

import sdk.mediation.ads.core.internal.adapter.AdAdapter;
import sdk.mediation.ads.core.internal.lineitem.AdRequest;

public class AdapterFactory {
    public static AdAdapter create(Context context, AdRequest request) {
        AdAdapter adapter;
        switch (request.getAdType()) {
            case Banner: adapter = new CustomBanner(); break;
            case Native: adapter = new CustomNative(); break;
            case FeedList: adapter = new CustomFeedList(); break;
            case Interstitial:
            case RewardedVideo: adapter = new CustomInterstitial(); break;
            default: return null;
        }
        adapter.context = context;
        adapter.lineItem = request;
        return adapter;
    }
}
