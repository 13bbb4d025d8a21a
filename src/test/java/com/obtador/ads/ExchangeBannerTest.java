/*
 * Tests NathBannerAds: the renderer and size chosen for each reply, click and show tracking, timed
 * refresh, and failure with retry. Each banner is added to a FrameLayout that is the activity's
 * content. Refresh timing is checked by advancing the main looper's clock and counting
 * RequestSender.adRequests.
 */
package com.obtador.ads;

import android.app.*;
import android.view.View;
import android.widget.FrameLayout;
import ads.exchange.ExchangeRecorder;
import app.ads.view.*;
import app.net.RequestSender;
import java.util.*;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static app.net.RequestSender.TRACK;
import static org.junit.Assert.*;

// The banner
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExchangeBannerTest {
    Activity activity;
    FrameLayout root;
    ExchangeRecorder calls = new ExchangeRecorder("banner");

    @Before
    public void setUp() {
        ExchangeRecorder.reset(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    NathBannerAds load(String slot, String until) {
        NathBannerAds banner = new NathBannerAds(activity);
        banner.setSlotId(slot);
        banner.setListener(calls);
        root.addView(banner);
        banner.loadAd();
        // until names the listener call to wait for, so a caller can stop at "loaded" or go on to
        // "shown" or a failure.
        ExchangeRecorder.await(() -> calls.calls.contains(until));
        return banner;
    }

    @Test
    public void imageBannerShowsClicksOnceAndRefreshes() {
        NathBannerAds banner = load("banner_image", "shown");
        assertEquals(2, banner.renderer.index);
        View ad = banner.getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;
        // 320 by 50 dp converted to pixels and rounded to nearest; at density 1.5 that is 480 by
        // 75.
        assertEquals((int) (320 * density + 0.5f), ad.getLayoutParams().width);
        assertEquals((int) (50 * density + 0.5f), ad.getLayoutParams().height);
        ad.performClick();
        // Both clicks reach the listener, but only one click tracker and one show tracker are
        // sent.
        ad.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "clicked"), calls.calls);
        assertEquals(Collections.frequency(RequestSender.trackerHits, TRACK + "click?slot=banner_image"), 1);
        assertEquals(1, Collections.frequency(RequestSender.trackerHits, TRACK + "show?slot=banner_image"));
        // Thirty seconds of looper time bring one refresh, two requests in all; once the banner is
        // GONE, another minute adds none.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(2, RequestSender.adRequests.size());
        banner.setVisibility(View.GONE);
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(2, RequestSender.adRequests.size());
    }

    @Test
    public void rendererByReply() {
        assertTrue(load("banner_items", "loaded").renderer instanceof ImageAdView);
        NathBannerAds video = load("banner_video", "loaded");
        assertTrue(video.renderer instanceof VideoAdView);
        // The renderer class follows the reply, and the video renderer's index is 4 where the
        // image one's is 2.
        assertEquals(4, video.renderer.index);
        assertTrue(load("banner_html", "loaded").renderer instanceof BannerAdView);
    }

    @Test
    public void noFillAndErrorFailAndRetry() {
        NathBannerAds banner = load("banner_nofill", "failed 2");
        assertEquals(0, banner.getChildCount());
        banner.setSlotId("banner_error");
        banner.loadAd();
        ExchangeRecorder.await(() -> calls.calls.contains("failed 4"));
        // After the error the banner is no longer loading, and 30 seconds later it retries:
        // no-fill, error and retry make three requests.
        assertFalse(banner.loading);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(3, RequestSender.adRequests.size());
    }
}
