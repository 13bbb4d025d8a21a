package app.ads.view;

import android.content.Context;
import android.view.View;

import ads.exchange.AdEventListener2;
import app.model.response.AdResponse;

public abstract class BaseAdView {
    public int index;

    public boolean clicked;
    public AdEventListener2 listener;

    public Context context;

    public AdResponse adData;

    public BaseAdView(Context context, AdResponse adData) {
        this.context = context;
        this.adData = adData;
    }

    public final void setAdListener(AdEventListener2 listener) {
        this.listener = listener;
    }

    abstract public View createView(final String imageUrl);
}
