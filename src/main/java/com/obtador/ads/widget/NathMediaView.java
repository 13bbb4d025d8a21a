/*
 * Shows a video ad with a mute button, a pause button, an end cover and an optional bottom banner,
 * and reports its playback, impression, quartile, completion and click events. Callers set the
 * option flags, then call setupView, which inflates the layout, builds both banners from the
 * AdResponse, wires the playback listeners and points the VideoView at a cached proxy URL. The
 * listener and task objects get this view and read or change its state through the static
 * accessors at the end of the class. handleVideoStart starts a timer that fires every 500 ms. The
 * timer is cancelled on detach or release.
 */
package com.obtador.ads.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.exchange.VideoAdEventListener;
import ads.exchange.sdk.R;
import app.ads.tracking.AdClickHandler;
import app.ads.tracking.ClickHandler;
import app.ads.tracking.EventReporter;
import app.ads.tracking.TrackerHelper;
import app.ads.info.AdInfo;
import app.ads.info.AdInfoHelper;
import ads.exchange.sdk.cache.video.VideoCache;
import app.model.response.AdCreative;
import app.model.response.AppInfo;
import app.model.response.AdResponse;
import app.util.AppInstallChecker;
import app.util.Logger;
import ads.exchange.sdk.widget.BottomCoverLoader;
import ads.exchange.sdk.widget.BottomView;
import ads.exchange.sdk.widget.BottomViewClickListener;
import ads.exchange.sdk.widget.CompletionListener;
import ads.exchange.sdk.widget.EndCoverClickListener;
import ads.exchange.sdk.widget.EndCoverLoader;
import ads.exchange.sdk.widget.EndCoverView;
import ads.exchange.sdk.widget.EndCoverViewClickListener;
import ads.exchange.sdk.widget.ErrorListener;
import ads.exchange.sdk.widget.InfoListener;
import ads.exchange.sdk.widget.MediaCoverLoader;
import ads.exchange.sdk.widget.MuteTouchListener;
import ads.exchange.sdk.widget.PauseTouchListener;
import ads.exchange.sdk.widget.PreparedListener;
import ads.exchange.sdk.widget.ProgressTask;
import ads.exchange.sdk.widget.VideoTouchListener;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The fields are public and are shared with the listener and task classes, which change them from
 * playback callbacks. The sent, tracked and completed booleans start false and only ever become
 * true, so each matching report goes out once per view instance.
 */
public class NathMediaView extends FrameLayout {

  public AdResponse bid;
  public Context context;
  public VideoView videoView;
  public MediaPlayer mediaPlayer;
  public VideoAdEventListener adListener;
  public AdInfo adMaterial;
  public Bitmap coverBitmap;
  public ImageView muteButton;
  public ImageView pauseButton;
  public ImageView endCoverImage;
  public LinearLayout bottomView;
  public LinearLayout endCoverView;
  public ProgressBar progressBar;
  public Timer progressTimer;
  public TimerTask progressTask;
  public int savedPosition;
  public boolean muted = false;
  public boolean showTracked;
  public boolean videoStarted;
  public boolean clickTracked;
  public boolean firstQuartileSent;
  public boolean midQuartileSent;
  public boolean thirdQuartileSent;
  public boolean completed;
  public boolean paused;
  public boolean endCoverShown;
  public boolean reportClickTrack = true;
  public boolean needHandleClick = true;
  public boolean reportClose = false;
  public boolean showVolume = true;
  public boolean replayAllowed = false;
  public boolean showReplay = true;
  public boolean showBottomView = false;

  public NathMediaView(@NonNull Context context) {
    // Delegates through the byte overload, which passes null attributes and a zero default style.
    // Only the three-argument constructor stores the context.
    this(context, (byte) 0);
  }

  public NathMediaView(@NonNull Context context, byte marker) {
    this(context, null, 0);
  }

  public NathMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
  }

  /**
   * Detaching stops progress polling. Both objects are cancelled because release() cancels only
   * the timer. onAdClosed is delivered only if setReportCloseListener(true) was called and a
   * listener is set.
   */
  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (progressTask != null) {
      Logger.debug("ExchangeMediaView", "cancel progress task");
      progressTask.cancel();
    }

    if (progressTimer != null) {
      Logger.debug("ExchangeMediaView", "cancel timer");
      progressTimer.cancel();
    }

    if (reportClose && null != adListener) {
      adListener.onAdClosed();
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (null != bid) {
      EventReporter.reportEvent(context, "ad_video_show", bid);
    } else {
      EventReporter.reportEvent(context, "ad_video_show", null);
    }
  }

  public void setBidResponse(AdResponse bid) {
    this.bid = bid;
  }

  public void setNeedReportClickTrack(boolean need) {
    reportClickTrack = need;
  }

  /**
   * Set the CTA button invoke click behavior
   *
   * @param need {@code false} click helper will do nothing {@code true} click helper will execute
   * the click behavior
   */
  public void setNeedHandleClick(boolean need) {
    needHandleClick = need;
  }

  /**
   * Set if need report close listener
   *
   * @param reportClose {@code true} allow report close	{@code false} don't report
   */
  public void setReportCloseListener(boolean reportClose) {
    this.reportClose = reportClose;
  }

  /**
   * Set if show volume button in video view
   *
   * @param showVolume {@code true} allow show volume button	{@code false} don't show
   */
  public void setShowVolume(boolean showVolume) {
    this.showVolume = showVolume;
  }

  /**
   * Set if show replay button in video view
   *
   * @param showReplay  {@code true} allow show replay button	{@code false} don't show
   */
  public void setShowReplay(boolean showReplay) {
    this.showReplay = showReplay;
  }

  public void setShowBottomView(boolean show) {
    this.showBottomView = show;
  }

  public final void setupView(AdResponse adResponse) {
    LayoutInflater.from(context).inflate(R.layout.layout_nath_ads_mediaview, this);
    bid = adResponse;
    // adMaterial is dereferenced just below for sourceType, so buildAdInfo has to return a
    // non-null value for setupView to get past that point.
    adMaterial = AdInfoHelper.buildAdInfo(context, bid);

    muteButton = findViewById(R.id.media_view_mute);
    if (!showVolume) {
      muteButton.setVisibility(GONE);
    } else {
      muteButton.setVisibility(VISIBLE);
      // As in setMute, a selected button means sound is on
      muteButton.setSelected(!muted);
      // The button state comes from muted, so calling setMute before setupView still shows the
      // right state even though no MediaPlayer exists yet to apply the volume.
      muteButton.setOnTouchListener(new MuteTouchListener(this));
    }
    pauseButton = findViewById(R.id.media_view_pause);
    pauseButton.setOnTouchListener(new PauseTouchListener(this));

    endCoverImage = findViewById(R.id.media_end_cover);
    endCoverImage.setOnClickListener(new EndCoverClickListener(this));
    endCoverView = findViewById(R.id.end_cover_view);
    // Source type 2 gets neither the end cover nor the bottom banner, and later takes the VAST
    // click path in handleClick. Any other type builds the end cover and sets endCoverShown, which
    // the listeners read through isEndCoverShown.
    int sourceType = adMaterial.sourceType;
    if (sourceType == 2) {
      endCoverView.setVisibility(View.GONE);
    } else {
      endCoverShown = true;
      EndCoverView view = new EndCoverView(getContext());
      AppInfo appInfo = bid.app;
      // Missing or empty strings become empty strings, so the display rules below test only
      // TextUtils.isEmpty and never need a null check.
      AdCreative adCreative = bid.creative;
      String portraitImageUrl =
          TextUtils.isEmpty(bid.imageUrl) ? "" : bid.imageUrl;
      String buttonText =
          TextUtils.isEmpty(bid.buttonText) ? "" : bid.buttonText;
      int actionMode = bid.actionMode;
      String appName = "";
      String packageName = "";
      if (null != appInfo) {
        appName = TextUtils.isEmpty(appInfo.name) ? "" : appInfo.name;
        packageName = TextUtils.isEmpty(appInfo.packageName) ? "" : appInfo.packageName;
      }
      String creativeTitle = "";
      String creativeSummary = "";
      if (null != adCreative) {
        creativeTitle = TextUtils.isEmpty(adCreative.title) ? "" : adCreative.title;
        creativeSummary = TextUtils.isEmpty(adCreative.summary) ? "" : adCreative.summary;
      }
      view.imageUrl = portraitImageUrl;
      view.title = creativeTitle;
      view.summary = creativeSummary;
      view.appName = appName;
      view.packageName = packageName;
      view.buttonText = buttonText;
      view.actionMode = actionMode;
      if (TextUtils.isEmpty(view.imageUrl)) {
        view.imageView.setVisibility(GONE);
      } else {
        // The image loads on its own thread, so the cover may appear without its picture for a
        // moment. With no URL the image slot is hidden so the layout collapses.
        new Thread(new EndCoverLoader(view)).start();
      }
      // When a summary exists, the title line shows the creative title, or the app name if there
      // is no title. If there is neither, the title line is hidden and the summary is enlarged.
      // Example: title "", appName "A", summary "S" shows "A" over "S". Title "T" with summary ""
      // hides the title line and shows "T" alone at 18.
      if (!TextUtils.isEmpty(view.summary)) {
        view.titleView.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(view.title)) {
          view.titleView.setText(view.title);
        } else if (!TextUtils.isEmpty(view.appName)) {
          view.titleView.setText(view.appName);
        } else {
          view.titleView.setVisibility(GONE);
        }
        if (view.titleView.getVisibility() == GONE) {
          view.summaryView.setTextSize(18.0F);
          view.summaryView.setText(view.summary);
        } else {
          view.summaryView.setText(view.summary);
        }
      } else {
        view.titleView.setVisibility(GONE);
        view.summaryView.setTextSize(18.0F);
        if (!TextUtils.isEmpty(view.title)) {
          view.summaryView.setText(view.title);
        } else if (!TextUtils.isEmpty(view.appName)) {
          view.summaryView.setText(view.appName);
        }
      }
      // Action mode 1 is an app download: offer "open" once the app is installed
      if (!TextUtils.isEmpty(view.buttonText)) {
        int mode = view.actionMode;
        if (mode == 0) {
          view.actionButton.setText(view.buttonText);
        } else if (mode == 1) {
          if (AppInstallChecker.isInstalled(view.getContext(), view.packageName)) {
            view.actionButton.setText("\u7acb\u5373\u6253\u5f00");
          } else {
            view.actionButton.setText(view.buttonText);
          }
        } else {
          view.actionButton.setText(view.buttonText);
        }
      } else {
        int mode = view.actionMode;
        if (mode == 0) {
          view.actionButton.setText("\u7acb\u5373\u6253\u5f00");
        } else if (mode == 1) {
          if (AppInstallChecker.isInstalled(view.getContext(), view.packageName)) {
            view.actionButton.setText("\u7acb\u5373\u6253\u5f00");
          } else {
            view.actionButton.setText("\u7acb\u5373\u4e0b\u8f7d");
          }
        } else {
          view.actionButton.setText("\u4e86\u89e3\u8be6\u60c5");
        }
      }
      endCoverView.addView(view);
      // A tap anywhere on the end cover container goes to EndCoverViewClickListener, which is
      // separate from the end cover image listener set above.
      endCoverView.setOnClickListener(new EndCoverViewClickListener(this));
    }

    // The background cover loads on its own thread. Its result is stored through setCoverBitmap.
    if (null != adMaterial) {
      String imageUrl = adMaterial.coverImageUrl;
      if (!TextUtils.isEmpty(imageUrl)) {
        new Thread(new MediaCoverLoader(this, imageUrl)).start();
      }
    }

    bottomView = findViewById(R.id.media_bottom_view);
    // The banner is built only when setShowBottomView(true) was called before setupView and the
    // source type is not 2. The same title, summary and button rules as the end cover apply.
    if (!showBottomView) {
      bottomView.setVisibility(GONE);
    } else {
      if (adMaterial.sourceType == 2) {
        bottomView.setVisibility(GONE);
      } else {
        BottomView view = new BottomView(getContext());
        AppInfo appInfo = bid.app;
        AdCreative adCreative = bid.creative;
        String portraitImageUrl = TextUtils.isEmpty(bid.imageUrl) ? "" : bid.imageUrl;
        String buttonText = TextUtils.isEmpty(bid.buttonText) ? "" : bid.buttonText;
        int actionMode = bid.actionMode;
        String appName = "";
        String packageName = "";
        if (null != appInfo) {
          appName = TextUtils.isEmpty(appInfo.name) ? "" : appInfo.name;
          packageName = TextUtils.isEmpty(appInfo.packageName) ? "" : appInfo.packageName;
        }
        String creativeTitle = "";
        String creativeSummary = "";
        if (null != adCreative) {
          creativeTitle = TextUtils.isEmpty(adCreative.title) ? "" : adCreative.title;
          creativeSummary = TextUtils.isEmpty(adCreative.summary) ? "" : adCreative.summary;
        }

        view.imageUrl = portraitImageUrl;
        view.title = creativeTitle;
        view.summary = creativeSummary;
        view.appName = appName;
        view.packageName = packageName;
        view.buttonText = buttonText;
        view.actionMode = actionMode;
        if (TextUtils.isEmpty(view.imageUrl)) {
          view.imageView.setVisibility(GONE);
        } else {
          new Thread(new BottomCoverLoader(view)).start();
        }
        if (!TextUtils.isEmpty(view.summary)) {
          view.titleView.setVisibility(VISIBLE);
          if (!TextUtils.isEmpty(view.title)) {
            view.titleView.setText(view.title);
          } else if (!TextUtils.isEmpty(view.appName)) {
            view.titleView.setText(view.appName);
          } else {
            view.titleView.setVisibility(GONE);
          }
          if (view.titleView.getVisibility() == GONE) {
            view.summaryView.setTextSize(18.0F);
            view.summaryView.setText(view.summary);
          } else {
            view.summaryView.setText(view.summary);
          }
        } else {
          view.titleView.setVisibility(GONE);
          view.summaryView.setTextSize(18.0F);
          if (!TextUtils.isEmpty(view.title)) {
            view.summaryView.setText(view.title);
          } else if (!TextUtils.isEmpty(view.appName)) {
            view.summaryView.setText(view.appName);
          }
        }
        // Action mode 1 is an app download: offer "open" once the app is installed
        if (!TextUtils.isEmpty(view.buttonText)) {
          int mode = view.actionMode;
          if (mode == 0) {
            view.actionButton.setText(view.buttonText);
          } else if (mode == 1) {
            if (AppInstallChecker.isInstalled(view.getContext(), view.packageName)) {
              view.actionButton.setText("\u7acb\u5373\u6253\u5f00");
            } else {
              view.actionButton.setText(view.buttonText);
            }
          } else {
            view.actionButton.setText(view.buttonText);
          }
        } else {
          int mode = view.actionMode;
          if (mode == 0) {
            view.actionButton.setText("\u7acb\u5373\u6253\u5f00");
          } else if (mode == 1) {
            if (AppInstallChecker.isInstalled(view.getContext(), view.packageName)) {
              view.actionButton.setText("\u7acb\u5373\u6253\u5f00");
            } else {
              view.actionButton.setText("\u7acb\u5373\u4e0b\u8f7d");
            }
          } else {
            view.actionButton.setText("\u4e86\u89e3\u8be6\u60c5");
          }
        }
        bottomView.addView(view);
        // As on the end cover, a tap on the banner container is routed through this view so its
        // click handling is shared.
        bottomView.setOnClickListener(new BottomViewClickListener(this));
      }
    }

    videoView = findViewById(R.id.media_view_videoView);
    // These listeners drive the rest of the lifecycle. They receive this view, and through the
    // static accessors they can store the MediaPlayer, mark pause and quartile state, and trigger
    // completion.
    videoView.setOnPreparedListener(new PreparedListener(this));
    videoView.setOnCompletionListener(new CompletionListener(this));
    videoView.setOnErrorListener(new ErrorListener(this));

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      // setOnInfoListener needs API 17, so older devices run without the info callbacks.
      videoView.setOnInfoListener(new InfoListener(this));
    }

    // Taps on the video frame count as clicks only for action mode 0 or source type 2. Otherwise
    // the banners and covers are the only click targets.
    if (bid.actionMode == 0 || adMaterial.sourceType == 2) {
      videoView.setOnTouchListener(new VideoTouchListener(this));
    }

    // The cache proxy is created lazily on first use
    VideoCache videoCache = VideoCache.getInstance();
    String videoUrl = adMaterial.videoUrl;
    if (videoCache.proxy == null) {
      videoCache.init(context);
    }
    // The cache event is sent only when the video is already stored locally, before playback
    // starts through the proxy.
    if (videoCache.proxy.isCached(videoUrl)) {
      EventReporter.reportEvent(context, "ad_video_cache", adResponse);
    }
    // This gets the same singleton again and repeats the null check, so the proxy is initialised
    // whichever lookup runs first.
    VideoCache playbackCache = VideoCache.getInstance();
    if (playbackCache.proxy == null) {
      playbackCache.init(context);
    }
    // Playback always goes through the proxy URL. The VideoView never loads the raw video URL
    // directly.
    videoView.setVideoURI(Uri.parse(playbackCache.proxy.getProxyUrl(adMaterial.videoUrl)));
  }

  /**
   * Resumes when pause() set the paused flag and starts otherwise. The flag is cleared first so
   * the next call starts normally.
   */
  public final void playVideo() {
    if (paused) {
      paused = false;
      videoView.resume();
    } else {
      videoView.start();
    }
  }

  /**
   * Saves the current position for later use by the listeners, with negative values clamped to 0.
   * It does not set paused, so calling playVideo after this alone calls start() rather than
   * resume().
   */
  public final void pauseVideo() {
    savedPosition = videoView.getCurrentPosition();
    if (savedPosition <= 0) {
      savedPosition = 0;
    }
    videoView.pause();
    Logger.debug("ExchangeMediaView", "pause: " + savedPosition);
  }

  public final void seekToEnd() {
    // Seeking to the full duration makes playback reach its end, so the completion listener can
    // fire.
    if (videoView != null) {
      videoView.seekTo(videoView.getDuration());
    }
  }

  public final void hideMuteButton() {
    if (muteButton.getVisibility() == View.VISIBLE) {
      muteButton.setVisibility(View.GONE);
    }
  }

  public AdResponse getBid() {
    return bid;
  }

  /**
   * Returns -1 when no MediaPlayer has been stored yet, or when the player throws, for example
   * while it is not prepared. Otherwise it returns the duration in milliseconds.
   */
  public int getDuration() {
    int duration = -1;
    try {
      if (null != mediaPlayer) {
        duration = mediaPlayer.getDuration();
      }
    } catch (Exception e) {
    }
    return duration;
  }

  /**
   * The flag is always stored, but volume is applied only once a MediaPlayer exists. Both channels
   * go to 0 to mute or 1 for full volume. The button is updated only if it was set up, since it is
   * never made visible when showVolume is false.
   */
  public void setMute(boolean mute) {
    this.muted = mute;
    if (null != mediaPlayer) {
      try {
        if (mute) {
          mediaPlayer.setVolume(0, 0);
          if (showVolume) {
            muteButton.setSelected(false);
          }
        } else {
          mediaPlayer.setVolume(1, 1);
          if (showVolume) {
            muteButton.setSelected(true);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Runs once per view. The progress bar's maximum becomes the video duration in milliseconds, and
   * ProgressTask then runs on the timer thread immediately and every 500 ms after that. For a
   * 30000 ms video that comes to about 60 runs.
   */
  public static void handleVideoStart(NathMediaView mediaView) {
    if (!mediaView.videoStarted) {
      EventReporter.reportEvent(mediaView.context, "ad_video_start", mediaView.bid);
      mediaView.videoStarted = true;

      mediaView.progressBar = mediaView.findViewById(R.id.media_view_progress);
      // The duration must be known here, so this needs to run after the video is prepared, which
      // is where the listeners call it.
      mediaView.progressBar.setMax(mediaView.videoView.getDuration());
      mediaView.progressTask = new ProgressTask(mediaView);
      mediaView.progressTimer = new Timer();
      mediaView.progressTimer.schedule(mediaView.progressTask, 0, 500);
      if (null != mediaView.adListener) {
        mediaView.adListener.onVideoStart();
      }
      TrackerHelper.sendTracks(mediaView.context, mediaView.adMaterial.startUrls);
    }
  }

  /**
   * Merges the bid's impression trackers with those from adMaterial and sends them in one batch,
   * once per view. A null bid contributes nothing, but adMaterial must be set, so setupView has to
   * run first.
   */
  public final void reportShowTrack() {
    if (!showTracked) {
      ArrayList<String> showUrlList = new ArrayList<>();
      if (null != bid) {
        showUrlList.addAll(bid.impressionTrackers);
      }
      showUrlList.addAll(adMaterial.impressionUrls);
      TrackerHelper.sendTracks(context, showUrlList);
      showTracked = true;
    }
  }

  /**
   * The match is an exact float comparison, so callers must pass exactly 0.25, 0.5 or 0.75. Any
   * other value sends nothing. This does not set the sent flags; callers use the mark accessors
   * for that.
   */
  public static void reportQuartile(NathMediaView mediaView, float quartile) {
    if (quartile == 0.25F) {
      TrackerHelper.sendTracks(mediaView.context, mediaView.adMaterial.firstQuartileTrackers);
    } else if (quartile == 0.5F) {
      TrackerHelper.sendTracks(mediaView.context, mediaView.adMaterial.midpointTrackers);
    } else if (quartile == 0.75F) {
      TrackerHelper.sendTracks(mediaView.context, mediaView.adMaterial.thirdQuartileTrackers);
    }
  }

  /**
   * Runs once. The listener gets onRewarded with a null argument before onVideoCompleted, and the
   * end trackers are sent after both callbacks.
   */
  public final void reportVideoComplete() {
    if (!completed) {
      EventReporter.reportEvent(context, "ad_video_complete", bid);
      completed = true;
      if (null != adListener) {
        adListener.onRewarded(null);
        adListener.onVideoCompleted();
      }
      TrackerHelper.sendTracks(context, adMaterial.endUrls);
    }
  }

  /**
   * When setNeedHandleClick(false) was called, a click does nothing at all: no tracking, no
   * callback, no navigation. Otherwise click trackers are sent only on the first click, while
   * onAdClicked and the navigation below run on every click.
   */
  public static void handleClick(NathMediaView mediaView) {
    AdResponse bid = mediaView.bid;
    if (mediaView.needHandleClick) {
      if (!mediaView.clickTracked) {
        ArrayList<String> clickUrlList = new ArrayList<>();
        if (null != bid) {
          clickUrlList.addAll(bid.clickTrackers);
        }
        clickUrlList.addAll(mediaView.adMaterial.clickUrls);
        TrackerHelper.sendTracks(mediaView.context, clickUrlList);
        mediaView.clickTracked = true;
      }
      if (null != mediaView.adListener) {
        mediaView.adListener.onAdClicked();
      }
      // Source type 2 opens the deep link through handleVastClick when it has a non-empty URL, and
      // uses handleVastFallback otherwise. Type 1 goes to ClickHandler, and other types only get
      // the tracking and callback.
      int sourceType = mediaView.adMaterial.sourceType;
      if (sourceType == 2) {
        if (bid.deepLink == null || TextUtils.isEmpty(bid.deepLink.url)) {
          AdClickHandler.handleVastFallback(mediaView.context, bid);
        } else {
          AdClickHandler.handleVastClick(mediaView.context, bid);
        }
      } else if (sourceType == 1) {
        ClickHandler.handleClick(mediaView.context, bid);
      }
    }
  }

  // Static accessors used by the widget's listeners and tasks

  public static boolean isFirstQuartileSent(NathMediaView mediaView) {
    return mediaView.firstQuartileSent;
  }

  /**
   * Each mark accessor returns true so the caller can set the flag inside a condition or
   * assignment.
   */
  public static boolean markFirstQuartileSent(NathMediaView mediaView) {
    mediaView.firstQuartileSent = true;
    return true;
  }

  public static boolean isMidQuartileSent(NathMediaView mediaView) {
    return mediaView.midQuartileSent;
  }

  public static boolean markMidQuartileSent(NathMediaView mediaView) {
    mediaView.midQuartileSent = true;
    return true;
  }

  public static boolean isThirdQuartileSent(NathMediaView mediaView) {
    return mediaView.thirdQuartileSent;
  }

  public static boolean markThirdQuartileSent(NathMediaView mediaView) {
    mediaView.thirdQuartileSent = true;
    return true;
  }

  public static ImageView getPauseButton(NathMediaView mediaView) {
    return mediaView.pauseButton;
  }

  public static MediaPlayer getMediaPlayer(NathMediaView mediaView) {
    return mediaView.mediaPlayer;
  }

  /**
   * Called by the playback listeners once a MediaPlayer is available. After this, setMute and
   * getDuration act on the real player.
   */
  public static MediaPlayer setMediaPlayer(NathMediaView mediaView, MediaPlayer player) {
    mediaView.mediaPlayer = player;
    return player;
  }

  public static ImageView getMuteButton(NathMediaView mediaView) {
    return mediaView.muteButton;
  }

  public static boolean isPaused(NathMediaView mediaView) {
    return mediaView.paused;
  }

  public static boolean markPaused(NathMediaView mediaView) {
    mediaView.paused = true;
    return true;
  }

  public static ImageView getEndCoverImage(NathMediaView mediaView) {
    return mediaView.endCoverImage;
  }

  public static LinearLayout getEndCoverView(NathMediaView mediaView) {
    return mediaView.endCoverView;
  }

  public static boolean isShowVolume(NathMediaView mediaView) {
    return mediaView.showVolume;
  }

  public static boolean isMuted(NathMediaView mediaView) {
    return mediaView.muted;
  }

  public static int getSavedPosition(NathMediaView mediaView) {
    return mediaView.savedPosition;
  }

  /**
   * Stores -1, which no pauseVideo call can produce since it clamps to 0 or above.
   */
  public static int resetSavedPosition(NathMediaView mediaView) {
    mediaView.savedPosition = -1;
    return -1;
  }

  public static VideoView getVideoView(NathMediaView mediaView) {
    return mediaView.videoView;
  }

  /**
   * Exposes completion reporting to the listener classes, keeping the once-only guard in
   * reportVideoComplete.
   */
  public static void notifyVideoComplete(NathMediaView mediaView) {
    mediaView.reportVideoComplete();
  }

  public static boolean isReplayAllowed(NathMediaView mediaView) {
    return mediaView.replayAllowed;
  }

  public static LinearLayout getBottomView(NathMediaView mediaView) {
    return mediaView.bottomView;
  }

  public static boolean isShowReplay(NathMediaView mediaView) {
    return mediaView.showReplay;
  }

  public static boolean isEndCoverShown(NathMediaView mediaView) {
    return mediaView.endCoverShown;
  }

  public static Bitmap getCoverBitmap(NathMediaView mediaView) {
    return mediaView.coverBitmap;
  }

  /**
   * Returns the stored bitmap so a loader can assign it and use it in one expression.
   */
  public static Bitmap setCoverBitmap(NathMediaView mediaView, Bitmap bitmap) {
    mediaView.coverBitmap = bitmap;
    return bitmap;
  }

  public static ProgressBar getProgressBar(NathMediaView mediaView) {
    return mediaView.progressBar;
  }

  // The screen leaves: playback and the progress timer stop
  public void release() {
    // Only the timer is cancelled here. The task object is left as is, and stopPlayback releases
    // the video so a later playVideo cannot simply continue.
    if (progressTimer != null) {
      progressTimer.cancel();
    }
    if (videoView != null) {
      videoView.stopPlayback();
    }
  }

  /**
   * The paused flag is set after pausing so that the next playVideo calls videoView.resume()
   * instead of start().
   */
  public void pause() {
    pauseVideo();
    markPaused(this);
  }

  // Skip: playback goes on from the end, so the video completes to its end cover
  public void resume() {
    // savedPosition is overwritten with the duration before the seek. Without a MediaPlayer no
    // seek happens, and playback continues from wherever it stopped.
    if (mediaPlayer != null) {
      savedPosition = mediaPlayer.getDuration();
      videoView.seekTo(savedPosition);
    }
    playVideo();
  }
}
