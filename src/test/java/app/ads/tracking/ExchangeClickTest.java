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

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

// Issue 10 job 4: what a click opens, and the APK download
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
        ClickHandler.handleClick(app, ExchangeRecorder.bid("image"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ad-image-0", ((AdResponse) intent.getSerializableExtra("bid_info")).adId);
        assertEquals(Arrays.asList("ad_click", "wb_open_direct"), ExchangeRecorder.actions());
    }

    @Test
    public void deepLinkOpensAppElseBrowser() throws Exception {
        AdResponse ad = ExchangeRecorder.bid("deeplink");
        ClickHandler.handleClick(app, ad);
        assertEquals("nathapp://open/deeplink", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(Arrays.asList("ad_click"), ExchangeRecorder.actions());
        ComponentName handler = new ComponentName("com.example.adapp", "com.example.adapp.Open");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(handler);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("nathapp");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(handler, filter);
        ClickHandler.handleClick(app, ad);
        assertEquals("nathapp://open/deeplink", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(Arrays.asList("ad_click", "ad_click", "dn_open_direct"), ExchangeRecorder.actions());
        ExchangeRecorder.await(() -> RequestSender.trackerHits.contains("http://localhost/track/deeplink?slot=deeplink"));
        assertTrue(RequestSender.trackerHits.contains("http://localhost/track/deeplink?slot=deeplink"));
    }

    @Test
    public void downloadOncePerFileThenInstall() throws Exception {
        AdResponse ad = ExchangeRecorder.bid("download");
        ClickHandler.handleClick(app, ad);
        ClickHandler.handleClick(app, ad);
        assertEquals("下载开始", ShadowToast.getTextOfLatestToast());
        ExchangeRecorder.await(() -> ExchangeRecorder.actions().contains("dn_install_auto"));
        assertEquals(Arrays.asList("ad_click", "dn_download_start", "ad_click", "dn_download_downloading", "dn_download_success", "dn_install_auto"),
                ExchangeRecorder.actions());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("adxdownload/adapp.apk"));
        assertTrue(DownloadUtils.getInstance().downloadIds.isEmpty());
        assertTrue(RequestSender.trackerHits.contains("http://localhost/track/download_success?slot=download"));
    }

    @Test
    public void downloadFailureToastsAndReports() throws Exception {
        AdResponse ad = ExchangeRecorder.bid("download");
        ad.vastUrl = "file:///no/such/app.apk";
        ClickHandler.handleClick(app, ad);
        ExchangeRecorder.await(() -> ExchangeRecorder.actions().contains("dn_download_failed"));
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertTrue(DownloadUtils.getInstance().downloadListeners.isEmpty());
    }

    @Test
    public void vastAndHtmlClicksOpenTheirPages() throws Exception {
        AdResponse vast = ExchangeRecorder.bid("vast");
        AdClickHandler.handleVastFallback(app, vast);
        assertEquals("http://localhost/landing/vast", shadowOf(app).getNextStartedActivity().getDataString());
        AdClickHandler.handleVastClick(app, vast);
        assertEquals(vast.vastUrl, shadowOf(app).getNextStartedActivity().getDataString());
        AdClickHandler.handleHtmlClick(app, ExchangeRecorder.bid("html"));
        assertEquals(Arrays.asList("ad_click", "vast_open_direct", "ad_click", "vast_open_direct", "ad_click", "html_open_direct"),
                ExchangeRecorder.actions());
    }
}
