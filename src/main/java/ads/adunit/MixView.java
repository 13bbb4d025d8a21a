/*
 * Serves an inline ad view built from the current Banner, Native or FeedList adapter.
 * createAdapter admits those three types, and getAdViewForContextAndLayout pulls a View from
 * whichever adapter is current. For embedded placement, ensureContainer lazily creates one
 * FrameLayout and ensureUnityController wraps it in a UnityAdController. The show tasks run on the
 * main thread, call attachView to put the current view into that container, then set position or
 * size on the controller and show it. Layout fields, set through setLayouts, are read only when an
 * adapter is created.
 */
package ads.adunit;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.taurusx.ads.core.api.ad.UnityAdPosition;
import com.taurusx.ads.core.api.ad.feedlist.Feed;
import com.taurusx.ads.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.taurusx.ads.core.api.ad.nativead.layout.MultiStyleNativeAdLayout;
import com.taurusx.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.taurusx.ads.core.api.ad.nativead.layout.UnityNativeAdLayout;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.model.AdType;
import com.taurusx.ads.core.api.utils.LogUtil;
import com.taurusx.ads.core.custom.CustomBanner;
import com.taurusx.ads.core.custom.CustomFeedList;
import com.taurusx.ads.core.custom.CustomNative;

import java.util.List;

import sdk.mediation.ads.core.internal.adapter.AdAdapter;
import sdk.mediation.ads.core.internal.adapter.BannerAdBase;
import sdk.mediation.ads.core.internal.adapter.FeedListAd;
import sdk.mediation.ads.core.internal.adapter.NativeAdapter;
import sdk.mediation.ads.core.internal.capping.ImpressionCapManager;
import sdk.mediation.ads.core.internal.factory.AdapterFactory;
import sdk.mediation.ads.core.internal.lineitem.AdRequest;
import sdk.mediation.ads.core.internal.load.AdSource;

public class MixView extends AdUnitBase<AdAdapter> {
    /**
     * Created on first use by ensureUnityController; stays null if no Unity method is called,
     * which destroy and hideUnity check for.
     */
    public UnityAdController unityController;
    public NativeAdLayout nativeAdLayout;
    public INativeAdLayoutPolicy nativeAdLayoutPolicy;
    public MultiStyleNativeAdLayout multiStyleAdLayout;
    /**
     * Holds at most one ad view, because attachView clears it before adding.
     */
    public FrameLayout container;

    public MixView(Context context) {
        super(context);
        this.logTag = AdType.MixView.getName();
    }

    /**
     * Static entry points the show tasks use to reach attachView and the lazily created
     * controller.
     */
    public static void attachOwnView(MixView mixView) {
        mixView.attachView();
    }

    public static UnityAdController getUnityController(MixView mixView) {
        return mixView.ensureUnityController();
    }

    @Override
    public void destroy() {
        // Base teardown runs first; the controller is destroyed only if it was ever created.
        super.destroy();
        if (unityController != null) {
            unityController.destroy();
        }
    }

    public View getAdView() {
        // Uses the context this unit was built with and no custom layout.
        return getAdViewForContext(context);
    }

    @Deprecated
    public void showUnityPosition(int position) {
        LogUtil.d(logTag, "showUnity: " + UnityAdPosition.getDesc(position));
        // Deprecated path; attaching and showing happen in ShowUnityPositionTask on the main
        // thread.
        runOnMainThread(new ShowUnityPositionTask(this, position));
    }

    public final UnityAdController ensureUnityController() {
        if (unityController == null) {
            // The context must be an Activity, or this cast throws ClassCastException on the first
            // Unity call. The controller wraps the same container that attachView fills.
            unityController = new UnityAdController((Activity) context, ensureContainer());
        }
        return unityController;
    }

    public final FrameLayout ensureContainer() {
        if (container == null) {
            container = new FrameLayout(context);
        }
        return container;
    }

    public void loadUnity() {
        LogUtil.d(logTag, "loadAdUnity");
        // Same load as loadAd; only the log line differs.
        loadAd();
    }

    public void showUnity() {
        LogUtil.d(logTag, "showUnity");
        runOnMainThread(new ShowUnityTask(this));
    }

    public void hideUnity() {
        LogUtil.d(logTag, "hideUnity");
        // Does nothing if the controller was never created; it does not create one.
        if (unityController != null) {
            unityController.hide();
        }
    }

    public final void attachView() {
        View view = null;
        // Any Exception or Error while building the view is printed and swallowed; the view then
        // stays null and the container keeps its previous content.
        try {
            view = getAdView();
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        if (view != null) {
            // Clearing first keeps a single child, so a re-attach replaces the old ad view instead
            // of stacking it.
            ensureContainer().removeAllViews();
            ensureContainer().addView(view);
            // The cast works because addView has already given the view FrameLayout.LayoutParams,
            // converting any params it had before.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            // The ad view fills the container and is centred within it.
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            view.setLayoutParams(params);
        }
    }

    // Only For Native&FeedList
    public void setNativeAdLayout(NativeAdLayout layout) {
        // Clears any policy or multi-style layout already set.
        setLayouts(layout, null, null);
    }

    // Only For Native&FeedList
    public View getAdViewForLayout(NativeAdLayout layout) {
        return getAdViewForContextAndLayout(context, layout);
    }

    public void setUnityPosition(int position) {
        LogUtil.d(logTag, "setUnityPosition: " + UnityAdPosition.getDesc(position));
        // Creates the controller and container if needed, so the position can be set before
        // anything is shown.
        ensureUnityController().setPosition(position);
    }

    public void setNativeAdLayoutPolicy(INativeAdLayoutPolicy policy) {
        setLayouts(null, policy, null);
    }

    public void setUnityWidth(int width) {
        LogUtil.d(logTag, "setUnityWidth: " + width + "px");
        ensureUnityController().setMaxWidth(width);
    }

    public void setMultiStyleNativeAdLayout(MultiStyleNativeAdLayout multiAdLayout) {
        setLayouts(null, null, multiAdLayout);
    }

    public void setUnityHeight(int height) {
        LogUtil.d(logTag, "setUnityHeight: " + height + "px");
        ensureUnityController().setMaxHeight(height);
    }

    public final void setLayouts(NativeAdLayout nativeAdLayout, INativeAdLayoutPolicy policy,
                                 MultiStyleNativeAdLayout multiStyleAdLayout) {
        // Only the first non-null argument in this order is logged; a call with all three null
        // clears every layout and logs nothing.
        if (nativeAdLayout != null) {
            LogUtil.d(logTag, "set NativeAdLayout");
        } else if (policy != null) {
            LogUtil.d(logTag, "set INativeAdLayoutPolicy");
        } else if (multiStyleAdLayout != null) {
            LogUtil.d(logTag, "set MultiStyleNativeAdLayout");
        }
        // All three fields are overwritten on every call, which is what makes the single-layout
        // setters exclusive.
        this.nativeAdLayout = nativeAdLayout;
        this.nativeAdLayoutPolicy = policy;
        this.multiStyleAdLayout = multiStyleAdLayout;
    }

    @Deprecated
    public void showUnityAt(int x, int y) {
        LogUtil.d(logTag, "showUnity: (" + x + ", " + y + ")");
        runOnMainThread(new ShowUnityXYTask(this, x, y));
    }

    @Deprecated
    public void showUnityWithSize(int position, int width, int height) {
        LogUtil.d(logTag, "showUnity: " + UnityAdPosition.getDesc(position) + "(" + width + ", " + height + ")");
        runOnMainThread(new ShowUnityWithSizeTask(this, position, width, height));
    }

    @Override
    @NonNull
    public AdSource.AdLoadResult createAdapter(AdRequest lineItem) {
        AdSource.AdLoadResult result = new AdSource.AdLoadResult<>();
        // Unlike MixFullAd, Interstitial line items are rejected here along with every other type.
        if (lineItem.getAdType() == AdType.Banner ||
                lineItem.getAdType() == AdType.Native ||
                lineItem.getAdType() == AdType.FeedList) {
            // Cap is tested before pace, so a line item over both reports only the cap error.
            if (ImpressionCapManager.getInstance().isOverImpCap(lineItem)) {
                result.error = AdError.OVER_IMP_CAP().appendError(lineItem.getImpCap().toString());
            } else if (ImpressionCapManager.getInstance().isInImpPace(lineItem)) {
                result.error = AdError.IN_IMP_PACE().appendError(lineItem.getImpPace().toString());
            } else {
                AdAdapter adAdapter = AdapterFactory.create(context, lineItem);
                // A null factory result, or an adapter of any other class, becomes an
                // invalid-request error whose message tells the two cases apart.
                if (adAdapter instanceof CustomBanner ||
                        adAdapter instanceof CustomNative ||
                        adAdapter instanceof CustomFeedList) {
                    result.adapter = adAdapter;
                    if (adAdapter instanceof CustomBanner) {
                        CustomBanner adapter = (CustomBanner) adAdapter;
                        adapter.setNetworkConfigs(networkConfigs);
                        adapter.setAdConfig(adConfig);
                    } else if (adAdapter instanceof CustomNative) {
                        CustomNative adapter = (CustomNative) adAdapter;
                        adapter.setNativeAdLayout(nativeAdLayout);
                        adapter.setNativeAdLayout(nativeAdLayoutPolicy);
                        adapter.setNativeAdLayout(multiStyleAdLayout);
                        adapter.setNetworkConfigs(networkConfigs);
                        adapter.setAdConfig(adConfig);
                    } else {
                        CustomFeedList adapter = (CustomFeedList) adAdapter;
                        // One feed is enough, because getAdViewForContextAndLayout reads only the
                        // first feed.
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
                                    (adAdapter != null ? " Is Not For MixView" : " Create Adapter Failed"));
                }
            }
        } else {
            result.error = AdError.INVALID_REQUEST()
                    .appendError("LineItem AdType[" + lineItem.getAdType().getName() + "] Can't Be Used In MixView");
        }
        return result;
    }

    public View getAdViewForContext(Context context) {
        return getAdViewForContextAndLayout(context, null);
    }

    public View getAdViewForContextAndLayout(Context context, NativeAdLayout layout) {
        // Types are checked as Banner, then Native, then FeedList. Null is returned when there is
        // no current ad, the type is none of these, the feed list is null or empty, or its first
        // feed is null.
        AdAdapter adapter = getCurrentAd();
        if (adapter != null) {
            if (adapter instanceof BannerAdBase) {
                // Banner views ignore both the context and the layout.
                return ((BannerAdBase) adapter).innerGetAdView();
            }
            if (adapter instanceof NativeAdapter) {
                // Chooses among four overloads. For example, with a non-null context and a null
                // layout the result is innerGetAdView(context).
                if (context == null) {
                    if (layout == null) {
                        return ((NativeAdapter) adapter).innerGetAdView();
                    } else {
                        return ((NativeAdapter) adapter).innerGetAdView(layout);
                    }
                } else {
                    if (layout == null) {
                        return ((NativeAdapter) adapter).innerGetAdView(context);
                    } else {
                        return ((NativeAdapter) adapter).innerGetAdView(context, layout);
                    }
                }
            }
            if (adapter instanceof FeedListAd) {
                // Only the first feed is used; any others in the list are ignored.
                List<Feed> list = ((FeedListAd) adapter).innerGetFeedList();
                if (list != null && !list.isEmpty()) {
                    Feed feed = list.get(0);
                    if (feed != null) {
                        if (layout != null) {
                            return feed.getView(layout);
                        } else {
                            return feed.getView();
                        }
                    }
                }
            }
        }
        return null;
    }

    public void setUnityNativeAdLayout(UnityNativeAdLayout layout) {
        if (layout != null) {
            LogUtil.d(logTag, "setUnityNativeAdLayout: " + layout);
            // A null layout is ignored. This assigns nativeAdLayout directly, so a policy or
            // multi-style layout set earlier stays in place.
            nativeAdLayout = layout.toNativeAdLayout(context);
        }
    }

    public void setUnityPosition(int x, int y) {
        LogUtil.d(logTag, "setUnityPosition: (" + x + ", " + y + ")");
        // Creates the controller if needed; takes x and y instead of a position constant.
        ensureUnityController().setPosition(x, y);
    }

    public void setUnityPositionWithSize(int position, int width, int height) {
        LogUtil.d(logTag, "setUnityPosition: " + UnityAdPosition.getDesc(position) + "(" + width + ", " + height + ")");
        // Creates the controller if needed and passes the position constant and size together.
        ensureUnityController().setPositionAndSize(position, width, height);
    }
}
