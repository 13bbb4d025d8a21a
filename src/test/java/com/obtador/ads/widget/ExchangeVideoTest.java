/*
 * Tests the full-screen interstitial video, the rewarded video and the NathMediaView player they
 * host. Time is faked rather than waited for: startTime is moved into the past and a countdown
 * task is run by hand. ExchangeRecorder.prepare gives the player a duration so playback events
 * fire, and completion is triggered through the shadow player's completion listener. Listener
 * calls reach calls through AdManager under the bid's listenerKey, and the checks at the end show
 * the listener is removed once the screen closes.
 */
package com.obtador.ads.widget;

import android.app.*;
import android.view.View;
import ads.exchange.ExchangeRecorder;
import ads.exchange.sdk.widget.*;
import app.model.response.AdResponse;
import app.net.RequestSender;
import com.obtador.ads.core.feedback.FeedbackActivity;
import com.obtador.ads.core.webview.WebViewActivity;
import com.obtador.ads.core.interstial.video.NathFullScreenVideoActivity;
import com.obtador.ads.core.rewarded.NathRewardedVideoActivity;
import java.util.Arrays;
import lib.ads.core.controller.AdManager;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static app.net.RequestSender.TRACK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

// Interstitial video, rewarded video, the player
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExchangeVideoTest {
    Application app;
    ExchangeRecorder calls = new ExchangeRecorder("video");

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ExchangeRecorder.reset(app);
    }

    <T extends Activity> ActivityController<T> start(Class<T> type, String slot) {
        AdResponse bid = ExchangeRecorder.bid(slot);
        bid.listenerKey = slot;
        AdManager.getInstance().putAdListener(slot, calls);
        // Each screen is launched through its own static start method, which queues an intent on
        // the application; the next line builds the activity from that intent.
        if (type == NathRewardedVideoActivity.class) NathRewardedVideoActivity.start(app, bid, 1);
        else NathFullScreenVideoActivity.start(app, bid, 1);
        return Robolectric.buildActivity(type, shadowOf(app).getNextStartedActivity()).setup();
    }

    /**
     * Backdates startTime by elapsedMillis and runs one countdown step, then idles so the view
     * updates it posts take effect.
     */
    static void tick(NathFullScreenVideoActivity a, long elapsedMillis) {
        a.startTime = System.currentTimeMillis() - elapsedMillis;
        new ads.interstitial.video.CountdownTimerTask(a).run();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void interstitialVideoCountsDownSkipsAndCloses() {
        System.setProperty("ads.config.dislike_control", "1");
        ActivityController<NathFullScreenVideoActivity> controller = start(NathFullScreenVideoActivity.class, "video");
        NathFullScreenVideoActivity a = controller.get();
        assertTrue(RequestSender.trackerHits.containsAll(Arrays.asList(TRACK + "show?slot=video", TRACK + "impression?slot=video")));
        assertTrue(shadowOf(a.mediaView.videoView).getVideoURIString().endsWith("exchange/ad.mp4"));
        // A tick at zero seconds already hides the progress indicator.
        tick(a, 0);
        assertEquals(View.GONE, a.progressRoot.getVisibility());
        ExchangeRecorder.prepare(a.mediaView, 15000);
        assertEquals(Arrays.asList("shown", "video start"), calls.calls);
        tick(a, 1000);
        // A 15000 ms video with 1000 ms elapsed leaves 14 seconds, and the skip button is still
        // hidden that early.
        assertEquals("14", a.timeView.getText().toString());
        assertEquals(View.GONE, a.skipButton.getVisibility());
        // Back is ignored while the countdown runs.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.muteButton.performClick();
        // The button is selected while sound is on, so one click mutes.
        assertFalse(a.muteButton.isSelected());
        a.feedbackView.performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.startTime = System.currentTimeMillis() - 3000;
        // Pause and resume keep the elapsed time: afterwards startTime still lies about 3000 ms
        // back, within 500 ms.
        controller.pause().resume();
        assertEquals(3000, System.currentTimeMillis() - a.startTime, 500);
        // After 5 seconds the skip button appears.
        tick(a, 5000);
        assertEquals(View.VISIBLE, a.skipButton.getVisibility());
        a.skipButton.performClick();
        assertEquals(View.VISIBLE, a.closeButton.getVisibility());
        // Skipping moves playback to the end, 15000 of 15000 ms, and shows the close button.
        assertEquals(15000, NathMediaView.getSavedPosition(a.mediaView));
        shadowOf(a.mediaView.videoView).getOnCompletionListener().onCompletion(null);
        // Completion shows the end cover, and back then finishes the screen.
        assertEquals(View.VISIBLE, a.mediaView.endCoverView.getVisibility());
        a.onBackPressed();
        controller.pause();
        assertTrue(a.isFinishing());
        // Skipping still grants the reward before completion is reported.
        assertEquals(Arrays.asList("shown", "video start", "rewarded", "video completed", "closed"), calls.calls);
        // Closing removed the listener from AdManager.
        assertNull(AdManager.getInstance().getAdListener("video"));
    }

    @Test
    public void rewardedVideoSkipsAfterThirtySecondsAndClosesAtTheEnd() {
        ActivityController<NathRewardedVideoActivity> controller = start(NathRewardedVideoActivity.class, "rewarded_video");
        NathRewardedVideoActivity a = controller.get();
        // The rewarded screen has no feedback view.
        assertNull(a.feedbackView);
        ExchangeRecorder.prepare(a.mediaView, 60000);
        // Of these elapsed times only 30000 shows skip: 29000 is too early, and at 60000, the full
        // length, the close button shows instead.
        for (long elapsed : new long[]{29000, 30000, 60000}) {
            a.startTime = System.currentTimeMillis() - elapsed;
            new ads.rewarded.video.RewardedCountdownTimerTask(a).run();
            ShadowLooper.idleMainLooper();
            assertEquals(elapsed == 30000 ? View.VISIBLE : View.GONE, a.skipButton.getVisibility());
        }
        assertEquals(View.VISIBLE, a.closeButton.getVisibility());
        shadowOf(a.mediaView.videoView).getOnCompletionListener().onCompletion(null);
        a.closeButton.performClick();
        controller.pause();
        assertEquals(Arrays.asList("shown", "video start", "rewarded", "video completed", "closed"), calls.calls);
    }

    @Test
    public void vastVideoPlaysInBothScreensAndSendsEachTrackerOnce() {
        for (Class<? extends Activity> type : Arrays.asList(NathFullScreenVideoActivity.class, NathRewardedVideoActivity.class)) {
            // Trackers are cleared for each screen, so each pass is counted on its own.
            RequestSender.trackerHits.clear();
            Activity a = start(type, "vast").get();
            NathMediaView view = (NathMediaView) ((android.view.ViewGroup) a.findViewById(ads.exchange.IdRes.ms_image_content)).getChildAt(0);
            // One progress run at 80 of 100 ms, then completion; each event from impression to
            // complete must then be counted exactly once.
            shadowOf(ExchangeRecorder.prepare(view, 100)).setCurrentPosition(80);
            new ProgressTask(view).run();
            ShadowLooper.idleMainLooper();
            shadowOf(view.videoView).getOnCompletionListener().onCompletion(null);
            for (String event : new String[]{"impression", "start", "firstQuartile", "midpoint", "thirdQuartile", "complete"}) {
                assertEquals(event, 1, java.util.Collections.frequency(RequestSender.trackerHits, TRACK + event + "?slot=vast"));
            }
        }
    }

    @Test
    public void playerQuartilesClicksAndEndCoverText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NathMediaView vast = new NathMediaView(activity);
        vast.setupView(ExchangeRecorder.bid("vast"));
        activity.setContentView(vast);
        // the volume button is selected while the sound is on, before and after the player comes
        assertTrue(vast.muteButton.isSelected());
        android.media.MediaPlayer player = ExchangeRecorder.prepare(vast, 100);
        assertTrue(vast.muteButton.isSelected());
        // Muting deselects the button.
        vast.setMute(true);
        assertFalse(vast.muteButton.isSelected());
        // Stepping through 30, 60, 80 and 90 of 100 ms still sends each quartile event only once.
        for (int position : new int[]{30, 60, 80, 90}) {
            shadowOf(player).setCurrentPosition(position);
            new ProgressTask(vast).run();
            ShadowLooper.idleMainLooper();
        }
        for (String event : new String[]{"start", "firstQuartile", "midpoint", "thirdQuartile"}) {
            assertEquals(1, java.util.Collections.frequency(RequestSender.trackerHits, TRACK + event + "?slot=vast"));
        }
        // buttonText builds a fresh player for the slot and leaves it in config, which the
        // end-cover checks below read.
        assertEquals("查看详情", buttonText(activity, "video"));
        // the end cover's title line and its summary
        EndCoverView cover = (EndCoverView) config.endCoverView.getChildAt(0);
        assertEquals("视频广告", cover.titleView.getText().toString());
        assertEquals("Ad video", cover.summaryView.getText().toString());
        // The VAST player's click opens the landing URL in a view intent, while the plain video
        // player opens WebViewActivity.
        NathMediaView.handleClick(vast);
        assertEquals("http://localhost/landing/vast", shadowOf(app).getNextStartedActivity().getDataString());
        NathMediaView.handleClick(config);
        assertEquals(WebViewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("立即下载", buttonText(activity, "video_download"));
        shadowOf(app.getPackageManager()).installPackage(new android.content.pm.PackageInfo() {{ packageName = "com.example.adapp"; }});
        // Once the advertised package is installed, the same slot's button text changes.
        assertEquals("立即打开", buttonText(activity, "video_download"));
    }

    /**
     * The last player built by buttonText, kept so a test can inspect it after reading the button
     * text.
     */
    NathMediaView config;

    String buttonText(Activity activity, String slot) {
        NathMediaView view = config = new NathMediaView(activity);
        view.setupView(ExchangeRecorder.bid(slot));
        return ((EndCoverView) view.endCoverView.getChildAt(0)).actionButton.getText().toString();
    }
}
