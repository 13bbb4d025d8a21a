/*
 * Unit tests for the exchange SDK under Robolectric. They cover initialisation with an app id,
 * request ids, event reporting, and tracker delivery with retry at a later start. They also build
 * the ad model from a configured or VAST bid, parse VAST, and read device properties from a
 * content provider. Every test begins with ExchangeRecorder.reset, so captured traffic is empty
 * and the SDK is freshly initialised.
 */
package ads.exchange;

import android.app.Application;
import android.content.*;
import android.database.*;
import android.net.Uri;
import ads.exchange.core.AdSdkCore;
import app.ads.info.*;
import app.ads.tracking.*;
import app.model.response.AdResponse;
import app.net.RequestSender;
import com.google.common.util.concurrent.MoreExecutors;
import com.mob.commons.StringTable;
import com.quateto.money.jubaopen.App;
import com.mob.commons.deviceprop.*;
import com.taurusx.ads.core.internal.creative.vast.model.VAST;
import creative.vast.VastParser;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import static app.net.RequestSender.TRACK;
import static org.junit.Assert.*;

// Init and ids, events and trackers, the ad model, device properties
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExchangeSdkTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears captured traffic and re-initialises the SDK with the test app id.
        ExchangeRecorder.reset(app);
    }

    @Test
    public void initOnceWithAppId() {
        // The core is dropped first so the empty-id init is the first one; it leaves the SDK
        // uninitialised.
        AdSdkCore.instance = null;
        AdSdkHelper.initSdk(app, "");
        assertFalse(AdSdkCore.getInstance().isInitialized());
        // Only the first non-empty id holds; the second init does not replace it.
        AdSdkHelper.initSdk(app, "first");
        AdSdkHelper.initSdk(app, "second");
        assertEquals("first", AdSdkCore.getInstance().appId);
        assertSame(app, AdSdkHelper.getAppContext());
        // Two consecutive request ids must differ.
        assertNotEquals(AdSdkHelper.getRequestId(), AdSdkHelper.getRequestId());
    }

    @Test
    @Config(application = App.class)
    public void appStartInitialisesTheSdk() {
        // With the application class swapped, onCreate is expected to initialise the SDK with that
        // class's app id.
        AdSdkCore.instance = null;
        app.onCreate();
        assertEquals(App.EXCHANGE_APP_ID, AdSdkCore.getInstance().appId);
    }

    @Test
    public void eventsAndTrackersReachTheServers() throws Exception {
        AdResponse ad = AdResponse.eventData("req-1", "slot-1");
        // The tracker list holds an empty URL that must be skipped, so exactly two hits are
        // awaited.
        EventReporter.reportEventWithExtra(app, "dn_download_failed", ad, "disk full");
        TrackerHelper.sendTracks(app, Arrays.asList("http://localhost/t/a", "", "http://localhost/t/b"));
        ExchangeRecorder.await(() -> RequestSender.trackerHits.size() == 2);
        JSONObject event = new JSONObject(RequestSender.events.get(0));
        assertEquals("dn_download_failed", event.getString("action"));
        assertEquals("disk full", event.getString("extra"));
        // Hits keep the order of the list.
        assertEquals(Arrays.asList("http://localhost/t/a", "http://localhost/t/b"), RequestSender.trackerHits);
    }

    @Test
    public void failedTrackersAreSentAgainAtTheNextStart() {
        // A direct executor runs tracker sends on the calling thread, so each send's outcome is
        // settled when the call returns.
        TrackerCache.getInstance(app).executor = MoreExecutors.newDirectExecutorService();
        // All three fail: two error statuses and a host that cannot be reached.
        TrackerHelper.sendTracks(app, Arrays.asList("http://localhost/t?status=503", "http://offline/t", "http://localhost/t?status=404"));
        // this one failed while the server was down; it goes through at the next start
        new VastTrackerCallback(app, "http://localhost/t/late").onError(503);
        // Two simulated starts, each dropping the core and initialising again after idling the
        // looper.
        for (int start = 0; start < 2; start++) {
            ShadowLooper.idleMainLooper();
            AdSdkCore.instance = null;
            AdSdkHelper.initSdk(app, "test-app");
        }
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("http://localhost/t/late"), RequestSender.trackerHits);
        // Only the late tracker got through, and two entries remain in the cache directory.
        assertEquals(2, TrackerCache.getCacheDir(TrackerCache.instance).list().length);
    }


    @Test
    public void adInfoFromConfigFromVastOrNone() throws Exception {
        // A configured bid gives source type 1 with a video URL pointing at a local file.
        AdInfo config = AdInfoHelper.buildAdInfo(app, ExchangeRecorder.bid("video"));
        assertEquals(1, config.sourceType);
        assertEquals("视频广告", config.title);
        assertTrue(config.videoUrl.startsWith("file:"));
        AdInfo vast = AdInfoHelper.buildAdInfo(app, ExchangeRecorder.bid("vast"));
        // A VAST bid gives type 2 with its landing URL and one tracker per quartile, each tagged
        // with the slot.
        assertEquals(2, vast.sourceType);
        assertEquals("http://localhost/landing/vast", vast.landingUrl);
        assertEquals(Arrays.asList(TRACK + "firstQuartile?slot=vast"), vast.firstQuartileTrackers);
        assertEquals(Arrays.asList(TRACK + "midpoint?slot=vast"), vast.midpointTrackers);
        assertEquals(Arrays.asList(TRACK + "thirdQuartile?slot=vast"), vast.thirdQuartileTrackers);
        AdResponse none = ExchangeRecorder.bid("video");
        // Without a config title the builder returns no model at all.
        none.adData.config.title = null;
        assertNull(AdInfoHelper.buildAdInfo(app, none));
    }

    @Test
    public void vastXmlParses() {
        // The VAST generated for a slot carries that slot as the ad id and in the ad title.
        VAST vast = VastParser.parse(RequestSender.vast("slot-9", "?slot=slot-9"));
        assertEquals("3.0", vast.version);
        assertEquals("slot-9", vast.ads.get(0).id);
        assertEquals("VAST slot-9", vast.ads.get(0).inLine.adTitle);
    }

    // The device's property provider, registered under the names the string table gives
    public static class Provider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Every query gets a single "value" column; a row "v:" plus the URI's last path
            // segment is added unless the URI contains one particular table string, which leaves
            // the cursor empty.
            MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
            if (!uri.toString().contains(StringTable.get(97))) cursor.addRow(new Object[]{"v:" + uri.getLastPathSegment()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void propertyStoreReadsProviderAndProperty() {
        for (int id : new int[]{95, 96, 97}) {
            // A provider is registered under the authority of each of three table URIs.
            Robolectric.buildContentProvider(Provider.class).create(Uri.parse(StringTable.get(id)).getAuthority());
        }
        PropertyStore store = new PropertyStore(app);
        // The store reads as disabled until the system property named by the table is overridden
        // to "1".
        assertFalse(store.isEnabled());
        ShadowSystemProperties.override(StringTable.get(94), "1");
        assertTrue(store.isEnabled());
        // Values come from the provider rows: "u" reads "v:YOUR_APP_ID", "sba" comes back empty
        // and "base" is filled.
        InfoResult info = store.buildInfo();
        assertEquals("v:YOUR_APP_ID", info.u);
        assertEquals("", info.sba);
        assertNotNull(info.base);
    }
}
