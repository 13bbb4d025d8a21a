/*
 * Exercises ClickHandler and AdClickHandler: what each kind of bid opens when clicked, and the
 * download, install and open cycle of an app ad. Robolectric records started activities instead of
 * running them, so each test reads the next started intent. ExchangeRecorder's action list shows
 * which route the handler took, and the order of that list is checked. Package-manager state is
 * faked, so the same bid can be clicked before and after its app counts as installed.
 */
package app.ads.tracking;

import android.app.Application;
import android.content.*;
import ads.exchange.ExchangeRecorder;
import app.model.response.AdResponse;
import app.net.RequestSender;
import com.obtador.ads.core.download.DownloadUtils;
import com.obtador.ads.core.webview.WebViewActivity;
import java.util.Arrays;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static app.net.RequestSender.TRACK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

// What a click opens, and the APK download
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExchangeClickTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ExchangeRecorder.reset(app);
    }


    @Test
    public void landingPageOpensInWebViewActivity() throws Exception {
        // A plain image bid goes to the in-app WebViewActivity, with the whole bid carried as the
        // serialized "bid_info" extra.
        ClickHandler.handleClick(app, ExchangeRecorder.bid("image"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ad-image-0", ((AdResponse) intent.getSerializableExtra("bid_info")).adId);
        assertEquals(Arrays.asList("ad_click", "wb_open_direct"), ExchangeRecorder.actions());
    }

    // The ad's app, installed with an activity that takes the given intents
    IntentFilter install(String activity, String action, String category) {
        ComponentName component = new ComponentName("com.example.adapp", activity);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
        // Returned so a caller can narrow it further, as the deep-link test does by adding the
        // ad's scheme.
        return filter;
    }

    @Test
    public void deepLinkOpensAppElseBrowser() throws Exception {
        AdResponse ad = ExchangeRecorder.bid("deeplink");
        ClickHandler.handleClick(app, ad);
        // With no app for the scheme, the click still starts a view intent for the deep link but
        // records only ad_click.
        assertEquals("nathapp://open/deeplink", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(Arrays.asList("ad_click"), ExchangeRecorder.actions());
        // Once an activity takes the nathapp scheme, the same click also records dn_open_direct
        // and later sends the deeplink tracker.
        install("Open", Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT).addDataScheme("nathapp");
        ClickHandler.handleClick(app, ad);
        assertEquals("nathapp://open/deeplink", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(Arrays.asList("ad_click", "ad_click", "dn_open_direct"), ExchangeRecorder.actions());
        ExchangeRecorder.await(() -> RequestSender.trackerHits.contains(TRACK + "deeplink?slot=deeplink"));
        assertTrue(RequestSender.trackerHits.contains(TRACK + "deeplink?slot=deeplink"));
    }

    @Test
    public void downloadOncePerFileThenInstallThenOpen() throws Exception {
        AdResponse ad = ExchangeRecorder.bid("download");
        ClickHandler.handleClick(app, ad);
        // The second click, made while the first download runs, logs dn_download_downloading and
        // starts nothing new.
        ClickHandler.handleClick(app, ad);
        assertEquals("下载开始", ShadowToast.getTextOfLatestToast());
        ExchangeRecorder.await(() -> ExchangeRecorder.actions().contains("dn_install_auto"));
        // Six actions: ad_click and a download state for each click, then success and the
        // automatic install.
        assertEquals(Arrays.asList("ad_click", "dn_download_start", "ad_click", "dn_download_downloading", "dn_download_success", "dn_install_auto"),
                ExchangeRecorder.actions());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("adxdownload/adapp.apk"));
        // A finished download no longer holds an id.
        assertTrue(DownloadUtils.getInstance().downloadIds.isEmpty());
        assertTrue(RequestSender.trackerHits.contains(TRACK + "download_success?slot=download"));
        // the install start has its own trackers; the download start ones go out once
        ExchangeRecorder.await(() -> RequestSender.trackerHits.contains(TRACK + "install_start?slot=download"));
        assertTrue(RequestSender.trackerHits.contains(TRACK + "install_start?slot=download"));
        // Two clicks, yet download_start was sent only once.
        assertEquals(1, java.util.Collections.frequency(RequestSender.trackerHits, TRACK + "download_start?slot=download"));
        // A launcher activity makes the package count as installed, so the third click opens it;
        // its ad_click and dn_open_direct are actions 6 and 7.
        install("Main", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        ClickHandler.handleClick(app, ad);
        assertEquals("com.example.adapp", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertEquals("dn_open_direct", ExchangeRecorder.actions().get(7));
    }

    @Test
    public void downloadFailureToastsAndReports() throws Exception {
        AdResponse ad = ExchangeRecorder.bid("download");
        // For this bid the APK is fetched from vastUrl, so a file that does not exist drives the
        // failure path.
        ad.vastUrl = "file:///no/such/app.apk";
        ClickHandler.handleClick(app, ad);
        ExchangeRecorder.await(() -> ExchangeRecorder.actions().contains("dn_download_failed"));
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        // After the failure no download listener is left registered.
        assertTrue(DownloadUtils.getInstance().downloadListeners.isEmpty());
    }

    @Test
    public void vastAndHtmlClicksOpenTheirPages() throws Exception {
        AdResponse vast = ExchangeRecorder.bid("vast");
        // The fallback opens the bid's landing page, while handleVastClick opens vastUrl itself;
        // both log vast_open_direct.
        AdClickHandler.handleVastFallback(app, vast);
        assertEquals("http://localhost/landing/vast", shadowOf(app).getNextStartedActivity().getDataString());
        AdClickHandler.handleVastClick(app, vast);
        assertEquals(vast.vastUrl, shadowOf(app).getNextStartedActivity().getDataString());
        AdClickHandler.handleHtmlClick(app, ExchangeRecorder.bid("html"));
        assertEquals(Arrays.asList("ad_click", "vast_open_direct", "ad_click", "vast_open_direct", "ad_click", "html_open_direct"),
                ExchangeRecorder.actions());
    }
}
