/*
 * Manages a banner ad unit that draws into a host FrameLayout, either directly or, after
 * loadUnity, together with a floating popup controller. onPrepare moves each loaded banner view
 * into the container. A show (onRelease) or a load error restarts a delayed message 0 on a
 * BannerRefreshHandler bound to the main looper. checkAutoRefresh, which the static onRefreshTimer
 * also reaches, reloads only when the banner is really visible and otherwise checks again 5
 * seconds later. createAdapter filters each line item by ad type, impression cap and pacing before
 * it builds a CustomBanner adapter.
 */
package ads.adunit;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import sdk.mediation.ads.core.internal.adapter.AdAdapter;
import sdk.mediation.ads.core.internal.adapter.BannerAdBase;
import sdk.mediation.ads.core.internal.factory.AdapterFactory;
import sdk.mediation.ads.core.internal.capping.ImpressionCapManager;
import sdk.mediation.ads.core.internal.lineitem.AdRequest;
import sdk.mediation.ads.core.internal.load.AdSource;

import com.taurusx.ads.core.api.ad.UnityAdPosition;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.model.AdType;
import com.taurusx.ads.core.api.utils.LogUtil;
import com.taurusx.ads.core.api.utils.ScreenUtil;
import com.taurusx.ads.core.api.utils.ViewUtil;
import com.taurusx.ads.core.custom.CustomBanner;
import com.taurusx.ads.core.internal.impression.VisibilityTracker;

public class UnityBannerAd extends AdUnitBase<BannerAdBase> {
    /**
     * Host view: onPrepare replaces all its children with the current ad view, and
     * checkAutoRefresh treats an empty container as needing a load.
     */
    public FrameLayout container;
    /**
     * getUnityPopView creates this lazily and casts context to Activity to do so; it stays null
     * until a show or position call.
     */
    public UnityAdController unityPopView;
    /**
     * When true, onPrepare returns at once, so a newly loaded banner is not put into the
     * container.
     */
    public boolean refreshDisabled;
    public final int initialVisibility = View.VISIBLE;
    /**
     * Starts at 0, which equals View.VISIBLE, so the window counts as visible until
     * setWindowVisibility reports otherwise.
     */
    public int windowVisibility;
    /**
     * Starts true, so after loadUnity the first prepared load shows the popup unless hideUnity ran
     * before it.
     */
    public boolean unityShown = true;
    /**
     * Only loadUnity sets this, and nothing here clears it; it selects the popup rule in
     * checkAutoRefresh and lets onPrepare show the popup.
     */
    public boolean unityLoaded;
    /**
     * Created by the first startAutoRefresh call that finds auto-refresh enabled; until then it is
     * null.
     */
    public Handler refreshHandler;

    public UnityBannerAd(Context context, FrameLayout container) {
        super(context);
        logTag = AdType.Banner.getName();
        this.container = container;
    }

    public static void onRefreshTimer(UnityBannerAd bannerAd) {
        bannerAd.checkAutoRefresh();
    }

    /**
     * Marks the banner as popup-based before loading, so later prepares and refresh checks follow
     * the popup rules.
     */
    public void loadUnity() {
        LogUtil.d(logTag, "loadAdUnity");
        unityLoaded = true;
        loadAd();
    }

    /**
     * Requires adUnit to be non-null. Removing message 0 before posting keeps at most one pending
     * timer, so repeated shows or errors restart the countdown instead of stacking it. The
     * interval is in milliseconds; for example, 30000 posts a check 30 s later.
     */
    private void startAutoRefresh() {
        if (adUnit.isAutoRefreshEnabled()) {
            LogUtil.d(logTag, "Enable Banner AutoRefresh");
            if (refreshHandler == null) {
                refreshHandler = new BannerRefreshHandler(this, Looper.getMainLooper());
            }
            int interval = adUnit.getAutoRefreshInterval();
            LogUtil.d(logTag, "AutoRefresh After: " + interval + "ms");
            refreshHandler.removeMessages(0);
            refreshHandler.sendEmptyMessageDelayed(0, interval);
        } else {
            LogUtil.d(logTag, "Disable Banner AutoRefresh");
        }
    }

    public void setWindowVisibility(int windowVisibility) {
        this.windowVisibility = windowVisibility;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (refreshHandler != null) {
            refreshHandler.removeMessages(0);
        }
        if (unityPopView != null) {
            unityPopView.destroy();
        }
    }

    public void setRefreshDisabled(boolean refreshDisabled) {
        this.refreshDisabled = refreshDisabled;
    }

    // Reloads only when the screen is on, the window is visible and the container
    // is empty or the banner is shown; otherwise checks again after 5 seconds.
    public final void checkAutoRefresh() {
        boolean refresh = false;
        if (ScreenUtil.isScreenOn(context)) {
            LogUtil.d(logTag, "isScreenOn");
            if (unityLoaded) {
                LogUtil.d(logTag, "is Load Unity");
                LogUtil.d(logTag, "isWindowVisibility: " + isWindowVisible());
                LogUtil.d(logTag, "is UnityPopView Shown: " + (unityPopView != null && unityPopView.isShown()));
                boolean hasNoChild = container.getChildCount() == 0;
                LogUtil.d(logTag, "hasNoChild: " + hasNoChild);
                // Popup rule: reload when the window is visible and either the container has no
                // children or the popup is on screen. For example, a visible window with one child
                // and a hidden popup gives false.
                refresh = isWindowVisible() && (hasNoChild || (unityPopView != null && unityPopView.isShown()));
            } else {
                LogUtil.d(logTag, "is Load Android");
                boolean hasNoChild = container.getChildCount() == 0;
                VisibilityTracker.VisibilityChecker visibilityChecker = new VisibilityTracker.VisibilityChecker();
                // Direct rule: instead of the popup state, VisibilityChecker judges whether the
                // container itself is visible enough.
                boolean isVisible = visibilityChecker.isVisible(container, 90, null);
                LogUtil.d(logTag, "noChild: " + hasNoChild + ", isVisible: " + isVisible);
                LogUtil.d(logTag, "isWindowVisibility: " + isWindowVisible());
                refresh = isWindowVisible() && (hasNoChild || isVisible);
            }
        } else {
            LogUtil.d(logTag, "isn't ScreenOn");
        }

        if (refresh) {
            LogUtil.d(logTag, "Need Refresh, Do AutoRefresh");
            // A reload posts no new timer here; the next one comes from startAutoRefresh when the
            // new banner is shown or its load fails.
            loadAd();
        } else {
            LogUtil.d(logTag, "Needn't Refresh, Delay Check");
            // This assumes refreshHandler exists, which holds when the call comes from a timer
            // that startAutoRefresh started; the 5000 ms recheck repeats until a check passes.
            refreshHandler.sendEmptyMessageDelayed(0, 5 * 1000);
        }
    }

    public void showUnity() {
        LogUtil.d(logTag, "showUnity");
        unityShown = true;
        // The popup is created on first use.
        getUnityPopView().show();
    }

    /**
     * Clearing unityShown also stops onPrepare from showing the popup again after later loads.
     */
    public void hideUnity() {
        LogUtil.d(logTag, "hideUnity");
        unityShown = false;
        if (unityPopView != null) {
            unityPopView.hide();
        }
    }

    /**
     * True when the last value given to setWindowVisibility was View.VISIBLE, or when none was
     * given yet.
     */
    public final boolean isWindowVisible() {
        return windowVisibility == initialVisibility;
    }

    /**
     * Requires context to be an Activity, otherwise the cast throws on first creation.
     */
    public final UnityAdController getUnityPopView() {
        if (unityPopView == null) {
            unityPopView = new UnityAdController((Activity) context, container);
        }
        return unityPopView;
    }

    /**
     * Called when the ad is shown, so the refresh countdown starts again from the moment of
     * display.
     */
    @Override
    public void onRelease() {
        startAutoRefresh();
    }

    /**
     * The checks run in order: ad type, impression cap, pacing, then adapter creation. The first
     * one that fails sets result.error and leaves result.adapter null. Only a CustomBanner adapter
     * is accepted, and it gets the unit's network and ad configs before it is returned.
     */
    @NonNull
    @Override
    public AdSource.AdLoadResult createAdapter(AdRequest request) {
        AdSource.AdLoadResult result = new AdSource.AdLoadResult<>();
        if (request.getAdType() == AdType.Banner) {
            if (ImpressionCapManager.getInstance().isOverImpCap(request)) {
                result.error = AdError.OVER_IMP_CAP()
                        .appendError(request.getImpCap().toString());
            } else if (ImpressionCapManager.getInstance().isInImpPace(request)) {
                result.error = AdError.IN_IMP_PACE()
                        .appendError(request.getImpPace().toString());
            } else {
                AdAdapter adapter = AdapterFactory.create(context, request);
                if (adapter instanceof CustomBanner) {
                    result.adapter = adapter;
                    CustomBanner customBanner = (CustomBanner) adapter;
                    customBanner.setNetworkConfigs(networkConfigs);
                    customBanner.setAdConfig(adConfig);
                } else {
                    // The message separates an adapter of the wrong kind from a null one, for
                    // example "LineItem[42] Is Not Banner".
                    result.error = AdError.INVALID_REQUEST().appendError("LineItem[" +
                            request.getLineItemId() + "]" +
                            (adapter != null ? " Is Not Banner" : " Create Adapter Failed"));
                }
            }
        } else {
            result.error = AdError.INVALID_REQUEST().appendError(
                    "LineItem AdType[" + request.getAdType().getName() + "] " +
                            "Can't Be Used In Banner");
        }
        return result;
    }

    /**
     * Sets the offset before showing, so the popup appears at (x, y).
     */
    @Deprecated
    public void showUnityAt(int x, int y) {
        LogUtil.d(logTag, "showUnity: (" + x + ", " + y + ")");
        unityShown = true;
        getUnityPopView().setOffset(x, y);
        getUnityPopView().show();
    }

    /**
     * Sets the position before showing, so the popup appears there.
     */
    @Deprecated
    public void showUnityAtPosition(int position) {
        LogUtil.d(logTag, "showUnity: " + UnityAdPosition.getDesc(position));
        unityShown = true;
        getUnityPopView().setPosition(position);
        getUnityPopView().show();
    }

    /**
     * Places the popup without showing it, creating it first if needed.
     */
    public void setUnityPosition(int position) {
        LogUtil.d(logTag, "setUnityPosition: " + UnityAdPosition.getDesc(position));
        getUnityPopView().setPosition(position);
    }

    /**
     * Offsets the popup without showing it, creating it first if needed.
     */
    public void setUnityOffset(int x, int y) {
        LogUtil.d(logTag, "setUnityPosition: (" + x + ", " + y + ")");
        getUnityPopView().setOffset(x, y);
    }

    /**
     * Moves the loaded banner into the container and, in popup mode, makes sure the popup is
     * visible. Each early return (refresh disabled, no current ad, no view) leaves the container
     * unchanged.
     */
    @Override
    public void onPrepare() {
        if (refreshDisabled) {
            return;
        }

        BannerAdBase adBase = getCurrentAd();
        if (adBase == null) {
            return;
        }
        View adView = null;
        try {
            adView = adBase.innerGetAdView();
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        if (adView == null) {
            return;
        }

        // Detaching the view from any old parent first keeps addView from throwing on a view that
        // already has one, and clearing the container drops the previous banner.
        ViewUtil.removeFromParent(adView);
        container.removeAllViews();
        container.addView(adView);
        // After addView into a FrameLayout the view holds FrameLayout params, so the cast holds;
        // the gravity centers the banner in the container.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) adView.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        adView.setLayoutParams(lp);
        if (unityLoaded && unityShown) {
            // The popup is shown only if it is missing or hidden, so a refresh while it is already
            // shown does not call show again.
            if (unityPopView == null || !unityPopView.isShown()) {
                showUnity();
            }
        }
    }

    /**
     * A failed load still restarts the refresh timer so the banner tries again later. This is
     * skipped when no config was ever fetched, because startAutoRefresh reads adUnit.
     */
    @Override
    public void onLoadError(AdError error) {
        if (adUnit != null) {
            startAutoRefresh();
        }
    }

}
