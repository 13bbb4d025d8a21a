/*
 * Plays a rewarded video ad full screen from an AdResponse that start passes as a serialized
 * intent extra. onCreate creates a NathMediaView and binds the layout's controls to Rewarded*
 * click listeners that get this activity. It then reports the show to AdManager and schedules
 * RewardedCountdownTimerTask every second. Those classes work on the activity through the static
 * accessors: progress seconds, start time, rewarded flag, timer cancelling and the close and skip
 * views. onPause stops the timer and records the played time, and onResume continues from it
 * unless rewarded. When finishing, it reports completion, notifies close and removes the AdManager
 * listener.
 */
package com.obtador.ads.core.rewarded;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.exchange.IdRes;
import ads.exchange.LayoutRes;
import app.model.response.AdResponse;
import ads.rewarded.video.RewardedMuteClickListener;
import ads.rewarded.video.RewardedEndCardClickListener;
import ads.rewarded.video.RewardedCloseClickListener;
import ads.rewarded.video.RewardedFeedbackClickListener;
import ads.rewarded.video.RewardedCountdownTimerTask;
import lib.ads.core.controller.AdManager;
import app.util.ConfigManager;

import com.obtador.ads.widget.NathMediaView;

import java.util.Timer;
import java.util.TimerTask;

public class NathRewardedVideoActivity extends Activity {
    public String TAG = "NathRewardedVideoActivty";
    public FrameLayout rootLayout;

    public LinearLayout imageContainer;
    public LinearLayout bottomView;
    public ImageView closeButton;
    public LinearLayout progressRoot;

    public TextView timeView;
    public ImageView muteButton;
    public TextView feedbackView;
    public ImageView skipButton;
    public NathMediaView mediaView;
    public Timer timer;
    public TimerTask timerTask;

    /**
     * Holds -1 until RewardedCountdownTimerTask writes a value through setProgressSeconds.
     */
    public int progressSeconds = -1;
    /**
     * Milliseconds played at the last pause, and 0 again once onResume has used it.
     */
    public long elapsed = 0;

    public AdResponse adResponse;
    public int orientation;
    /**
     * resultOk comes only from onActivityResult, and rewarded only from markRewarded, which blocks
     * restarting in onResume. paused is set in onPause and never cleared in the shown code.
     */
    public boolean resultOk, rewarded, paused;
    public long startTime;

    public NathRewardedVideoActivity() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultOk becomes true only for request 666 with result 2, and nothing resets it.
        if (requestCode == 666 && resultCode == 2) {
            this.resultOk = true;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    // Back only works once the close button is shown
    @Override
    public void onBackPressed() {
        // onCreate hides closeButton, so back does nothing until a listener or the countdown task
        // shows the button through getCloseButton.
        if (this.closeButton.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must precede setContentView, or Android throws AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full screen hides the status bar.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(LayoutRes.activity_nath_ads_rewarded_fullscreen);
        Intent intent = this.getIntent();
        // Precondition: launched through start with this key. If the extra is absent, adResponse
        // is null and the next listenerKey access throws.
        this.adResponse = (AdResponse)intent.getSerializableExtra("html-response-body");

        this.mediaView = new NathMediaView(this);
        this.mediaView.setShowReplay(false);
        this.mediaView.setShowBottomView(true);
        this.mediaView.setShowVolume(false);
        // The ad listener is attached before setupView, keyed by the response's listenerKey.
        this.mediaView.adListener = AdManager.getInstance().getAdListener(this.adResponse.listenerKey);
        this.mediaView.setupView(this.adResponse);
        this.orientation = intent.getIntExtra("orientation", 0);
        this.rootLayout = this.findViewById(IdRes.ms_layout_root);
        this.imageContainer = this.findViewById(IdRes.ms_image_content);
        this.bottomView = this.findViewById(IdRes.ms_interstitial_bottom_view);
        this.closeButton = this.findViewById(IdRes.ms_imageview_close);
        this.timeView = this.findViewById(IdRes.ms_textView_time);
        this.muteButton = this.findViewById(IdRes.ms_img_mute);
        this.muteButton.setSelected(true);
        this.muteButton.setOnClickListener(new RewardedMuteClickListener(this));
        this.progressRoot = this.findViewById(IdRes.progress_root);
        this.skipButton = this.findViewById(IdRes.ms_textView_skip);
        this.skipButton.setOnClickListener(new RewardedEndCardClickListener(this));
        this.closeButton.setOnClickListener(new RewardedCloseClickListener(this));
        AdManager.getInstance().notifyShow(this.adResponse.listenerKey);
        this.mediaView.reportShowTrack();
        // The feedback view is set up only when the dislike_control config is 1, so feedbackView
        // may remain null.
        if (ConfigManager.getInstance().getInt(this, "dislike_control") == 1) {
            this.feedbackView = this.findViewById(IdRes.ms_textView_feedback);
            this.feedbackView.setVisibility(View.VISIBLE);
            this.feedbackView.setOnClickListener(new RewardedFeedbackClickListener(this));
        }

        this.bottomView.setVisibility(View.GONE);
        this.imageContainer.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        if (this.mediaView != null) {
            this.mediaView.hideMuteButton();
            // The media view is removed from any previous parent, because addView throws
            // IllegalStateException for a view that already has one.
            ViewGroup parent = (ViewGroup)this.mediaView.getParent();
            if (parent != null) {
                parent.removeView(this.mediaView);
            }

            this.imageContainer.addView(this.mediaView, contentParams);
            this.closeButton.setVisibility(View.GONE);
            // startTime is recorded before the timer starts, because its first run is immediate.
            this.startTime = System.currentTimeMillis();
            this.startTimer();
        } else {
            AdManager.getInstance().notifyShowFailed(this.adResponse.listenerKey);
        }

    }

    /**
     * Nulls both fields after cancelling, so repeat calls are harmless and startTimer can build
     * new ones.
     */
    public final void cancelTimers() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }

        if (this.timerTask != null) {
            this.timerTask.cancel();
            this.timerTask = null;
        }

    }

    @Override
    public void onDestroy() {
        // Cancels the timer and task when the activity is destroyed; unlike cancelTimers, the
        // fields keep their references.
        if (this.timer != null) {
            this.timer.cancel();
        }
        if (this.timerTask != null) {
            this.timerTask.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaView != null) {
            mediaView.pauseVideo();
            // For example, a pause 9 s after startTime stores 9000.
            elapsed = System.currentTimeMillis() - startTime;
            paused = true;
            cancelTimers();
        }


        // isFinishing separates leaving the ad from a plain pause. Only then are completion
        // reported and the listener closed and removed.
        if (this.isFinishing()) {
            if (this.mediaView != null) {
                this.mediaView.reportVideoComplete();
            }

            AdManager.getInstance().notifyClose(this.adResponse.listenerKey);
            AdManager.getInstance().remove(this.adResponse.listenerKey);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume the countdown from where it stopped
        if (paused) {
            // After markRewarded, resuming leaves the timer stopped and the video paused.
            if (!rewarded) {
                // With elapsed 9000 and resume at time R, startTime becomes R minus 9000, so time
                // already played is not counted twice and the paused gap is not counted.
                startTime = System.currentTimeMillis() - elapsed;
                elapsed = 0;
                startTimer();
                mediaView.playVideo();
            }

        }
    }

    public final void startTimer() {
        timerTask = new RewardedCountdownTimerTask(this);
        timer = new Timer();
        // The task runs immediately, then every 1000 ms, on the Timer's background thread.
        timer.schedule(timerTask, 0L, 1000L);
    }

    /**
     * A missing manifest declaration is only logged, and the caller is not told that the launch
     * failed.
     */
    public static void start(Context context, AdResponse adResponse, int orientation) {
        Intent intent = new Intent(context, NathRewardedVideoActivity.class);
        intent.putExtra("html-response-body", adResponse);
        intent.putExtra("orientation", orientation);
        // A new task is needed when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d("MoPubActivity", "NathRewardedVideoActivity not found - did you declare it in AndroidManifest.xml?");
        }

    }

    public static ImageView getMuteButton(NathRewardedVideoActivity activity) {
        return activity.muteButton;
    }

    public static TextView getTimeView(NathRewardedVideoActivity activity) {
        return activity.timeView;
    }

    public static AdResponse getAdResponse(NathRewardedVideoActivity activity) {
        return activity.adResponse;
    }

    public static boolean isResultOk(NathRewardedVideoActivity activity) {
        return activity.resultOk;
    }

    public static long getStartTime(NathRewardedVideoActivity activity) {
        return activity.startTime;
    }

    public static int getProgressSeconds(NathRewardedVideoActivity activity) {
        return activity.progressSeconds;
    }

    public static int setProgressSeconds(NathRewardedVideoActivity activity, int progressSeconds) {
        // Assigns and returns the new value.
        return activity.progressSeconds = progressSeconds;
    }

    public static NathMediaView getMediaView(NathRewardedVideoActivity activity) {
        return activity.mediaView;
    }

    public static ImageView getSkipButton(NathRewardedVideoActivity activity) {
        return activity.skipButton;
    }

    public static LinearLayout getProgressRoot(NathRewardedVideoActivity activity) {
        return activity.progressRoot;
    }

    public static boolean markRewarded(NathRewardedVideoActivity activity) {
        // Sets the flag and always returns true.
        return activity.rewarded = true;
    }

    public static void cancelTimersOf(NathRewardedVideoActivity activity) {
        activity.cancelTimers();
    }

    public static ImageView getCloseButton(NathRewardedVideoActivity activity) {
        return activity.closeButton;
    }
}
