/*
 * Shows a video ad full screen from an AdResponse that start puts into the intent as a serialized
 * extra. onCreate builds a NathMediaView, binds the layout's controls and gives click listeners a
 * reference to this activity. It then tells AdManager the ad is shown and starts a one-second
 * Timer that runs CountdownTimerTask. The static accessors let those listener and task classes
 * read and change this activity's views, progress, start time, rewarded flag and timers. Pausing
 * stops the timer and stores the played time, and resuming restarts from it unless the ad was
 * rewarded. Finishing reports completion and close, then drops the listener from AdManager.
 */
package com.obtador.ads.core.interstial.video;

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
import ads.interstitial.video.VideoEndCardClickListener;
import ads.interstitial.video.VideoCloseClickListener;
import ads.interstitial.video.VideoFeedbackClickListener;
import ads.interstitial.video.VideoMuteClickListener;
import ads.interstitial.video.CountdownTimerTask;
import lib.ads.core.controller.AdManager;
import app.util.ConfigManager;

import com.obtador.ads.widget.NathMediaView;

import java.util.Timer;
import java.util.TimerTask;

public class NathFullScreenVideoActivity extends Activity {
        public String TAG = "NathFullScreenVideoActivity";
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

        /**
         * Stays -1 until CountdownTimerTask stores a value through setProgressSeconds.
         */
        public int lastProgressSeconds = -1;
        public int progressSeconds = -1;

        public AdResponse adResponse;
        public int orientation;
        public Timer timer;
        public TimerTask timerTask;
        /**
         * Wall-clock milliseconds, shifted on resume so that now minus startTime counts only time
         * spent playing.
         */
        public long startTime;
        public long pausedElapsed = 0;
        /**
         * resultOk is set only by onActivityResult. rewarded is set only by markRewarded and stops
         * onResume from restarting playback. wasPaused records that onPause has run.
         */
        public boolean resultOk, rewarded, wasPaused;

    public NathFullScreenVideoActivity() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the pair 666 and 2 sets resultOk, and it stays true once set.
        if (requestCode == 666 && resultCode == 2) {
            this.resultOk = true;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    // Back only works once the close button is shown
    @Override
    public void onBackPressed() {
        // closeButton is hidden in onCreate, so back presses are swallowed until another class,
        // reaching it through getCloseButton, makes it visible.
        if (this.closeButton.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws
        // AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full screen hides the status bar.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(LayoutRes.activity_nath_ads_rewarded_fullscreen);
        Intent intent = this.getIntent();
        // The key must match the one start writes. Without this extra, adResponse is null and the
        // listenerKey lookups that follow throw.
        this.adResponse = (AdResponse)intent.getSerializableExtra("html-response-body");

        this.mediaView = new NathMediaView(this);
        this.mediaView.setShowReplay(false);
        this.mediaView.setShowBottomView(true);
        this.mediaView.setShowVolume(false);
        // The listener is looked up by listenerKey before setupView, so the media view has it from
        // the start.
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
        this.muteButton.setOnClickListener(new VideoMuteClickListener(this));
        this.progressRoot = this.findViewById(IdRes.progress_root);
        this.skipButton = this.findViewById(IdRes.ms_textView_skip);
        this.skipButton.setOnClickListener(new VideoEndCardClickListener(this));
        this.closeButton.setOnClickListener(new VideoCloseClickListener(this));
        AdManager.getInstance().notifyShow(this.adResponse.listenerKey);
        this.mediaView.reportShowTrack();
        // The feedback view is bound and shown only when dislike_control is 1; otherwise
        // feedbackView stays null.
        if (ConfigManager.getInstance().getInt(this, "dislike_control") == 1) {
            this.feedbackView = this.findViewById(IdRes.ms_textView_feedback);
            this.feedbackView.setVisibility(View.VISIBLE);
            this.feedbackView.setOnClickListener(new VideoFeedbackClickListener(this));
        }

        this.bottomView.setVisibility(View.GONE);
        this.imageContainer.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        if (this.mediaView != null) {
            this.mediaView.hideMuteButton();
            // A View can have only one parent, and addView throws IllegalStateException if it
            // already has one, so it is detached first.
            ViewGroup parent = (ViewGroup)this.mediaView.getParent();
            if (parent != null) {
                parent.removeView(this.mediaView);
            }

            this.imageContainer.addView(this.mediaView, contentParams);
            this.closeButton.setVisibility(View.GONE);
            // startTime is set before startTimer because the timer's first run happens at once.
            this.startTime = System.currentTimeMillis();
            this.startTimer();
        } else {
            AdManager.getInstance().notifyShowFailed(this.adResponse.listenerKey);
        }

    }

    /**
     * Cancels both and nulls the fields, so a second call does nothing and startTimer later
     * creates fresh objects.
     */
    public final void cancelTimers() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
    }

    @Override
    public void onDestroy() {
        this.cancelTimers();
        super.onDestroy();
    }

        @Override
        public void onPause() {
            super.onPause();
            if (mediaView != null) {
                mediaView.pauseVideo();
                // Saves played time, for example 12000 ms if onPause comes 12 s after startTime.
                pausedElapsed = System.currentTimeMillis() - startTime;
                wasPaused = true;
                cancelTimers();
            }


            // Only when the activity is finishing does it report completion, notify close and
            // remove the listener from AdManager; an ordinary pause does none of this.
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
            if (wasPaused) {
                // Once rewarded, nothing restarts: the timer stays cancelled and the video stays
                // paused.
                if (!rewarded) {
                    // If 12000 ms were played and resume happens at time R, startTime becomes R
                    // minus 12000, so R minus startTime is again 12000 and the countdown carries
                    // on.
                    startTime = System.currentTimeMillis() - pausedElapsed;
                    pausedElapsed = 0;
                    startTimer();
                    mediaView.playVideo();
                }

            }
        }

    public final void startTimer() {
        timerTask = new CountdownTimerTask(this);
        timer = new Timer();
        // No delay and a 1000 ms period: the task runs at once and then every second on the
        // Timer's own thread, not the main thread.
        timer.schedule(this.timerTask, 0L, 1000L);
    }

    /**
     * NEW_TASK lets a non-Activity context start this. A missing manifest entry is only logged,
     * and the caller gets no error.
     */
    public static void start(Context context, AdResponse adResponse, int orientation) {
        Intent intent = new Intent(context, NathFullScreenVideoActivity.class);
        intent.putExtra("html-response-body", adResponse);
        intent.putExtra("orientation", orientation);
        // A new task is needed when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d("MoPubActivity", "MoPubActivity not found - did you declare it in AndroidManifest.xml?");
        }

    }


    public static ImageView getMuteButton(NathFullScreenVideoActivity activity) {
        return activity.muteButton;
    }

    public static TextView getTimeView(NathFullScreenVideoActivity activity) {
        return activity.timeView;
    }

    public static AdResponse getAdResponse(NathFullScreenVideoActivity activity) {
        return activity.adResponse;
    }

    public static boolean isResultOk(NathFullScreenVideoActivity activity) {
        return activity.resultOk;
    }

    public static long getStartTime(NathFullScreenVideoActivity activity) {
        return activity.startTime;
    }

    public static int getProgressSeconds(NathFullScreenVideoActivity activity) {
        return activity.progressSeconds;
    }

    /**
     * Stores the value and returns it.
     */
    public static int setProgressSeconds(NathFullScreenVideoActivity activity, int progressSeconds) {
        return activity.progressSeconds = progressSeconds;
    }

    public static NathMediaView getMediaView(NathFullScreenVideoActivity activity) {
        return activity.mediaView;
    }

    public static ImageView getSkipButton(NathFullScreenVideoActivity activity) {
        return activity.skipButton;
    }

    public static LinearLayout getProgressRoot(NathFullScreenVideoActivity activity) {
        return activity.progressRoot;
    }

    /**
     * Always returns true after setting the flag.
     */
    public static boolean markRewarded(NathFullScreenVideoActivity activity) {
        return activity.rewarded = true;
    }

    public static void cancelTimersOf(NathFullScreenVideoActivity activity) {
        activity.cancelTimers();
    }

    public static ImageView getCloseButton(NathFullScreenVideoActivity activity) {
        return activity.closeButton;
    }
}
