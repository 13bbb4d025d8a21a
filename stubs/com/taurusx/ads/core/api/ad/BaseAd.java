// Stand-in for the TaurusX mediation SDK: the common part of its ad units (loads at once on the main looper; an empty unit id fails to load).
package com.taurusx.ads.core.api.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.AdListener;

public abstract class BaseAd {
    protected final Context context;
    protected String adUnitId;
    protected AdListener listener;
    protected boolean loaded;
    // Where a view ad (splash, native, banner) draws itself
    protected ViewGroup container;

    public BaseAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setADListener(AdListener listener) {
        this.listener = listener;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public boolean isReady() {
        return loaded;
    }

    public void loadAd() {
        post(() -> {
            loaded = adUnitId != null && !adUnitId.isEmpty();
            if (!loaded) {
                if (listener != null) listener.onAdFailedToLoad(AdError.INVALID_REQUEST().appendError("empty ad unit id"));
                return;
            }
            onLoaded();
            if (listener != null) listener.onAdLoaded();
        });
    }

    // What a loaded ad does at once (a view ad shows itself)
    protected void onLoaded() {
    }

    protected static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // Puts the placeholder creative into the container, if one is set
    protected void showPlaceholder(int height) {
        if (container != null) {
            container.removeAllViews();
            container.addView(placeholder(), ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
    }

    // The placeholder creative: a solid block with the word "Ad"
    protected View placeholder() {
        TextView v = new TextView(context);
        v.setText("Ad");
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.parseColor("#546E7A"));
        v.setMinHeight(120);
        return v;
    }
}
