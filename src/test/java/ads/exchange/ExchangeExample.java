/*
 * Walks the exchange SDK's formats end to end under Robolectric and prints what happens instead of
 * asserting. A splash ad is loaded, clicked and skipped, and a banner is shown and clicked. Three
 * video screens are opened and played to completion, and an image interstitial is shown and then
 * dismissed through its feedback page. Background work is waited for with ExchangeRecorder.await.
 * Each screen is started as the SDK does it, by firing an intent, and the test then builds the
 * activity from that intent. The last line prints the event and tracker counts the request sender
 * captured.
 */
package ads.exchange;

import android.app.*;
import android.view.*;
import android.widget.*;
import app.model.response.AdResponse;
import com.obtador.ads.core.feedback.FeedbackActivity;
import com.obtador.ads.core.interstial.img.InterstitialActivity;
import com.obtador.ads.core.interstial.video.NathFullScreenVideoActivity;
import com.obtador.ads.core.rewarded.NathRewardedVideoActivity;
import com.obtador.ads.widget.NathMediaView;
import ads.exchange.sdk.widget.ProgressTask;
import lib.ads.core.controller.AdManager;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import app.net.RequestSender;
import com.obtador.ads.NathBannerAds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

// The SDK against the stand-in servers: splash, banner and click, both video screens (and a VAST video),
// image interstitial, one feedback; each callback, event and tracker hit is printed. Run: mvn -q -B test -Dtest=ExchangeExample
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExchangeExample {
    @Test
    public void showAds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The SDK is initialised before any ad object is created.
        AdSdkHelper.initSdk(activity, "example-app");
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);

        ExchangeRecorder splashCalls = new ExchangeRecorder("splash");
        SplashAd splash = new SplashAd(activity);
        splash.setSlotId("splash_image");
        splash.setListener(splashCalls);
        splash.loadAd();
        // Splash loading completes asynchronously, so the view is attached only after the recorder
        // holds "loaded".
        ExchangeRecorder.await(() -> splashCalls.calls.contains("loaded"));
        root.addView(splash.getView());
        splash.splashView.adView.performClick();
        splash.splashView.skipView.performClick();
        root.removeAllViews();

        ExchangeRecorder bannerCalls = new ExchangeRecorder("banner");
        NathBannerAds banner = new NathBannerAds(activity);
        banner.setSlotId("banner_image");
        banner.setListener(bannerCalls);
        // The banner is attached before loadAd, and the wait is for "shown" rather than "loaded".
        root.addView(banner);
        banner.loadAd();
        ExchangeRecorder.await(() -> bannerCalls.calls.contains("shown"));
        // The rendered ad is the banner's first child; its click is reported asynchronously, hence
        // the second wait.
        View ad = banner.getChildAt(0);
        ad.performClick();
        ExchangeRecorder.await(() -> bannerCalls.calls.contains("clicked"));
        // Each video screen as a caller opens it (start, then the host follows the started intent); the last video is VAST
        Class<?>[] screens = {NathFullScreenVideoActivity.class, NathRewardedVideoActivity.class, NathFullScreenVideoActivity.class};
        String[] slots = {"video", "rewarded_video", "vast"};
        for (int i = 0; i < slots.length; i++) {
            AdResponse video = ExchangeRecorder.bid(slots[i]);
            // The response's listenerKey is set to the same name the recorder is registered under.
            video.listenerKey = slots[i];
            AdManager.getInstance().putAdListener(slots[i], new ExchangeRecorder(slots[i]));
            if (screens[i] == NathRewardedVideoActivity.class) NathRewardedVideoActivity.start(activity, video, 0);
            else NathFullScreenVideoActivity.start(activity, video, 0);
            ActivityController<Activity> player = Robolectric.buildActivity((Class<Activity>) screens[i],
                    Shadows.shadowOf(activity).getNextStartedActivity()).setup();
            // The media view is the first child of the image-content container in the started
            // screen.
            NathMediaView view = (NathMediaView) ((ViewGroup) player.get().findViewById(IdRes.ms_image_content)).getChildAt(0);
            // A 15000 ms video is prepared and set to position 12000 ms, so the single progress
            // tick below sees 80% played.
            Shadows.shadowOf(ExchangeRecorder.prepare(view, 15000)).setCurrentPosition(12000);
            new ProgressTask(view).run();
            ShadowLooper.idleMainLooper();
            // Completion is delivered by calling the video view's completion listener directly
            // with a null player.
            Shadows.shadowOf(view.videoView).getOnCompletionListener().onCompletion(null);
            // Each screen is finished and paused before the next iteration starts another.
            player.get().finish();
            player.pause();
        }

        // The dislike-control property is set to "1" before the interstitial screen is built.
        System.setProperty("ads.config.dislike_control", "1");
        AdResponse image = ExchangeRecorder.bid("interstitial_image");
        image.listenerKey = "image";
        AdManager.getInstance().putAdListener("image", new ExchangeRecorder("interstitial"));
        InterstitialActivity.start(activity, image);
        ActivityController<InterstitialActivity> interstitial = Robolectric.buildActivity(InterstitialActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivity()).setup();
        // The exposure event is sent in the background, so the test waits until its action appears
        // among the recorded events.
        ExchangeRecorder.await(() -> ExchangeRecorder.actions().contains("ad_exposure"));
        interstitial.get().feedbackView.performClick();
        // The feedback page is built from the intent the interstitial started for a result.
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                Shadows.shadowOf(interstitial.get()).getNextStartedActivityForResult().intent).setup().get();
        // The dislike URL is set after the feedback page exists and before its first item is
        // picked.
        System.setProperty("ads.config.dislike_url", "http://localhost/dislike");
        Shadows.shadowOf((ListView) feedback.findViewById(IdRes.feedback_list)).performItemClick(0);
        interstitial.get().finish();
        interstitial.pause();
        // Closing is confirmed by an "ad_close" action among the recorded events.
        ExchangeRecorder.await(() -> ExchangeRecorder.actions().contains("ad_close"));
        System.out.println("[example] events " + RequestSender.events.size() + ", tracker hits " + RequestSender.trackerHits.size());
    }
}
