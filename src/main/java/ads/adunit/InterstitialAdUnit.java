/*
 * Full-screen ad unit that accepts only line items whose AdType equals the type it was built with
 * (Interstitial by default, RewardedVideo for RewardedAdUnit). For a matching line item,
 * createAdapter builds an adapter through AdapterFactory, gives it the unit's network and ad
 * configs, and returns it in an AdLoadResult. A mismatched type, or a factory result that is not
 * an InterstitialAdapter, returns an INVALID_REQUEST error instead.
 */
package ads.adunit;

import android.content.Context;

import androidx.annotation.NonNull;

import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.model.AdType;

import sdk.mediation.ads.core.internal.adapter.AdAdapter;
import sdk.mediation.ads.core.internal.adapter.InterstitialAdapter;
import sdk.mediation.ads.core.internal.factory.AdapterFactory;
import sdk.mediation.ads.core.internal.lineitem.AdRequest;
import sdk.mediation.ads.core.internal.load.AdSource;

/**
 * Full-screen unit that accepts line items of one type (Interstitial here); it plays with sound.
 */
public class InterstitialAdUnit extends AdUnitBase<InterstitialAdapter> {
    public final AdType lineItemType;

    public InterstitialAdUnit(Context context) {
        this(context, AdType.Interstitial);
    }

    public InterstitialAdUnit(Context context, AdType lineItemType) {
        super(context);
        this.lineItemType = lineItemType;
        // The log tag is the type's name, so each subclass logs under its own type.
        logTag = lineItemType.getName();
    }

    @NonNull
    @Override
    public AdSource.AdLoadResult createAdapter(AdRequest lineItem) {
        AdSource.AdLoadResult result = new AdSource.AdLoadResult<>();
        // For a wrong type the factory is never called, so adapter is null, the instanceof check
        // fails and the error branch runs.
        AdAdapter adapter = lineItem.getAdType() == lineItemType ? AdapterFactory.create(context, lineItem) : null;
        if (adapter instanceof InterstitialAdapter) {
            result.adapter = adapter;
            adapter.setNetworkConfigs(networkConfigs);
            adapter.setAdConfig(adConfig);
        } else {
            // The error text names both the line item's type and the unit's type.
            result.error = AdError.INVALID_REQUEST().appendError("LineItem AdType[" + lineItem.getAdType().getName()
                    + "] Can't Be Used In " + lineItemType.getName());
        }
        return result;
    }
}
