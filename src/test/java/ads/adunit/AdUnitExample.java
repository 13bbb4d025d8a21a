/*
 * A Robolectric run that drives four ad unit types on the TaurusX SDK: a feed list, a mixed
 * full-screen ad, a mixed view and a banner. Each unit gets a Printer, so the run's output is the
 * trace of callbacks; it makes no assertions. The main looper is idled after each load and show,
 * so the SDK's posted work and callbacks run before the next step.
 */
package ads.adunit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taurusx.ads.core.api.TaurusXAds;
import com.taurusx.ads.core.api.ad.feedlist.Feed;
import com.taurusx.ads.core.api.ad.mixfull.MixFullAdActivity;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.AdListener;
import com.taurusx.ads.core.api.listener.FeedAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

// The mediation ad units on the stand-in SDK: mvn -q -B test -Dtest=AdUnitExample
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdUnitExample {
    /**
     * Implements both listener interfaces, so one class serves every unit; the feed overloads add
     * the Feed to the printed line.
     */
    static class Printer implements AdListener, FeedAdListener {
        final String name;

        Printer(String name) {
            this.name = name;
        }

        void print(String event) {
            System.out.println(name + ": " + event);
        }

        public void onAdLoaded() { print("loaded"); }
        public void onAdFailedToLoad(AdError error) { print("failed " + error); }
        public void onAdShown() { print("shown"); }
        public void onAdClicked() { print("clicked"); }
        public void onAdClosed() { print("closed"); }
        public void onAdShown(Feed feed) { print("shown " + feed); }
        public void onAdClicked(Feed feed) { print("clicked " + feed); }
        public void onAdClosed(Feed feed) { print("closed " + feed); }
    }

    @Test
    public void run() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TaurusXAds.getDefault().init(activity, "example-app");
        // Built with the activity before the start-up idle; the test keeps no reference to it.
        new AdUnitHost(activity);
        // The SDK's start-up ends on the main looper
        looper.idle();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        // A vertical layout as the content, so the loaded feed views stack in it.
        activity.setContentView(screen);

        // A feed list of 2 feeds, shown in the screen, then the first one closed with its close mark
        FeedListAdUnit feedList = new FeedListAdUnit(activity);
        feedList.initWithAdUnitId("FeedList");
        // Asks for 2 feeds; the loop below adds the view of each feed the list returns.
        feedList.setCount(2);
        feedList.setFeedAdListener(new Printer("FeedList"));
        feedList.loadAd();
        looper.idle();
        for (Feed feed : feedList.getFeedList()) {
            screen.addView(feed.getView());
        }
        // Idling again lets the added views settle before the first feed's second child is
        // clicked.
        looper.idle();
        ((ViewGroup) screen.getChildAt(0)).getChildAt(1).performClick();

        // A mixed full screen ad: a native view on the SDK's full-screen page, closed with its button
        MixFullAd mixFull = new MixFullAd(activity);
        mixFull.initWithAdUnitId("Native");
        mixFull.setAdListener(new Printer("MixFullAd"));
        mixFull.loadAd();
        looper.idle();
        mixFull.showAd();
        // Robolectric records started activities instead of launching them, so the page is built
        // from the intent that showAd started.
        ActivityController<MixFullAdActivity> page = Robolectric.buildActivity(MixFullAdActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        looper.idle();
        // Finishing the page and running its lifecycle through to destroy stands for the user
        // closing it.
        page.get().finish();
        page.pause().stop().destroy();

        // A mixed view shown as a Unity popup, then its ad closed
        MixView mixView = new MixView(activity);
        mixView.initWithAdUnitId("Banner");
        mixView.setAdListener(new Printer("MixView"));
        mixView.loadAd();
        looper.idle();
        // Shown as a Unity popup; idling lets it fill mixView.container before the second child of
        // its first view is clicked.
        mixView.showUnity();
        looper.idle();
        ((ViewGroup) mixView.container.getChildAt(0)).getChildAt(1).performClick();
        mixView.destroy();

        // A Unity banner that refreshes every 30 s, then closed
        UnityBannerAd banner = new UnityBannerAd(activity, new FrameLayout(activity));
        // Options follow the unit id after ';', here a 30000 ms refresh period.
        banner.initWithAdUnitId("Banner;refresh=30000");
        banner.setAdListener(new Printer("UnityBannerAd"));
        banner.loadUnity();
        looper.idle();
        // Advances the main looper clock by one refresh period, so a refresh is due before the
        // close click.
        looper.idleFor(30, TimeUnit.SECONDS);
        ((ViewGroup) banner.container.getChildAt(0)).getChildAt(1).performClick();
        banner.destroy();
    }
}
