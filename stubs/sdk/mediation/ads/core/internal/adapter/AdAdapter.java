// Stand-in for the TaurusX mediation core: one ad of a line item, loaded at once; it reports its impressions, clicks and closes to its loader.
package sdk.mediation.ads.core.internal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taurusx.ads.core.api.ad.config.AdConfig;
import com.taurusx.ads.core.api.ad.feedlist.Feed;
import com.taurusx.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.taurusx.ads.core.api.model.ILineItem;
import com.taurusx.ads.core.api.utils.ViewUtil;

import ads.listener.AdFeedListener;
import ads.listener.AdLoadListener;
import ads.loader.AdLoader;
import sdk.mediation.ads.core.internal.capping.ImpressionCapManager;
import sdk.mediation.ads.core.internal.lineitem.AdRequest;

public abstract class AdAdapter {
    public Context context;
    public AdRequest lineItem;
    public AdLoader<?> loader;
    public NetworkConfigs networkConfigs;
    public AdConfig adConfig;

    public ILineItem getLineItem() {
        return lineItem;
    }

    public void setNetworkConfigs(NetworkConfigs networkConfigs) {
        this.networkConfigs = networkConfigs;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public static final int SHOWN = 0, CLICKED = 1, CLOSED = 2;

    // The ad's view: the word "Ad" on a solid colour, with a close mark; its first time on screen is the impression
    public View newAdView(Context context, final Feed feed) {
        final FrameLayout view = new FrameLayout(context);
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(0xFFFFC107);
        ad.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        ad.setOnClickListener(v -> report(CLICKED, feed));
        TextView close = new TextView(context);
        close.setText("\u00D7");
        close.setTextColor(Color.BLACK);
        close.setPadding(16, 0, 16, 0);
        close.setOnClickListener(v -> {
            ViewUtil.removeFromParent(view);
            report(CLOSED, feed);
        });
        view.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                v.post(() -> report(SHOWN, feed));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public AdLoadListener listener() {
        return loader != null ? loader.listener : null;
    }

    // An impression counts against the line item's cap and pace; each event goes to the loader's listener
    public void report(int event, Feed feed) {
        if (event == SHOWN) ImpressionCapManager.getInstance().onImpression(lineItem);
        AdLoadListener listener = listener();
        if (listener == null) return;
        String id = lineItem.getLineItemId();
        AdFeedListener feedListener = loader.feed ? (AdFeedListener) listener : null;
        if (event == SHOWN) {
            if (feedListener != null) feedListener.onFeedShown(id, feed); else listener.onAdShown(id);
        } else if (event == CLICKED) {
            if (feedListener != null) feedListener.onFeedClicked(id, feed); else listener.onAdClicked(id);
        } else {
            if (feedListener != null) feedListener.onFeedClosed(id, feed); else listener.onAdClosed(id);
        }
    }
}
