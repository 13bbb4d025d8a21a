/*
 * A banner view that fetches, shows and refreshes exchange ads. loadAd builds a bid request for
 * the slot and size and hands it to RequestSender with a BannerResultHandler. The static methods
 * let that handler and the banner tasks read the banner's state, set its flags and post work back.
 * Listener callbacks and renderer attachment are posted to a main-looper handler. The same handler
 * holds a single auto-request task, rescheduled after each show or failure and cancelled when the
 * view leaves the window.
 */
package com.obtador.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import ads.exchange.AdError;
import ads.exchange.AdEventListener;
import ads.exchange.AdSdkHelper;
import ads.exchange.BannerAttachTask;
import ads.exchange.BannerAutoRequestTask;
import ads.exchange.BannerClickedTask;
import ads.exchange.BannerClosedTask;
import ads.exchange.BannerFailedTask;
import ads.exchange.BannerLoadedTask;
import ads.exchange.BannerResultHandler;
import ads.exchange.BannerShownTask;
import ads.exchange.core.AdSdkCore;
import ads.exchange.protocol.request.AdRequestBuilder;
import ads.exchange.protocol.request.RequestInfo;
import app.ads.tracking.EventReporter;
import app.ads.view.BaseAdView;
import app.model.response.AdResponse;
import app.net.RequestSender;

/**
 * Exchange banner: loadAd asks the ad server for one bid at the banner's size, a renderer shows
 * it, and after each show the next request follows in refreshMillis.
 */
public class NathBannerAds extends FrameLayout {
    /**
     * Width and height sent with each request; the default below is 320 by 50.
     */
    public static class AdSize {
        public final int width;
        public final int height;

        public AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public BaseAdView renderer;
    public String slotId;
    public AdSize adSize = new AdSize(320, 50);
    public AdEventListener listener;
    public String requestId;
    /**
     * loading makes loadAd ignore calls until resetLoading clears it; loaded and closed are
     * written only through the static setters.
     */
    public boolean loading, loaded, closed;
    /**
     * Delay before the next automatic request after a show or a failed request: 30 seconds by
     * default.
     */
    public long refreshMillis = 30000;
    /**
     * Bound to the main looper, so every posted callback and renderer attach runs on the UI
     * thread; it also holds the pending auto request.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One task instance per banner, so removeCallbacks can find and cancel the pending refresh.
     */
    public BannerAutoRequestTask autoRequestTask = new BannerAutoRequestTask(this);

    public NathBannerAds(Context context) {
        super(context);
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing resets loading here; until resetLoading is called, every later call returns at once
     * and no request goes out.
     */
    public void loadAd() {
        if (loading) {
            return;
        }
        loading = true;
        // A new request id for each load ties the request, the ad_request event and later
        // getRequestId reads together.
        requestId = AdSdkHelper.getRequestId();
        Context context = getContext();
        RequestSender.send(RequestInfo.getRequestUrl(context), RequestInfo.getRequestKey(),
                AdRequestBuilder.build(context, requestId, slotId, 1f, 1, adSize), new BannerResultHandler(this));
        EventReporter.reportEvent(context, "ad_request", AdResponse.eventData(requestId, slotId));
    }

    // A banner taken off the screen asks for no more ads
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This cancels only the pending auto request; a request already sent is not stopped.
        handler.removeCallbacks(autoRequestTask);
    }

    public static Context getAdContext(NathBannerAds banner) {
        return banner.getContext();
    }

    public static AdSize getAdSize(NathBannerAds banner) {
        return banner.adSize;
    }

    /**
     * isShown is false when this view or any ancestor is not visible, or when it is not attached
     * to a window.
     */
    public static boolean isHidden(NathBannerAds banner) {
        return !banner.isShown();
    }

    public static AdEventListener getListener(NathBannerAds banner) {
        return banner.listener;
    }

    /**
     * The banner argument is unused; the id comes from the shared SDK core.
     */
    public static String getClientId(NathBannerAds banner) {
        return AdSdkCore.getInstance().appId;
    }

    public static String getRequestId(NathBannerAds banner) {
        return banner.requestId;
    }

    /**
     * Removing first leaves at most one pending refresh, so repeated shows or failures don't stack
     * requests.
     */
    public static void scheduleAutoRequest(NathBannerAds banner) {
        banner.handler.removeCallbacks(banner.autoRequestTask);
        banner.handler.postDelayed(banner.autoRequestTask, banner.refreshMillis);
    }

    public static void setLoaded(NathBannerAds banner, boolean loaded) {
        banner.loaded = loaded;
    }

    public static void setClosed(NathBannerAds banner, boolean closed) {
        banner.closed = closed;
    }

    /**
     * Each notify method posts nothing without a listener; with one, the callback runs later on
     * the main thread, not on the caller's.
     */
    public static void notifyLoaded(NathBannerAds banner) {
        if (banner.listener != null) banner.handler.post(new BannerLoadedTask(banner));
    }

    public static void notifyShown(NathBannerAds banner) {
        if (banner.listener != null) banner.handler.post(new BannerShownTask(banner));
    }

    public static void notifyClicked(NathBannerAds banner) {
        if (banner.listener != null) banner.handler.post(new BannerClickedTask(banner));
    }

    public static void notifyClosed(NathBannerAds banner) {
        if (banner.listener != null) banner.handler.post(new BannerClosedTask(banner));
    }

    public static void notifyFailed(NathBannerAds banner, AdError error) {
        if (banner.listener != null) banner.handler.post(new BannerFailedTask(banner, error));
    }

    /**
     * Posted so the renderer is attached on the main thread, whatever thread calls this.
     */
    public static void attachRenderer(NathBannerAds banner, BaseAdView renderer, String url) {
        banner.handler.post(new BannerAttachTask(banner, renderer, url));
    }

    // A failed request is tried again at the next refresh
    public static void onRequestFailed(NathBannerAds banner) {
        scheduleAutoRequest(banner);
    }

    /**
     * Clears the guard that loadAd checks; without this call the banner never requests again.
     */
    public static void resetLoading(NathBannerAds banner) {
        banner.loading = false;
    }
}
