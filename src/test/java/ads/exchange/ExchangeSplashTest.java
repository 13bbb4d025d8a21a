/*
 * Drives the splash ad through loading, display, countdown, clicks and failures under Robolectric.
 * Each test checks three things: the listener calls kept in calls, the actions ExchangeRecorder
 * records, and the request and tracker lists in RequestSender. ExchangeRecorder.reset runs before
 * every test, and the slot name passed to load selects which exchange reply the ad gets. Work
 * posted to the main thread only runs when a test idles the main looper.
 */
package ads.exchange;

import android.app.*;
import android.view.MotionEvent;
import app.ads.web.AdWebView;
import app.net.RequestSender;
import com.obtador.ads.widget.NathMediaView;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static app.net.RequestSender.TRACK;
import static org.junit.Assert.*;

// The splash ad
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExchangeSplashTest {
    Activity activity;
    /**
     * Handed to every SplashAd as its listener; its calls list is the ordered record the tests
     * compare against.
     */
    ExchangeRecorder calls = new ExchangeRecorder("splash");

    @Before
    public void setUp() {
        ExchangeRecorder.reset(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    SplashAd load(String slot) {
        SplashAd splash = new SplashAd(activity);
        splash.setSlotId(slot);
        splash.setListener(calls);
        splash.loadAd();
        // loadAd returns before the reply arrives, so the helper waits for the first listener
        // call; a caller then sees either "loaded" or a failure.
        ExchangeRecorder.await(() -> !calls.calls.isEmpty());
        return splash;
    }

    @Test
    public void imageSplashShowsCountsDownAndCloses() {
        SplashAd splash = load("splash_image");
        assertEquals(Collections.singletonList("loaded"), calls.calls);
        assertEquals(Collections.singletonList("ad_request"), ExchangeRecorder.actions());
        // Attaching the view is what produces "shown" and the show tracker checked next.
        activity.setContentView(splash.getView());
        assertEquals(Arrays.asList("loaded", "shown"), calls.calls);
        assertTrue(RequestSender.trackerHits.contains(TRACK + "show?slot=splash_image"));
        SplashAd.SplashView view = splash.splashView;
        // Run by hand straight after showing, the task gives the full count; its text update is
        // posted to the main thread, hence the idle before reading it.
        view.countdownTask.run();
        ShadowLooper.idleMainLooper();
        assertEquals("5", view.timeView.getText().toString());
        // A task whose start lies 5000 ms in the past has no time left, so the label reads "0" and
        // the ad closes; the 60000 ms delay keeps the timer from running it during the test.
        view.countdownTask = new SplashCountdownTask(view, System.currentTimeMillis() - 5000);
        view.countdownTimer.schedule(view.countdownTask, 60000);
        view.countdownTask.run();
        ShadowLooper.idleMainLooper();
        assertEquals("0", view.timeView.getText().toString());
        assertEquals("closed", calls.calls.get(2));
    }

    @Test
    public void skipClosesAndClickTracks() {
        SplashAd splash = load("splash_image");
        activity.setContentView(splash.getView());
        splash.splashView.adView.performClick();
        splash.splashView.skipView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "closed"), calls.calls);
        assertTrue(RequestSender.trackerHits.contains(TRACK + "click?slot=splash_image"));
    }

    @Test
    public void htmlAndNativeSplashes() {
        SplashAd html = load("splash_html");
        assertTrue(html.splashView.adView instanceof AdWebView);
        activity.setContentView(html.getView());
        html.splashView.adView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(calls.calls.contains("clicked"));
        assertTrue(ExchangeRecorder.actions().contains("html_open_direct"));
        calls.calls.clear();
        SplashAd video = load("splash_video");
        assertEquals(Collections.singletonList("loaded"), calls.calls);
        assertTrue(video.splashView.adView instanceof NathMediaView);
    }

    @Test
    public void noFillErrorsAndOneRequestAtATime() {
        SplashAd splash = new SplashAd(activity);
        splash.setSlotId("splash_nofill");
        splash.setListener(calls);
        splash.loadAd();
        // A second loadAd while the first is pending sends no second request, as the count of one
        // shows.
        splash.loadAd();
        ExchangeRecorder.await(() -> !calls.calls.isEmpty());
        assertEquals(1, RequestSender.adRequests.size());
        assertEquals("failed 2", calls.calls.get(0));
        splash.setSlotId("splash_error");
        splash.loadAd();
        ExchangeRecorder.await(() -> calls.calls.size() == 2);
        assertEquals("failed 4", calls.calls.get(1));
        // An unreachable server makes the request itself fail, reported as 1, apart from the
        // no-fill (2) and error (4) replies.
        System.setProperty("ads.exchange.server", "http://offline/exchange/bid");
        splash.loadAd();
        ExchangeRecorder.await(() -> calls.calls.size() == 3);
        assertEquals("failed 1", calls.calls.get(2));
    }
}
