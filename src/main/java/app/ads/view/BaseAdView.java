/*
 * Holds state shared by ad views: context, response, listener, and a clicked flag that click
 * listeners use to send click tracks only once. Subclasses build their View in createView, each
 * reading the string argument in its own way; VideoAdView ignores it.
 */
package app.ads.view;

import android.content.Context;
import android.view.View;

import ads.exchange.AdEventListener;
import app.model.response.AdResponse;

public abstract class BaseAdView {
    public int index;

    public boolean clicked;
    /**
     * Set this before createView, since createView calls onAdLoaded while building.
     */
    public AdEventListener listener;

    public Context context;

    public AdResponse adData;

    public BaseAdView(Context context, AdResponse adData) {
        this.context = context;
        this.adData = adData;
    }

    public final void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    abstract public View createView(final String url);
}
