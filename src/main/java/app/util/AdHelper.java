package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.quateto.money.jubaopen.App;
import com.taurusx.ads.core.api.ad.InterstitialAd;
import com.taurusx.ads.core.api.ad.NativeAd;
import com.taurusx.ads.core.api.ad.RewardedVideoAd;
import com.taurusx.ads.core.api.ad.SplashAd;
import com.taurusx.ads.core.api.listener.AdListener;
import com.taurusx.ads.core.api.listener.RewardedVideoAdListener;

import java.util.HashMap;

/**
 * The app's ad helper over the TaurusX SDK: one rewarded video per unit id, loaded ahead and shown
 * on demand; full-screen, native, banner and splash ads are loaded and shown in one go.
 */
public class AdHelper {

    private static final AdHelper INSTANCE = new AdHelper();
    private static final HashMap<String, RewardedVideoAd> videos = new HashMap<>();
    private static Context app;

    public static AdHelper getInstance() {
        return INSTANCE;
    }

    private static RewardedVideoAd video(Context context, String unitId) {
        // The loaded videos belong to one run of the app
        if (app != context.getApplicationContext()) {
            app = context.getApplicationContext();
            videos.clear();
        }
        RewardedVideoAd ad = videos.get(unitId);
        if (ad == null) {
            ad = new RewardedVideoAd(context.getApplicationContext());
            ad.setAdUnitId(unitId);
            videos.put(unitId, ad);
        }
        return ad;
    }

    // ---- rewarded video ----

    public static boolean isRewardedVideoReady(String unitId) {
        RewardedVideoAd ad = app == App.getContext() ? videos.get(unitId) : null;
        return ad != null && ad.isReady();
    }

    public static void loadRewardedVideo(Context context, String unitId) {
        if (!isRewardedVideoReady(unitId)) {
            video(context, unitId).loadAd();
        }
    }

    public static void loadRewardedVideo(Context context, String unitId, RewardedVideoAdListener listener) {
        video(context, unitId).setADListener(listener);
        loadRewardedVideo(context, unitId);
    }

    // Plays the unit's video, loading it first when it is not ready
    public static void showRewardedVideo(Context context, String unitId, AdListener listener) {
        RewardedVideoAd ad = video(context, unitId);
        ad.setADListener(listener);
        if (!ad.isReady()) {
            ad.loadAd();
        }
        ad.show();
    }

    public static boolean isAdReady(String unitId) {
        return isRewardedVideoReady(unitId);
    }

    public static void loadAd(Context context, String unitId) {
        loadRewardedVideo(context, unitId);
    }

    public static void load(Context context, String unitId) {
        loadRewardedVideo(context, unitId);
    }

    public static void preload(Context context, String unitId) {
        loadRewardedVideo(context, unitId);
    }

    // Loads and plays the video
    public static void loadAd(Context context, String unitId, AdListener listener) {
        showRewardedVideo(context, unitId, listener);
    }

    // A rewarded listener plays the unit's video; any other gets a full-screen ad
    public static void showAd(Context context, String unitId, AdListener listener) {
        if (listener instanceof RewardedVideoAdListener) {
            showRewardedVideo(context, unitId, listener);
            return;
        }
        InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId(unitId);
        ad.setADListener(listener);
        ad.loadAd();
        ad.show();
    }

    public static void showAd(Context context, String unitId) {
        showAd(context, unitId, null);
    }

    // ---- ads drawn into a container ----

    public static void showNativeAd(Context context, String unitId, ViewGroup container) {
        NativeAd ad = new NativeAd(context);
        ad.setAdUnitId(unitId);
        ad.setContainer(container);
        ad.loadAd();
    }

    public static void loadBottomAd(Context context, String unitId, ViewGroup container) {
        showNativeAd(context, unitId, container);
    }

    public static SplashAd loadSplashAd(Activity activity, String unitId, ViewGroup container, AdListener listener) {
        SplashAd ad = new SplashAd(activity);
        ad.setAdUnitId(unitId);
        ad.setContainer(container);
        ad.setADListener(listener);
        ad.loadAd();
        return ad;
    }
}
