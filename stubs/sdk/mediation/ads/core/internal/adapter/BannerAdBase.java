// Stand-in for the TaurusX mediation core: a banner ad; its view is one placeholder.
package sdk.mediation.ads.core.internal.adapter;

import android.view.View;

public abstract class BannerAdBase extends AdAdapter {
    public View view;

    public View innerGetAdView() {
        if (view == null) {
            view = newAdView(context, null);
        }
        return view;
    }
}
