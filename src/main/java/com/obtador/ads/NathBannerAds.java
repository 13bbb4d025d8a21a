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
    public boolean loading, loaded, closed;
    public long refreshMillis = 30000;
    public final Handler handler = new Handler(Looper.getMainLooper());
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

    public void loadAd() {
        if (loading) {
            return;
        }
        loading = true;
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
        handler.removeCallbacks(autoRequestTask);
    }

    public static Context getAdContext(NathBannerAds b) {
        return b.getContext();
    }

    public static AdSize getAdSize(NathBannerAds b) {
        return b.adSize;
    }

    public static boolean isHidden(NathBannerAds b) {
        return !b.isShown();
    }

    public static AdEventListener getListener(NathBannerAds b) {
        return b.listener;
    }

    public static String getClientId(NathBannerAds b) {
        return AdSdkCore.getInstance().appId;
    }

    public static String getRequestId(NathBannerAds b) {
        return b.requestId;
    }

    public static void scheduleAutoRequest(NathBannerAds b) {
        b.handler.removeCallbacks(b.autoRequestTask);
        b.handler.postDelayed(b.autoRequestTask, b.refreshMillis);
    }

    public static void setLoaded(NathBannerAds b, boolean loaded) {
        b.loaded = loaded;
    }

    public static void setClosed(NathBannerAds b, boolean closed) {
        b.closed = closed;
    }

    public static void notifyLoaded(NathBannerAds b) {
        if (b.listener != null) b.handler.post(new BannerLoadedTask(b));
    }

    public static void notifyShown(NathBannerAds b) {
        if (b.listener != null) b.handler.post(new BannerShownTask(b));
    }

    public static void notifyClicked(NathBannerAds b) {
        if (b.listener != null) b.handler.post(new BannerClickedTask(b));
    }

    public static void notifyClosed(NathBannerAds b) {
        if (b.listener != null) b.handler.post(new BannerClosedTask(b));
    }

    public static void notifyFailed(NathBannerAds b, AdError error) {
        if (b.listener != null) b.handler.post(new BannerFailedTask(b, error));
    }

    public static void attachRenderer(NathBannerAds b, BaseAdView renderer, String url) {
        b.handler.post(new BannerAttachTask(b, renderer, url));
    }

    // A failed request is tried again at the next refresh
    public static void onRequestFailed(NathBannerAds b) {
        scheduleAutoRequest(b);
    }

    public static void resetLoading(NathBannerAds b) {
        b.loading = false;
    }
}
