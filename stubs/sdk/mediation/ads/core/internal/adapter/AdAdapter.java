// Stand-in for the TaurusX mediation core: one ad of a line item, loaded at once; it reports its impressions, clicks and closes to its loader.
package sdk.mediation.ads.core.internal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.taurusx.ads.core.api.ad.config.AdConfig;
import com.taurusx.ads.core.api.ad.feedlist.Feed;
import com.taurusx.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.taurusx.ads.core.api.model.ILineItem;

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

    // The ad's view: the word "Ad" on a solid colour; its first time on screen is the impression, a tap the click
    public View newAdView(Context context, final Feed feed) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFC107);
        view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        view.setOnClickListener(v -> onClicked(feed));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                v.post(() -> onShown(feed));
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

    public void onShown(Feed feed) {
        ImpressionCapManager.getInstance().onImpression(lineItem);
        AdLoadListener listener = listener();
        if (listener == null) return;
        if (loader.feed) {
            ((AdFeedListener) listener).onFeedShown(lineItem.getLineItemId(), feed);
        } else {
            listener.onAdShown(lineItem.getLineItemId());
        }
    }

    public void onClicked(Feed feed) {
        AdLoadListener listener = listener();
        if (listener == null) return;
        if (loader.feed) {
            ((AdFeedListener) listener).onFeedClicked(lineItem.getLineItemId(), feed);
        } else {
            listener.onAdClicked(lineItem.getLineItemId());
        }
    }
}
