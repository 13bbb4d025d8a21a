/*
 * Puts one full-screen ad on screen, choosing among Banner, Native, FeedList and Interstitial line
 * items. createAdapter builds the adapter for each line item and hands it the layout fields as
 * they stand at that moment. showAd and showNative post a ShowAdTask to the main thread, which
 * shows the current ad. The three layout setters clear one another, so the last one called wins.
 * onAdClosed passes only Interstitial and unknown closes to the base class; the static forwarders
 * reach the base handler through superOnAdClosed.
 */
package ads.adunit;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.taurusx.ads.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.taurusx.ads.core.api.ad.nativead.layout.MultiStyleNativeAdLayout;
import com.taurusx.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.taurusx.ads.core.api.ad.nativead.layout.UnityNativeAdLayout;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.model.AdType;
import com.taurusx.ads.core.api.utils.LogUtil;
import com.taurusx.ads.core.custom.CustomBanner;
import com.taurusx.ads.core.custom.CustomFeedList;
import com.taurusx.ads.core.custom.CustomInterstitial;
import com.taurusx.ads.core.custom.CustomNative;

import sdk.mediation.ads.core.internal.adapter.AdAdapter;
import sdk.mediation.ads.core.internal.capping.ImpressionCapManager;
import sdk.mediation.ads.core.internal.factory.AdapterFactory;
import sdk.mediation.ads.core.internal.lineitem.AdRequest;
import sdk.mediation.ads.core.internal.load.AdSource;

public class MixFullAd extends AdUnitBase<AdAdapter> {
    /**
     * Read only inside createAdapter, so changing a layout affects adapters created afterwards,
     * not ones already loaded.
     */
    public NativeAdLayout nativeAdLayout;
    public INativeAdLayoutPolicy nativeAdLayoutPolicy;
    public MultiStyleNativeAdLayout multiStyleAdLayout;
    /**
     * Read by ShowAdTask through isUnityEnabled and passed to MixFullAdActivity with every Native,
     * FeedList or Banner show.
     */
    public boolean unityEnabled;

    public MixFullAd(Context context) {
        super(context);
        this.logTag = AdType.MixFullScreen.getName();
    }

    // Runs the base close handling, skipping this class's type filter
    public static void forwardAdClosed(MixFullAd mixFullAd, String adSourceId) {
        mixFullAd.superOnAdClosed(adSourceId);
    }

    // Runs the base close handling, skipping this class's type filter
    public static void forwardBannerAdClosed(MixFullAd mixFullAd, String adSourceId) {
        mixFullAd.superOnAdClosed(adSourceId);
    }

    public void setUnityEnabled(boolean unityEnabled) {
        this.unityEnabled = unityEnabled;
    }

    // Banner, Native and FeedList closes are ignored here
    @Override
    public void onAdClosed(String adSourceId) {
        // An id with no matching line item gives null, which still reaches base handling; only a
        // found Banner, Native or FeedList item is filtered out.
        AdRequest request = adUnit.findLineItem(adSourceId);
        if (request == null ||
                request.getAdType() != AdType.Banner &&
                request.getAdType() != AdType.Native &&
                request.getAdType() != AdType.FeedList) {
            super.onAdClosed(adSourceId);
        }
    }

    public void loadUnity() {
        LogUtil.d(logTag, "loadAdUnity");
        // Same load as loadAd; only the log line differs.
        loadAd();
    }

    public static boolean isUnityEnabled(MixFullAd mixFullAd) {
        return mixFullAd.unityEnabled;
    }

    public void showAd() {
        // Null activity and layout make ShowAdTask fall back to the no-argument show and view
        // calls.
        showNative(null, null);
    }

    public void showNative(Activity activity, NativeAdLayout layout) {
        // The current ad is read when the task runs on the main thread, not when it is posted.
        runOnMainThread(new ShowAdTask(this, activity, layout));
    }

    public void setNativeAdLayout(NativeAdLayout layout) {
        // Each layout setter clears the other two and logs the override, so after any setter call
        // at most one of the three fields is non-null.
        if (nativeAdLayoutPolicy != null) {
            nativeAdLayoutPolicy = null;
            LogUtil.e(logTag, "NativeAdLayout Will Override NativeAdLayoutPolicy");
        }
        if (multiStyleAdLayout != null) {
            multiStyleAdLayout = null;
            LogUtil.e(logTag, "NativeAdLayout Will Override MultiStyleNativeAdLayout");
        }
        nativeAdLayout = layout;
    }

    public void setNativeAdLayoutPolicy(INativeAdLayoutPolicy policy) {
        if (nativeAdLayout != null) {
            nativeAdLayout = null;
            LogUtil.e(logTag, "NativeAdLayoutPolicy Will Override NativeAdLayout");
        }
        if (multiStyleAdLayout != null) {
            multiStyleAdLayout = null;
            LogUtil.e(logTag, "NativeAdLayoutPolicy Will Override MultiStyleNativeAdLayout");
        }
        nativeAdLayoutPolicy = policy;
    }

    public void setMultiStyleNativeAdLayout(MultiStyleNativeAdLayout multiAdLayout) {
        if (nativeAdLayout != null) {
            nativeAdLayout = null;
            LogUtil.e(logTag, "MultiStyleNativeAdLayout Will Override NativeAdLayout");
        }
        if (nativeAdLayoutPolicy != null) {
            nativeAdLayoutPolicy = null;
            LogUtil.e(logTag, "MultiStyleNativeAdLayout Will Override NativeAdLayoutPolicy");
        }
        multiStyleAdLayout = multiAdLayout;
    }

    @Override
    @NonNull
    public AdSource.AdLoadResult createAdapter(AdRequest lineItem) {
        AdSource.AdLoadResult result = new AdSource.AdLoadResult<>();
        // Any other ad type is rejected below before impression checks or adapter creation.
        if (lineItem.getAdType() == AdType.Banner ||
                lineItem.getAdType() == AdType.Native ||
                lineItem.getAdType() == AdType.FeedList ||
                lineItem.getAdType() == AdType.Interstitial) {
            // Cap is tested before pace, so a line item over its cap and inside its pace window
            // reports only the cap error.
            if (ImpressionCapManager.getInstance().isOverImpCap(lineItem)) {
                result.error = AdError.OVER_IMP_CAP().appendError(lineItem.getImpCap().toString());
            } else if (ImpressionCapManager.getInstance().isInImpPace(lineItem)) {
                result.error = AdError.IN_IMP_PACE().appendError(lineItem.getImpPace().toString());
            } else {
                AdAdapter adAdapter = AdapterFactory.create(context, lineItem);
                // A null factory result, or an adapter outside these four classes, becomes an
                // invalid-request error; the message tells the two cases apart.
                if (adAdapter instanceof CustomBanner ||
                        adAdapter instanceof CustomNative ||
                        adAdapter instanceof CustomInterstitial ||
                        adAdapter instanceof CustomFeedList) {
                    result.adapter = adAdapter;
                    if (adAdapter instanceof CustomBanner) {
                        CustomBanner adapter = (CustomBanner) adAdapter;
                        adapter.setNetworkConfigs(networkConfigs);
                        adapter.setAdConfig(adConfig);
                    } else if (adAdapter instanceof CustomNative) {
                        CustomNative adapter = (CustomNative) adAdapter;
                        adapter.setNativeAdLayout(nativeAdLayout);
                        // All three overloads get the current field values, nulls included;
                        // setUnityNativeAdLayout can leave nativeAdLayout set next to a policy or
                        // multi-style layout.
                        adapter.setNativeAdLayout(nativeAdLayoutPolicy);
                        adapter.setNativeAdLayout(multiStyleAdLayout);
                        adapter.setNetworkConfigs(networkConfigs);
                        adapter.setAdConfig(adConfig);
                    } else if (adAdapter instanceof CustomInterstitial) {
                        CustomInterstitial adapter = (CustomInterstitial) adAdapter;
                        adapter.setNetworkConfigs(networkConfigs);
                        adapter.setAdConfig(adConfig);
                    } else {
                        CustomFeedList adapter = (CustomFeedList) adAdapter;
                        // One feed is enough because ShowAdTask shows only the first feed of the
                        // list.
                        adapter.setCount(1);
                        adapter.setNativeAdLayout(nativeAdLayout);
                        adapter.setNativeAdLayout(nativeAdLayoutPolicy);
                        adapter.setNativeAdLayout(multiStyleAdLayout);
                        adapter.setNetworkConfigs(networkConfigs);
                        adapter.setAdConfig(adConfig);
                    }
                } else {
                    result.error = AdError.INVALID_REQUEST()
                            .appendError("LineItem[" + lineItem.getLineItemName() + "]" +
                                    (adAdapter != null ? " Is Not For MixFullScreen" : " Create Adapter Failed"));
                }
            }
        } else {
            result.error = AdError.INVALID_REQUEST()
                    .appendError("LineItem AdType[" + lineItem.getAdType().getName() + "] Can't Be Used In MixFullScreen");
        }
        return result;
    }

    public void setUnityNativeAdLayout(UnityNativeAdLayout layout) {
        // A null layout is ignored. Unlike setNativeAdLayout, this assigns nativeAdLayout directly
        // and does not clear the policy or multi-style layout.
        if (layout != null) {
            LogUtil.d(logTag, "setUnityNativeAdLayout: " + layout);
            nativeAdLayout = layout.toNativeAdLayout(context);
        }
    }

    /**
     * Lets the static forwarders reach super.onAdClosed, which a static method cannot call through
     * super itself.
     */
    private void superOnAdClosed(String adSourceId) {
        super.onAdClosed(adSourceId);
    }
}
