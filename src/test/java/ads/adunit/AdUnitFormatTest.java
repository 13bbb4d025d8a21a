/*
 * Exercises the format-specific ad units under Robolectric: feed lists, mixed full-screen ads,
 * mixed views and banners. Each unit is loaded from an id such as "FeedList;cap=2;pace=60000",
 * which names a format and carries ';'-separated options for caps, pacing and refresh. Time is
 * driven only by idling the main looper, so loads, shows and timed refreshes all run on that
 * looper when the test says so. Outcomes are checked through one shared Events recorder, whose
 * comma-joined trace spans every unit created in a test.
 */
package ads.adunit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taurusx.ads.core.api.TaurusXAds;
import com.taurusx.ads.core.api.ad.UnityAdPosition;
import com.taurusx.ads.core.api.ad.feedlist.Feed;
import com.taurusx.ads.core.api.ad.mixfull.MixFullAdActivity;
import com.taurusx.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.custom.CustomFeedList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;

// Feed list, mixed full screen, mixed view, Unity banner
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdUnitFormatTest {
    ShadowLooper looper;
    Activity activity;
    LinearLayout screen;
    /**
     * JUnit builds a new test instance for each test method, so the trace starts empty per test
     * but accumulates across all units made within one.
     */
    Events events = new Events();

    @Before
    public void setUp() {
        // Shadow of the main looper; idle() delivers posted work and idleFor() also moves the
        // clock so delayed refreshes and pacing windows elapse.
        looper = shadowOf(Looper.getMainLooper());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        screen = new LinearLayout(activity);
        activity.setContentView(screen);
        // The SDK gets an app id before every test, and the looper is idled so its initialisation
        // has run before any unit loads.
        TaurusXAds.getDefault().init(activity, "test-app");
        looper.idle();
    }

    <U extends AdUnitBase> U load(U unit, String adUnitId) {
        // Common init, listen and load sequence; the closing idle lets the load finish, so callers
        // can inspect the returned unit at once.
        unit.initWithAdUnitId(adUnitId);
        unit.setAdListener(events);
        unit.loadAd();
        looper.idle();
        return unit;
    }

    @Test
    public void feedListGivesFeedsWithinCapAndPace() {
        FeedListAdUnit unit = new FeedListAdUnit(activity);
        // Three feeds come from one load, while the id caps impressions at 2 and paces them 60 s
        // apart.
        unit.setCount(3);
        NativeAdLayout layout = new NativeAdLayout();
        unit.setNativeAdLayout(layout);
        unit.initWithAdUnitId("FeedList;cap=2;pace=60000");
        unit.setFeedAdListener(events);
        unit.loadAd();
        looper.idle();
        List<Feed> feeds = unit.getFeedList();
        assertEquals(3, feeds.size());
        // The layout set on the unit must reach the loaded feed-list creative as the very same
        // object.
        assertSame(layout, ((CustomFeedList) unit.getCurrentAd()).layout);
        // Attaching a feed's view to the screen is what records "shown feed", the first of the two
        // allowed impressions.
        screen.addView(feeds.get(0).getView());
        looper.idle();
        // This load comes right after that impression, inside the 60 s pace, so it is refused with
        // the pacing code.
        unit.loadAd();
        looper.idle();
        assertEquals(AdError.CODE_IN_IMP_PACE, events.error.getCode());
        // Once 60 s pass the load succeeds, and attaching its first feed uses the second and last
        // allowed impression.
        looper.idleFor(Duration.ofSeconds(60));
        unit.loadAd();
        looper.idle();
        screen.addView(unit.getFeedList().get(0).getView());
        // The pace is satisfied again, but two impressions have been shown, so this load fails
        // with the over-cap code.
        looper.idleFor(Duration.ofSeconds(60));
        unit.loadAd();
        looper.idle();
        assertEquals(AdError.CODE_OVER_IMP_CAP, events.error.getCode());
        // Trace: load, impression, paced refusal, reload, impression, capped refusal.
        assertEquals("loaded,shown feed,failed,loaded,shown feed,failed", events.seen.toString());
        // A plain native id is refused by a feed-list unit; this failure is appended after the
        // trace was already checked.
        load(new FeedListAdUnit(activity), "Native");
        assertTrue(events.error.getMessage().contains("Can't Be Used In FeedList"));
    }

    @Test
    public void mixFullShowsOnItsPageAndReportsThePageClose() {
        // Each id opens the full-screen page, but only the banner run enables the popup mode, and
        // only that run expects FLAG_FULLSCREEN on the page window.
        for (String id : new String[]{"Native", "FeedList", "Banner"}) {
            MixFullAd unit = new MixFullAd(activity);
            unit.setUnityEnabled(id.equals("Banner"));
            unit.initWithAdUnitId(id);
            unit.setAdListener(events);
            // loadUnity is used instead of loadAd, and the idle lets it complete before showAd.
            unit.loadUnity();
            looper.idle();
            unit.showAd();
            // showAd only starts an intent; the test builds the page from that intent itself, as
            // the system would.
            ActivityController<MixFullAdActivity> page = Robolectric.buildActivity(MixFullAdActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup();
            looper.idle();
            assertEquals(id.equals("Banner"), (page.get().getWindow().getAttributes().flags
                    & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
            // Clicking the second child of the page's first inner container adds nothing, so the
            // trace still ends in "shown"; "closed" appears only once the page is finished and
            // destroyed.
            ViewGroup root = (ViewGroup) ((ViewGroup) page.get().findViewById(android.R.id.content)).getChildAt(0);
            ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
            assertTrue(events.seen.toString().endsWith("shown"));
            page.get().finish();
            page.pause().stop().destroy();
        }
        // The interstitial shows without starting any activity, yet it still adds loaded, shown
        // and closed, giving four cycles in the trace.
        MixFullAd interstitial = load(new MixFullAd(activity), "Interstitial");
        interstitial.showAd();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("loaded,shown,closed,loaded,shown,closed,loaded,shown,closed,loaded,shown,closed", events.seen.toString());
    }

    @Test
    public void mixViewGivesItsViewAndFloatsAsUnityPopup() {
        // A native unit must supply a view through all four getters, including the two given a
        // null context.
        MixView nativeUnit = load(new MixView(activity), "Native");
        NativeAdLayout layout = new NativeAdLayout();
        assertNotNull(nativeUnit.getAdView());
        assertNotNull(nativeUnit.getAdViewForLayout(layout));
        assertNotNull(nativeUnit.getAdViewForContext(null));
        assertNotNull(nativeUnit.getAdViewForContextAndLayout(null, layout));
        MixView unit = load(new MixView(activity), "Banner");
        // The banner popup's container is attached to the activity's content frame, with gravity
        // taken from the position.
        unit.showUnityPosition(UnityAdPosition.TOP_LEFT);
        looper.idle();
        assertSame(activity.findViewById(android.R.id.content), unit.container.getParent());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) unit.container.getLayoutParams();
        assertEquals(Gravity.TOP | Gravity.LEFT, params.gravity);
        // The same LayoutParams object is read after these calls, so they must change it in place:
        // y = 20 becomes topMargin, and 300 becomes the width.
        unit.showUnityAt(10, 20);
        assertEquals(20, params.topMargin);
        unit.showUnityWithSize(UnityAdPosition.CENTER, 300, 100);
        assertEquals(Gravity.CENTER, params.gravity);
        assertEquals(300, params.width);
        // hideUnity only hides the container; destroy is what detaches it.
        unit.hideUnity();
        assertEquals(View.GONE, unit.container.getVisibility());
        unit.destroy();
        assertNull(unit.container.getParent());
        // One "loaded" per unit, and only a single "shown" despite three placement calls.
        assertEquals("loaded,loaded,shown", events.seen.toString());
    }

    @Test
    public void bannerRefreshesOnlyWhileSeen() {
        FrameLayout container = new FrameLayout(activity);
        screen.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        // The id sets a 30 s refresh; the banner view is centred inside the 200-pixel-high
        // container.
        UnityBannerAd banner = load(new UnityBannerAd(activity, container), "Banner;refresh=30000");
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) container.getChildAt(0).getLayoutParams()).gravity);
        PowerManager power = activity.getSystemService(PowerManager.class);
        // The screen is off for a whole refresh period, so no refresh may happen.
        shadowOf(power).setIsInteractive(false);
        looper.idleFor(Duration.ofSeconds(30));
        shadowOf(power).setIsInteractive(true);
        // The window and then the container are invisible for 5 s each; the 30 s period is
        // overdue, yet neither state allows a refresh.
        banner.setWindowVisibility(View.INVISIBLE);
        looper.idleFor(Duration.ofSeconds(5));
        banner.setWindowVisibility(View.VISIBLE);
        container.setVisibility(View.INVISIBLE);
        looper.idleFor(Duration.ofSeconds(5));
        assertEquals("loaded,shown", events.seen.toString());
        // With every visibility condition met again, the overdue refresh runs within 5 s, adding a
        // second loaded and shown.
        container.setVisibility(View.VISIBLE);
        looper.idleFor(Duration.ofSeconds(5));
        assertEquals("loaded,shown,loaded,shown", events.seen.toString());
    }

    @Test
    public void unityBannerPopupRefreshesWhileShown() {
        FrameLayout container = new FrameLayout(activity);
        // The container is never added to a view, since loadUnity shows the banner as a popup.
        UnityBannerAd banner = new UnityBannerAd(activity, container);
        banner.initWithAdUnitId("Banner;refresh=10000");
        banner.setAdListener(events);
        banner.loadUnity();
        looper.idle();
        assertTrue(banner.unityPopView.isShown());
        // The first 10 s period brings the second load and show; after hideUnity, the next period
        // adds nothing.
        looper.idleFor(Duration.ofSeconds(10));
        banner.hideUnity();
        assertEquals(View.GONE, container.getVisibility());
        looper.idleFor(Duration.ofSeconds(10));
        assertEquals("loaded,shown,loaded,shown", events.seen.toString());
        // destroy also removes the container from wherever the popup attached it.
        banner.destroy();
        assertNull(container.getParent());
    }

    @Test
    public void failedBannerRefreshesBeforeAnyPopup() {
        UnityBannerAd banner = new UnityBannerAd(activity, new FrameLayout(activity));
        // The banner refuses a native id, and its refresh timer still tries again after 10 s, so
        // two failures are recorded.
        banner.initWithAdUnitId("Native;refresh=10000");
        banner.setAdListener(events);
        banner.loadUnity();
        looper.idle();
        looper.idleFor(Duration.ofSeconds(10));
        assertEquals("failed,failed", events.seen.toString());
        assertTrue(events.error.getMessage().contains("Can't Be Used In Banner"));
    }
}
