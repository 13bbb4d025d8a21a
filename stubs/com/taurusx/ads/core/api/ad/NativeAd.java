// Stand-in for the TaurusX mediation SDK: a native or banner ad that draws a placeholder into its container when loaded.
package com.taurusx.ads.core.api.ad;

import android.content.Context;
import android.view.ViewGroup;

public class NativeAd extends BaseAd {
    public ViewGroup container;

    public NativeAd(Context context) {
        super(context);
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    @Override
    protected void onLoaded() {
        if (container != null) {
            container.removeAllViews();
            container.addView(placeholder(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (listener != null) listener.onAdShown();
    }
}
