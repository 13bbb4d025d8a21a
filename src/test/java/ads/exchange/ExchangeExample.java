package ads.exchange;

import android.app.*;
import android.content.Intent;
import android.view.*;
import android.widget.*;
import app.model.response.AdResponse;
import com.obtador.ads.core.feedback.FeedbackActivity;
import com.obtador.ads.core.interstial.img.InterstitialActivity;
import com.obtador.ads.core.interstial.video.NathFullScreenVideoActivity;
import com.obtador.ads.core.rewarded.NathRewardedVideoActivity;
import com.obtador.ads.widget.NathMediaView;
import lib.ads.core.controller.AdManager;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import app.net.RequestSender;
import com.obtador.ads.NathBannerAds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

// The SDK against the stand-in servers: splash, banner and click, both videos, image interstitial,
// one feedback; each callback, event and tracker hit is printed. Run: mvn -q -B test -Dtest=ExchangeExample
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
        ExchangeRecorder videoCalls = new ExchangeRecorder("video");
        for (Class<?> screen : new Class<?>[]{NathFullScreenVideoActivity.class, NathRewardedVideoActivity.class}) {
            AdResponse video = ExchangeRecorder.bid("video");
            video.listenerKey = "video";
            AdManager.getInstance().putAdListener("video", videoCalls);
            ActivityController<Activity> player = Robolectric.buildActivity((Class<Activity>) screen,
                    new Intent(activity, screen).putExtra("html-response-body", video)).setup();
            NathMediaView view = (NathMediaView) ((ViewGroup) player.get().findViewById(IdRes.ms_image_content)).getChildAt(0);
            ExchangeRecorder.prepare(view, 15000);
            Shadows.shadowOf(view.videoView).getOnCompletionListener().onCompletion(null);
            player.get().finish();
            player.pause();
        }

        AdResponse image = ExchangeRecorder.bid("interstitial_image");
        image.listenerKey = "image";
        AdManager.getInstance().putAdListener("image", new ExchangeRecorder("interstitial"));
        ActivityController<InterstitialActivity> interstitial = Robolectric.buildActivity(InterstitialActivity.class,
                new Intent(activity, InterstitialActivity.class).putExtra("bid_info", image)).setup();
        ExchangeRecorder.await(() -> ExchangeRecorder.actions().contains("ad_exposure"));
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class, new Intent(activity, FeedbackActivity.class).putExtra("bid_info", image)).setup().get();
        System.setProperty("ads.config.dislike_url", "http://localhost/dislike");
        Shadows.shadowOf((ListView) feedback.findViewById(IdRes.feedback_list)).performItemClick(0);
        interstitial.get().finish();
        interstitial.pause();
        ExchangeRecorder.await(() -> ExchangeRecorder.actions().contains("ad_close"));
        System.out.println("[example] events " + RequestSender.events.size() + ", tracker hits " + RequestSender.trackerHits.size());
    }
}
