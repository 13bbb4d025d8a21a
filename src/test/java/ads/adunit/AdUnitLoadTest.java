/*
 * Covers how an ad unit's id becomes a load. It checks which loader strategy the id's options
 * select and how each refusal reaches the listener: an empty or invalid id, a wrong format, a
 * missing app id, no network, or an SDK that is not ready. It also checks when a failed load is
 * retried, how the host class starts the SDK core, and how rewarded callbacks are reported. Static
 * counters of the config loader and exposure helper are read before and after an action, so those
 * assertions compare deltas rather than absolute values.
 */
package ads.adunit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.FrameLayout;

import com.taurusx.ads.core.api.TaurusXAds;
import com.taurusx.ads.core.custom.CustomBanner;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.model.BannerAdSize;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import ads.config.AdUnit;
import ads.config.AdUnitLoader;
import ads.exposure.ExposureHelper;
import ads.init.SdkInitializer;
import ads.lifecycle.ActivityObserver;
import ads.loader.ClAdLoader;
import ads.loader.HeAdLoader;
import ads.loader.NormalAdLoader;
import ads.task.TaskScheduler;
import sdk.mediation.ads.core.internal.lineitem.AdRequest;

// Loading a unit, its refusals and retries, the SDK host, rewards
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdUnitLoadTest {
    ShadowLooper looper;
    Activity activity;
    /**
     * A new instance is made per test method, so this trace starts empty in every test.
     */
    Events events = new Events();

    @Before
    public void setUp() {
        looper = shadowOf(Looper.getMainLooper());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TaurusXAds.getDefault().init(activity, "test-app");
        looper.idle();
    }

    <U extends AdUnitBase> U load(U unit, String adUnitId, Events listener) {
        // The listener is a parameter so the rewarded test can pass Events.Rewarded with its video
        // callbacks.
        unit.initWithAdUnitId(adUnitId);
        unit.setAdListener(listener);
        unit.loadAd();
        looper.idle();
        return unit;
    }

    @Test
    public void configPicksOneLoader() {
        // Two formats and no loader option select HeAdLoader, which keeps both ads; the current ad
        // is the banner, and its line item id is the unit id plus "#0".
        MixView he = load(new MixView(activity), "Banner,Native", events);
        assertTrue(he.adLoader instanceof HeAdLoader);
        assertEquals(2, he.getAdList().size());
        assertTrue(he.getCurrentAd() instanceof CustomBanner);
        assertEquals("Banner,Native#0", ((AdRequest) he.getLineItem()).getLineItemId());
        assertFalse(he.isRequesting());
        // ";normal" selects NormalAdLoader, which keeps only one of the two ads.
        MixView normal = load(new MixView(activity), "Native,Banner;normal", events);
        assertTrue(normal.adLoader instanceof NormalAdLoader);
        assertEquals(1, normal.getAdList().size());
        // Adding ";cl=2" after ";normal" selects ClAdLoader instead, and two ads are kept from
        // three entries.
        MixView cl = load(new MixView(activity), "Banner,Native,Banner;normal;cl=2", events);
        assertTrue(cl.adLoader instanceof ClAdLoader);
        assertEquals(2, cl.getAdList().size());
        // A destroyed unit ignores later loads: no callback is added, and it reports not loaded.
        he.destroy();
        he.loadAd();
        looper.idle();
        assertFalse(he.isLoaded());
        assertEquals("loaded,loaded,loaded", events.seen.toString());
    }

    @Test
    public void fullScreenUnmutedAndBannerSizeRules() {
        // Full-screen and rewarded units default to sound on, and the mixed view defaults to
        // muted.
        assertFalse(new MixFullAd(activity).isMuted());
        assertFalse(new RewardedAdUnit(activity).isMuted());
        assertTrue(new MixView(activity).isMuted());
        UnityBannerAd banner = new UnityBannerAd(activity, new FrameLayout(activity));
        // Only the first size holds: neither null nor the smart size replaces 300x250 before the
        // load copies it into the unit's config.
        banner.setBannerAdSize(BannerAdSize.BANNER_300_250);
        banner.setBannerAdSize(null);
        banner.setBannerAdSize(BannerAdSize.SMART_BANNER);
        load(banner, "Banner", events);
        assertEquals(BannerAdSize.BANNER_300_250, ((AdUnit) banner.getAdUnit()).getBannerAdSize());
    }

    @Test
    public void refusalsReachTheListenerAndAFailedConfigIsFetchedAgain() {
        // Config refusals are matched through the error's toString, and format mismatches through
        // getMessage.
        load(new MixView(activity), "", events);
        assertTrue(events.error.toString().contains("AdUnitId is empty"));
        load(new MixView(activity), ";normal", events);
        assertTrue(events.error.toString().contains("AdUnit is invalid"));
        load(new MixView(activity), "Interstitial", events);
        assertTrue(events.error.getMessage().contains("Can't Be Used In MixView"));
        // A video id in a banner gives an internal error, and the config is fetched once more
        // within the next 5 s.
        load(new UnityBannerAd(activity, new FrameLayout(activity)), "Video", events);
        assertEquals(AdError.CODE_INTERNAL_ERROR, events.error.getCode());
        int requests = AdUnitLoader.getInstance().requests;
        looper.idleFor(Duration.ofSeconds(5));
        assertEquals(requests + 1, AdUnitLoader.getInstance().requests);
        // Re-initialising with an empty app id makes the next load fail with the app-id refusal.
        TaurusXAds.getDefault().init(activity, "");
        load(new MixView(activity), "Banner", events);
        assertTrue(events.error.toString().contains("AppId is empty"));
        // Five loads, five failures, in order.
        assertEquals("failed,failed,failed,failed,failed", events.seen.toString());
    }

    @Test
    public void notInitialisedOrOfflineRetriesAfter5sOnlyWithClConfig() {
        // This re-initialisation gets no looper idle, and the load below is refused as not
        // initialised.
        TaurusXAds.getDefault().init(activity, "test-app");
        MixView early = new MixView(activity);
        // Units given a cache count of 1 are expected to retry after 5 s; plain, without one, is
        // not.
        early.setCacheCount(1);
        load(early, "Banner", events);
        assertTrue(events.error.toString().contains("Sdk hasn't been initialized"));
        ShadowConnectivityManager network = shadowOf((ConnectivityManager)
                activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo connected = ((ConnectivityManager) activity.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network, both loads below fail, and the last failure carries the network
        // error code.
        network.setActiveNetworkInfo(null);
        MixView plain = load(new MixView(activity), "Banner", events);
        MixView cached = new MixView(activity);
        cached.setCacheCount(1);
        load(cached, "Native", events);
        assertEquals(AdError.CODE_NETWORK_ERROR, events.error.getCode());
        network.setActiveNetworkInfo(connected);
        // After the network returns, 5 s is enough for both retrying units to load, which adds the
        // two final "loaded" entries.
        looper.idleFor(Duration.ofSeconds(5));
        assertTrue(early.isLoaded() && cached.isLoaded());
        assertFalse(plain.isLoaded());
        assertEquals("failed,failed,failed,loaded,loaded", events.seen.toString());
    }

    @Test
    public void hostStartsTheCoreAndSendsTrackedEvents() throws InterruptedException {
        // A first load with the host id fails; that failure is what the scheduler's sent record is
        // later polled for.
        load(new MixView(activity), "Host", events);
        int refreshes = ExposureHelper.refreshCount;
        // Building the host sets the SDK context to the application and triggers exactly one
        // exposure refresh.
        new AdUnitHost(activity, "Banner");
        looper.idle();
        assertSame(activity.getApplication(), SdkInitializer.context);
        assertEquals(refreshes + 1, ExposureHelper.refreshCount);
        // The activity observer must track an activity resumed after the host started.
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(next, ActivityObserver.getInstance().resumed);
        // Polls with real sleeps, 100 tries of 20 ms, until the scheduler has recorded the host
        // unit's failure.
        for (int i = 0; i < 100 && !TaskScheduler.getInstance().sent.toString().contains("failed AdUnit[Host]"); i++) {
            Thread.sleep(20);
        }
        assertTrue(TaskScheduler.getInstance().sent.toString().contains("failed AdUnit[Host]"));
    }

    @Test
    public void rewardedVideoEventsAndRewards() {
        Events.Rewarded rewarded = new Events.Rewarded();
        // The reward comes from the config, then a custom reward overrides the config one, and
        // finally there is no reward at all, which yields rewardFailed.
        for (String id : new String[]{"RewardedVideo;reward=coin:5", "RewardedVideo;reward=coin:5;custom=gold:20", "RewardedVideo"}) {
            load(new RewardedAdUnit(activity), id, rewarded).getCurrentAd().innerShow(activity);
        }
        assertEquals("loaded,shown,started,completed,rewarded coin 5,closed,loaded,shown,started,completed,rewarded gold 20,closed,"
                + "loaded,shown,started,completed,rewardFailed,closed", rewarded.seen.toString());
        // The plain listener has no video or reward callbacks, so only loaded, shown and closed
        // are recorded, also for an interstitial unit whose id lists a rewarded video first.
        load(new RewardedAdUnit(activity), "RewardedVideo;reward=coin:1", events).getCurrentAd().innerShow();
        load(new InterstitialAdUnit(activity), "RewardedVideo,Interstitial", events).getCurrentAd().innerShow();
        assertEquals("loaded,shown,closed,loaded,shown,closed", events.seen.toString());
    }
}
