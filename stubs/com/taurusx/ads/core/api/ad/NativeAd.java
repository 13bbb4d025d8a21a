// Stand-in for the TaurusX mediation SDK: a native or banner ad that draws a placeholder into its container when loaded.
package com.taurusx.ads.core.api.ad;

import android.content.Context;
import android.view.ViewGroup;

public class NativeAd extends BaseAd {
    public NativeAd(Context context) {
        super(context);
    }

    @Override
    protected void onLoaded() {
        showPlaceholder(ViewGroup.LayoutParams.WRAP_CONTENT);
        if (listener != null) listener.onAdShown();
    }
}
