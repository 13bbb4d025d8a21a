/*
 * Base class for one ad unit: loadAd checks the app id, ad unit id, SDK init and network, then
 * requests the unit's config from AdUnitLoader with an AdUnitCallback. Once the config is valid,
 * startLoading picks a loader (CL, HE or normal) a single time and posts a ReloadTask. Loader
 * events come back through the AdLoadListener and AdFeedListener methods and reach the app's
 * listener on the main thread as small task objects. The flags isFetchingConfig, isRequesting and
 * isDestroyed gate these steps. The static helpers expose the private steps and flags to other
 * classes in the package.
 */
package ads.adunit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sdk.mediation.ads.core.internal.adapter.AdAdapter;
import sdk.mediation.ads.core.internal.lineitem.AdRequest;
import ads.config.AdUnit;
import ads.config.AdUnitLoader;
import ads.listener.AdFeedListener;
import ads.listener.AdLoadListener;
import ads.loader.AdLoader;
import sdk.mediation.ads.core.internal.load.AdSource;
import ads.loader.ClAdLoader;
import ads.loader.HeAdLoader;
import ads.loader.NormalAdLoader;
import ads.util.NetworkUtil;

import com.taurusx.ads.core.api.TaurusXAds;
import com.taurusx.ads.core.api.ad.CLConfig;
import com.taurusx.ads.core.api.ad.RewardedVideoAd;
import com.taurusx.ads.core.api.ad.config.AdConfig;
import com.taurusx.ads.core.api.ad.config.AdSize;
import com.taurusx.ads.core.api.ad.feedlist.Feed;
import com.taurusx.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.AdListener;
import com.taurusx.ads.core.api.listener.FeedAdListener;
import com.taurusx.ads.core.api.listener.RewardedVideoAdListener;
import com.taurusx.ads.core.api.model.BannerAdSize;
import com.taurusx.ads.core.api.model.IAdUnit;
import com.taurusx.ads.core.api.model.ILineItem;
import com.taurusx.ads.core.api.tracker.TaurusXAdsTracker;
import com.taurusx.ads.core.api.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class AdUnitBase<T extends AdAdapter>
        implements AdLoadListener, AdFeedListener {
  /**
   * Delay in milliseconds for scheduleRetry, so a retry fires 5 seconds after the last failed
   * attempt.
   */
  private static final long RETRY_DELAY = 5000;
  public final int retryCount = 0;

  public Context context;
  /**
   * Bound to the main looper; it carries both the delayed retry message (what = 0) and every
   * callback task posted by runOnMainThread.
   */
  public Handler mainHandler;

  public AdConfig adConfig;
  public NetworkConfigs networkConfigs;
  public String adUnitId;
  public BannerAdSize bannerAdSize;
  /**
   * Server config for this unit; while it is null, getBannerAdSize returns only the local size and
   * validateAndLoad reports INVALID_REQUEST.
   */
  public AdUnit adUnit;
  /**
   * A value set locally through setCacheCount or setClConfig takes precedence over the server
   * value in startLoading, and any non-null value makes canRetry true.
   */
  public CLConfig clConfig;
  /**
   * Created on the first startLoading and reused afterwards; while null, isLoaded is false and
   * getCurrentAd and getAdList return null.
   */
  public AdLoader<T> adLoader;
  public AdListener adListener;
  public FeedAdListener feedAdListener;

  public boolean autoShow = false;
  /**
   * Set before the config request so loadAdUnit returns early while one is in flight; it is only
   * cleared through setFetchingConfig.
   */
  public boolean isFetchingConfig;
  /**
   * Set in loadAd before validation, so it stays true even when the request fails at once; it is
   * only cleared through setRequesting.
   */
  public boolean isRequesting;
  public boolean isDestroyed;
  public String logTag = "Base";
  /**
   * Wall-clock milliseconds at the last loadAd call, readable through getRequestTime.
   */
  public long requestTime;

  public AdUnitBase(Context context) {
    this.context = context;
    this.mainHandler = new RetryHandler(this, Looper.getMainLooper());
    this.adConfig = new AdConfig();
    // Full screen formats play with sound, all others start muted
    if (this instanceof RewardedAdUnit ||
            this instanceof InterstitialAdUnit ||
            this instanceof MixFullAd) {
      adConfig.setMuted(false);
    } else {
      adConfig.setMuted(true);
    }
  }

  @NonNull
  public abstract AdSource.AdLoadResult createAdapter(
          AdRequest adRequest);

  public void onPrepare() {
  }

  public void onRelease() {
  }

  public void onLoadError(AdError error) {
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public FeedAdListener getFeedAdListener() {
    return feedAdListener;
  }

  public void initWithAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
    // The suffix is appended to the current tag, e.g. a subclass tag "FeedList" becomes
    // "FeedList_" plus the log id.
    logTag = logTag.concat("_").concat(AdUnit.getLogId(adUnitId));
    LogUtil.d(logTag, "InitAd");
  }

  @Deprecated
  public void setCacheCount(int cacheCount) {
    // Zero or negative counts are ignored. Creating a CLConfig here makes canRetry() true, which
    // turns on retry scheduling.
    if (cacheCount > 0) {
      if (clConfig == null) {
        clConfig = new CLConfig();
      }
      clConfig.setCacheCount(cacheCount);
    }
  }

  @Deprecated
  public void setClConfig(CLConfig clConfig) {
    this.clConfig = clConfig;
  }

  public void setBannerAdSize(BannerAdSize bannerAdSize) {
    // Null and SMART_BANNER keep the previous value, so an unset size lets getBannerAdSize fall
    // back to the server config.
    if (bannerAdSize == null) {
      LogUtil.e(logTag, "setBannerAdSize is null, use web config");
    } else if (bannerAdSize == BannerAdSize.SMART_BANNER) {
      LogUtil.e(logTag, "setBannerAdSize, SMART_BANNER is deprecated, use web config");
    } else {
      this.bannerAdSize = bannerAdSize;
      LogUtil.d(logTag, "setBannerAdSize: " + bannerAdSize.name());
    }
  }

  public void setNetworkConfigs(NetworkConfigs networkConfigs) {
    this.networkConfigs = networkConfigs;
  }

  public void setAdMuted(boolean muted) {
    adConfig.setMuted(muted);
  }

  public boolean isMuted() {
    return adConfig.isMuted();
  }

  public void setExpressAdSize(AdSize expressAdSize) {
    adConfig.setExpressAdSize(expressAdSize);
  }

  public AdSize getExpressAdSize() {
    return adConfig.getExpressAdSize();
  }

  @Nullable
  public BannerAdSize getBannerAdSize() {
    // The local size wins; the server size is used only when none is set locally and the config
    // has arrived, otherwise the result is null.
    BannerAdSize bannerAdSize = this.bannerAdSize;
    if (bannerAdSize == null && adUnit != null) {
      bannerAdSize = adUnit.getBannerAdSize();
    }
    return bannerAdSize;
  }

  public NetworkConfigs getNetworkConfigs() {
    return networkConfigs;
  }

  public boolean isRequesting() {
    return isRequesting;
  }

  public void loadAd() {
    // Once destroy has run, every loadAd returns here without changing requestTime or
    // isRequesting.
    if (isDestroyed) {
      LogUtil.d(logTag, "Ad is destroyed");
      return;
    }

    requestTime = System.currentTimeMillis();

    isRequesting = true;
    // Checks run in order (app id, ad unit id, then SDK init inside checkInitAndLoad), and the
    // first failure is reported to the listener through notifyError.
    if (TextUtils.isEmpty(TaurusXAds.getDefault().getAppId())) {
      notifyError(AdError.INVALID_REQUEST(), "AppId is empty");
      return;
    }

    if (TextUtils.isEmpty(adUnitId)) {
      notifyError(AdError.INVALID_REQUEST(), "AdUnitId is empty");
      return;
    }

    checkInitAndLoad(false);
  }

  public boolean isLoaded() {
    return adLoader != null && adLoader.isReady();
  }

  @Nullable
  public T getCurrentAd() {
    // The loader's ready adapter is cast to T unchecked, since the loader was built for this
    // unit's adapter type.
    return adLoader != null ? (T) adLoader.getReadyAdapter() : null;
  }

  public ILineItem getLineItem() {
    T ad = getCurrentAd();
    return ad != null ? ad.getLineItem() : null;
  }

  @Nullable
  public List<T> getAdList() {
    return adLoader != null ? adLoader.getAdapterList() : null;
  }

  public List<AdAdapter> getAdListCopy() {
    List<T> adList = getAdList();
    // A new list, so callers can hold or change it without touching the loader's own adapter list;
    // null when no loader exists yet.
    return adList != null ? new ArrayList<AdAdapter>(adList) : null;
  }

  public void setFeedAdListener(FeedAdListener feedAdListener) {
    // Only one listener kind is kept: whichever setter runs last clears the other, and
    // registerListener picks the feed path when feedAdListener is set.
    if (adListener != null) {
      LogUtil.e(logTag,
              "You Have setAdListener Already, FeedAdListener Will Override AdListener.");
      adListener = null;
    }
    this.feedAdListener = feedAdListener;
  }

  public void setAdListener(AdListener adListener) {
    if (feedAdListener != null) {
      LogUtil.e(logTag,
              "You Have setFeedAdListener Already, AdListener Will Override FeedAdListener.");
      feedAdListener = null;
    }
    this.adListener = adListener;
  }

  /**
   * Retries from the handler pass isRetry=true and stay silent, so the listener gets one error
   * per request, not one per retry.
   */
  private void checkInitAndLoad(boolean isRetry) {
    if (!TaurusXAds.getDefault().isInited()) {
      if (!isRetry) {
        notifyError(AdError.INVALID_REQUEST(), "Sdk hasn't been initialized");
      }
      // Without a CLConfig (and outside UnityBannerAd) an uninitialised SDK just fails once, with
      // no retry.
      if (canRetry()) {
        scheduleRetry();
      }
      return;
    }

    loadAdUnit(isRetry);
  }

  public final void loadAdUnit(boolean isRetry) {
    // While a load is already running, no new request starts; re-registering makes the current
    // listener choice receive that load's result.
    if (adLoader != null && adLoader.isLoading()) {
      LogUtil.d(logTag, "Is Loading");
      registerListener();
      return;
    }

    // A config request already in flight absorbs this call silently: no error and no retry.
    if (isFetchingConfig) {
      LogUtil.d(logTag, "Is Fetching AdUnit Config");
      return;
    }

    if (!NetworkUtil.isConnected(context.getApplicationContext())) {
      LogUtil.d(logTag, "Network is Not Connected");
      // Only the first attempt reports NETWORK_ERROR; handler-driven retries keep retrying quietly
      // while canRetry holds.
      if (!isRetry) {
        notifyError(AdError.NETWORK_ERROR(), "Network is not connected");
      }
      if (canRetry()) {
        scheduleRetry();
      }
      return;
    }

    // Set before the asynchronous request, so overlapping loadAd calls stop at the check above
    // until the flag is reset.
    isFetchingConfig = true;
    LogUtil.d(logTag, "LoadAd");
    LogUtil.d(logTag, "Request AdUnit Config");

    // The callback carries isRetry, so the config result can be handled with the same
    // first-attempt or retry semantics.
    AdUnitLoader.getInstance().load(
            context.getApplicationContext(),
            adUnitId,
            new AdUnitCallback(this, isRetry));
  }

  private void validateAndLoad() {
    if (adUnit != null && adUnit.isValid()) {
      // autoShow is copied into the unit before the loader is built, so a setAutoShow made after
      // this point only reaches the next config.
      this.adUnit.setAutoShow(autoShow);
      LogUtil.d(logTag, "AdUnit is valid, name is " + this.adUnit.getName());
      startLoading();
    } else {
      notifyError(AdError.INVALID_REQUEST(),
              "AdUnit is invalid, check AppId/AdUnitId or status of App/AdUnit/LineItem");
    }
  }

  private void startLoading() {
    // The loader is built once per instance; later loads reuse it even if the config or CLConfig
    // has changed since.
    if (adLoader == null) {
      AdSourceAdapter sourceAdapter = new AdSourceAdapter(this);
      LogUtil.d(logTag, clConfig != null ? "Has local CLConfig" : "Don't has local CLConfig");
      if (clConfig == null) {
        // The server CLConfig is stored in the field, so canRetry stays true for later failures
        // once a server config supplied one.
        clConfig = adUnit.getCLConfig();
        LogUtil.d(logTag, clConfig != null ? "Has server CLConfig" : "Don't has server CLConfig");
      }
      LogUtil.d(logTag, clConfig != null ? "Has CLConfig, isEnable: " + clConfig.isEnable() : "Don't has CLConfig");
      // Mode choice: an enabled CLConfig selects ClAdLoader; otherwise a unit not in normal mode
      // selects HeAdLoader, else NormalAdLoader. For example, a present but disabled CLConfig with
      // normal mode gives NormalAdLoader.
      if (clConfig != null && clConfig.isEnable()) {
        LogUtil.d(logTag, "CL Mode");
        adLoader = new ClAdLoader<>(adUnit, clConfig, sourceAdapter);
      } else {
        if (!adUnit.isNormalMode()) {
          LogUtil.d(logTag, "HE Mode");
          adLoader = new HeAdLoader<>(adUnit, sourceAdapter);
        } else {
          LogUtil.d(logTag, "Normal Mode");
          adLoader = new NormalAdLoader<>(adUnit, sourceAdapter);
        }
      }
    }
    registerListener();
    // The ReloadTask is posted rather than run inline, so loading starts on the main thread after
    // the current call returns.
    mainHandler.post(new ReloadTask(this));
  }

  /**
   * Requires adLoader to be non-null; both callers reach it only after the loader exists.
   */
  public final void registerListener() {
    if (feedAdListener != null) {
      adLoader.setFeedListener(this);
    } else {
      adLoader.setListener(this);
    }
  }

  public final boolean hasRewardedListener() {
    return adListener != null && adListener instanceof RewardedVideoAdListener;
  }

  public final boolean canRetry() {
    // Any CLConfig counts, even a disabled one, as does every UnityBannerAd regardless of
    // configuration.
    return clConfig != null || this instanceof UnityBannerAd;
  }

  @Override
  public void onAdLoaded(String adUnitId) {
    runOnMainThread(new LoadSuccessTask(this));
  }

  @Override
  public void onFeedShown(String adSourceId, @Nullable Feed feed) {
    notifyShown(adSourceId, feed);
  }

  @Override
  public void onAdLoadFailed(String adUnitId, final AdError error) {
    LogUtil.e(logTag, "***** Notify AdUnit Failed To Load ***** Error is:\n" + error);
    runOnMainThread(new LoadFailedTask(this, error));
  }

  @Override
  public void onAdShown(String adSourceId) {
    notifyShown(adSourceId, null);
  }

  @Override
  public void onFeedClicked(String adSourceId, @Nullable Feed feed) {
    notifyClicked(adSourceId, feed);
  }

  @Override
  public void onAdClicked(String adSourceId) {
    notifyClicked(adSourceId, null);
  }

  @Override
  public void onAdClosed(String adSourceId) {
    notifyClosed(adSourceId, null);
  }

  @Override
  public void onFeedClosed(String adSourceId, @Nullable Feed feed) {
    notifyClosed(adSourceId, feed);
  }

  @Override
  public void onRewarded(String adSourceId, final RewardedVideoAd.RewardItem reward) {
    // Reward and video events are dropped unless adListener is a RewardedVideoAdListener; a feed
    // listener never gets them.
    if (hasRewardedListener()) {
      runOnMainThread(new RewardTask(this, reward));
    }
  }

  @Override
  public void onVideoStarted(String adSourceId) {
    if (hasRewardedListener()) {
      runOnMainThread(new VideoStartTask(this));
    }
  }

  @Override
  public void onVideoCompleted(String adSourceId) {
    if (hasRewardedListener()) {
      runOnMainThread(new VideoCompleteTask(this));
    }
  }

  @Override
  public void onRewardFailed(String adSourceId) {
    if (hasRewardedListener()) {
      runOnMainThread(new RewardFailTask(this));
    }
  }

  public void setAutoShow(boolean autoShow) {
    this.autoShow = autoShow;
  }

  public final void applyBannerSize(AdUnit adUnit) {
    // A null unit is ignored, and without a local size the unit keeps its server-configured banner
    // size.
    if (adUnit == null) {
      return;
    }
    if (bannerAdSize != null) {
      adUnit.setBannerAdSize(bannerAdSize);
    }
  }

  public void destroy() {
    // The flag is set before the loader is destroyed, so any later loadAd returns immediately.
    isDestroyed = true;
    if (adLoader != null) {
      adLoader.destroy();
    }
  }

  // Retries loading through the main handler after a delay
  private void scheduleRetry() {
    // The pending retry is removed first, so at most one is queued and each new failure restarts
    // the 5-second wait.
    mainHandler.removeMessages(0);
    mainHandler.sendEmptyMessageDelayed(0, RETRY_DELAY);
  }

  public void notifyShown(String adSourceId, Feed feed) {
    runOnMainThread(new ShownTask(this, feed));
  }

  public final void notifyClicked(String adSourceId, Feed feed) {
    runOnMainThread(new ClickedTask(this, feed));
  }

  public final void notifyClosed(String adSourceId, Feed feed) {
    runOnMainThread(new ClosedTask(this, feed));
    // Tracking runs on the calling thread right after the close task runs or is queued, so it may
    // run before the listener hears of the close.
    TaurusXAdsTracker.getInstance().trackAdUnitClosed(adUnit);
  }

  public final void notifyError(AdError error, String msg) {
    runOnMainThread(new AdUnitFailTask(this, error, msg));
  }

  public void runOnMainThread(Runnable action) {
    // On the main thread the action runs synchronously inside the caller; on other threads it is
    // wrapped and posted to mainHandler.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      action.run();
    } else {
      mainHandler.post(new RunnableWrapper(this, action));
    }
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public IAdUnit getAdUnit() {
    return adUnit;
  }

  public static void applyAdUnit(AdUnitBase base, AdUnit adUnit) {
    base.applyBannerSize(adUnit);
  }

  public static boolean setFetchingConfig(AdUnitBase base, boolean value) {
    // Returns the value just assigned.
    return base.isFetchingConfig = value;
  }

  public static void runValidateAndLoad(AdUnitBase base) {
    base.validateAndLoad();
  }

  public static boolean setRequesting(AdUnitBase base, boolean value) {
    return base.isRequesting = value;
  }

  public static long getRequestTime(AdUnitBase base) {
    return base.requestTime;
  }

  public static AdListener getAdListenerOf(AdUnitBase base) {
    return base.adListener;
  }

  public static FeedAdListener getFeedAdListenerOf(AdUnitBase base) {
    return base.feedAdListener;
  }

  public static void failWith(AdUnitBase base, AdError error, String msg) {
    base.notifyError(error, msg);
  }

  public static void triggerRetry(AdUnitBase base) {
    base.scheduleRetry();
  }

  public static void runCheckInitAndLoad(AdUnitBase base, boolean isRetry) {
    base.checkInitAndLoad(isRetry);
  }

  public static boolean canRetry(AdUnitBase base) {
    return base.canRetry();
  }
}
