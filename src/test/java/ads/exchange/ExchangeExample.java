package ads.exchange;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import app.net.RequestSender;
import com.obtador.ads.NathBannerAds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/**
 * The exchange SDK against the stand-in ad and event servers: a splash, a banner and its click.
 * Run: mvn -q -B test -Dtest=ExchangeExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExchangeExample {
    @Test
    public void showAds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSdkHelper.initSdk(activity, "example-app");
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);

        ExchangeRecorder splashCalls = new ExchangeRecorder("splash");
        SplashAd2 splash = new SplashAd2(activity);
        splash.setSlotId("splash_image");
        splash.setListener(splashCalls);
        splash.loadAd();
        ExchangeRecorder.await(() -> splashCalls.calls.contains("loaded"));
        root.addView(splash.getView());
        splash.splashView.adView.performClick();
        splash.splashView.skipView.performClick();
        root.removeAllViews();

        ExchangeRecorder bannerCalls = new ExchangeRecorder("banner");
        NathBannerAds banner = new NathBannerAds(activity);
        banner.setSlotId("banner_image");
        banner.setListener(bannerCalls);
        root.addView(banner);
        banner.loadAd();
        ExchangeRecorder.await(() -> bannerCalls.calls.contains("shown"));
        View ad = banner.getChildAt(0);
        ad.performClick();
        ExchangeRecorder.await(() -> bannerCalls.calls.contains("clicked"));
        System.out.println("[example] events " + RequestSender.events.size() + ", tracker hits " + RequestSender.trackerHits.size());
        assertTrue(bannerCalls.calls.contains("clicked"));
    }
}
