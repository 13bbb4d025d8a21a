// Stand-in for the TaurusX mediation core: a native ad; each view asked for is a new placeholder.
package sdk.mediation.ads.core.internal.adapter;

import android.content.Context;
import android.view.View;

import com.taurusx.ads.core.api.ad.nativead.layout.NativeAdLayout;

public abstract class NativeAdapter extends AdAdapter {
    public View innerGetAdView() {
        return newAdView(context, null);
    }

    public View innerGetAdView(NativeAdLayout layout) {
        return newAdView(context, null);
    }

    public View innerGetAdView(Context context) {
        return newAdView(context, null);
    }

    public View innerGetAdView(Context context, NativeAdLayout layout) {
        return newAdView(context, null);
    }
}
