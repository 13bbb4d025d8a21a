/*
 * Loads and displays a splash ad. SplashAd sends one request at a time for its slot and reports an
 * ad_request event, and SplashResultHandler takes the reply. The nested SplashView turns an
 * AdResponse into content by posting an HTML or native task to the main looper or by fetching an
 * image on a new thread, and reports error 204 when nothing is usable. getView shows the built
 * content, starts a one-second countdown, reports the ad shown and sends show tracks; detaching
 * stops the countdown.
 */
package ads.exchange;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.exchange.core.ErrorFactory;
import app.ads.info.AdInfo;
import app.ads.info.AdInfoHelper;
import app.ads.tracking.EventReporter;
import app.ads.tracking.TrackerHelper;
import app.net.RequestSender;
import ads.exchange.protocol.request.AdRequestBuilder;
import ads.exchange.protocol.request.RequestInfo;
import app.model.response.AdCreative;
import app.model.response.AdItem;
import app.model.response.AdMedia;
import app.model.response.AdResponse;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SplashAd {

  public String requestId;

  /**
   * Frame that inflates the splash layout into itself. For the ad it shows, it keeps the response,
   * its track URL lists, the built content view and the countdown.
   */
  public static class SplashView extends FrameLayout {

    /**
     * Null unless the constructor got an Activity; it is passed as-is, null included, to
     * AdInfoHelper.buildAdInfo and TrackerHelper.sendTracks.
     */
    public Activity activity;

    public Handler mainHandler;

    public AdEventListener listener;

    public AdResponse adResponse;

    /**
     * Both lists are the response's own objects, not copies: the native branch appends to them, so
     * the AdResponse's lists grow too. They stay null until bindResponse or loadFromUrl assigns
     * them.
     */
    public ArrayList<String> clickTrackUrls;

    public ArrayList<String> showTrackUrls;

    public Timer countdownTimer;

    public TimerTask countdownTask;

    /**
     * Set through setAdView and added to contentLayout by showAd, which needs it non-null because
     * addView rejects a null child.
     */
    public ViewGroup adView;

    public LinearLayout contentLayout;

    public TextView timeView;

    public LinearLayout skipView;

    public SplashView(Context context) {
      super(context);
      if (context instanceof Activity)
        activity = (Activity) context;
      mainHandler = new Handler(Looper.getMainLooper());
      // Inflating with this as root attaches the layout's children to the frame, so the
      // findViewById calls below search them.
      LayoutInflater.from(context).inflate(LayoutRes.layout_nath_ads_splash, this);
      contentLayout = findViewById(IdRes.splash_image_content);
      timeView = findViewById(IdRes.splash_time_view);
      skipView = findViewById(IdRes.splash_skip);
    }

    // Accessors used by the splash helper classes
    public static Activity getActivity(SplashView view) {
      return view.activity;
    }

    public static AdEventListener getListener(SplashView view) {
      return view.listener;
    }

    public static ViewGroup getAdView(SplashView view) {
      return view.adView;
    }

    public static ViewGroup setAdView(SplashView view, ViewGroup adView) {
      view.adView = adView;
      return adView;
    }

    public static AdResponse getAdResponse(SplashView view) {
      return view.adResponse;
    }

    public static Handler getMainHandler(SplashView view) {
      return view.mainHandler;
    }

    public static TextView getTimeView(SplashView view) {
      return view.timeView;
    }

    public void setListener(AdEventListener listener) {
      this.listener = listener;
    }

    public void bindResponse(AdResponse adResponse) {
      this.adResponse = adResponse;
      // A null response runs no branch and reports nothing, but the skip listener at the end is
      // still set.
      if (adResponse != null) {
        final AdMedia media = adResponse.media;
        // Media takes precedence over creative, and an HTML URL over an image URL.
        if (media != null) {
          if (!TextUtils.isEmpty(media.htmlUrl)) {
            final String url = media.htmlUrl;
            clickTrackUrls = this.adResponse.clickTrackUrls;
            showTrackUrls = this.adResponse.showTrackUrls;
            mainHandler.post(new SplashHtmlTask(this, url));
          } else if (!TextUtils.isEmpty(media.imageUrl)) {
            loadFromUrl(media.imageUrl);
          } else {
            // Every failure path checks the listener first, so a bind before setListener fails
            // silently.
            if (listener != null) {
              listener.onAdFailedToLoad(ErrorFactory.fromCode(204));
            }
          }
        } else {
          AdCreative creative = adResponse.creative;
          if (creative != null) {
            if (creative.info != null) {
              final AdInfo adInfo = AdInfoHelper.buildAdInfo(activity, adResponse);
              if (adInfo == null) {
                if (listener != null) {
                  listener.onAdFailedToLoad(ErrorFactory.fromCode(204));
                }
              } else {
                // Tracking from adInfo is appended to the response's lists; for example, 2 show
                // URLs plus 3 tracking URLs leave 5 in both showTrackUrls and
                // adResponse.showTrackUrls.
                showTrackUrls = this.adResponse.showTrackUrls;
                showTrackUrls.addAll(adInfo.trackingUrls);
                clickTrackUrls = this.adResponse.clickTrackUrls;
                clickTrackUrls.addAll(adInfo.clickTrackingUrls);
                mainHandler.post(new SplashNativeTask(this, adResponse, adInfo));
              }
            } else {
              ArrayList<AdItem> items = creative.items;
              if ((items != null) && (items.size() > 0)) {
                // Only the first item's URL is loaded, whatever the list length.
                String backgroundUrl = creative.items.get(0).url;
                loadFromUrl(backgroundUrl);
              } else {
                if (listener != null) {
                  listener.onAdFailedToLoad(ErrorFactory.fromCode(204));
                }
              }
            }
          } else {
            if (listener != null) {
              listener.onAdFailedToLoad(ErrorFactory.fromCode(204));
            }
          }
        }
      }
      // Registered after every bind, including the failure paths, so skip works even when no
      // content was built.
      skipView.setOnClickListener(new SplashSkipClickListener(this));
    }

    /**
     * Reads adResponse, so bindResponse must have set it first; each call starts its own thread.
     */
    public final void loadFromUrl(String pictureUrl) {
      clickTrackUrls = adResponse.clickTrackUrls;
      showTrackUrls = adResponse.showTrackUrls;
      new Thread(new SplashImageLoadTask(this, pictureUrl)).start();
    }

    public static void notifyAdLoaded(SplashView view) {
      if (view.listener != null) {
        view.listener.onAdLoaded();
      }
    }

    public static void notifyAdClicked(SplashView view) {
      if (view.listener != null) {
        view.listener.onAdClicked();
      }
    }

    public static void reportClickTracks(SplashView view) {
      TrackerHelper.sendTracks(view.activity, view.clickTrackUrls);
    }

    public void showAd() {
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      contentLayout.addView(adView, lp);

      // 计时
      countdownTimer = new Timer();
      final Long startTime = System.currentTimeMillis();
      countdownTask = new SplashCountdownTask(this, startTime);
      // Delay 0 and period 1000 ms: the task runs at once and then every second, on the Timer's
      // own thread rather than the UI thread.
      countdownTimer.schedule(countdownTask, 0, 1000);

      if (listener != null) {
        listener.onAdShown();
      }
      TrackerHelper.sendTracks(activity, showTrackUrls);
    }

    @Override
    public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Both guards cover a detach before showAd ever ran; cancelling stops further countdown
      // runs.
      if (countdownTask != null) {
        countdownTask.cancel();
      }
      if (countdownTimer != null) {
        countdownTimer.cancel();
      }
    }
  }

  /**
   * Defaults to 0.5 in the constructor and is sent with every request loadAd builds.
   */
  public float widthRatio;

  /**
   * Created once in the constructor and reused by every load; its listener is a
   * SplashAdEventListener wrapping this SplashAd, separate from the caller's listener field.
   */
  public SplashView splashView;

  public AdEventListener listener;

  public String slotId;

  public final String tag = "ExchangeFeedAd";

  public Context context;

  public boolean loading;

  public SplashAd(Context context) {
    this.context = context;
    widthRatio = 0.5f;
    splashView = new SplashView(context);
    splashView.setListener(new SplashAdEventListener(this));
  }

  // Accessors used by the splash helper classes
  public static AdEventListener getListener(SplashAd ad) {
    return ad.listener;
  }

  public static Context getContext(SplashAd ad) {
    return ad.context;
  }

  public static String getRequestId(SplashAd ad) {
    return ad.requestId;
  }

  public static String getSlotId(SplashAd ad) {
    return ad.slotId;
  }

  public static SplashView getSplashView(SplashAd ad) {
    return ad.splashView;
  }

  /**
   * Always returns false after clearing the flag, letting a caller clear it and yield false in one
   * expression.
   */
  public static boolean resetLoading(SplashAd ad) {
    ad.loading = false;
    return false;
  }

  public void setWidthRatio(float widthRatio) {
    this.widthRatio = widthRatio;
  }

  public void loadAd() {
    // A second loadAd while one is in flight returns without sending; the flag is cleared only
    // through resetLoading.
    if (loading) {
      return;
    }
    loading = true;
    // Each load gets a fresh request id, which is sent in the request body and reused for the
    // ad_request event.
    requestId = AdSdkHelper.getRequestId();
    String requestUrl = RequestInfo.getRequestUrl(context);
    String requestKey = RequestInfo.getRequestKey();
    // slotId is sent as it stands, and is null if setSlotId was never called.
    String requestContent = AdRequestBuilder.build(context, requestId, slotId, widthRatio, 1, null);
    RequestSender.send(requestUrl, requestKey, requestContent, new SplashResultHandler(this));
    EventReporter.reportEvent(context, "ad_request", AdResponse.eventData(requestId, slotId));
  }

  public void setListener(AdEventListener listener) {
    this.listener = listener;
  }

  public void setSlotId(String slotId) {
    this.slotId = slotId;
  }

  public View getView() {
    // Each call runs showAd again, so a second call with the same adView fails in addView because
    // that view already has a parent.
    splashView.showAd();
    return splashView;
  }
}
