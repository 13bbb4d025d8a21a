/*
 * Covers the image and HTML interstitial screens, the ad feedback screen and the landing-page
 * WebViewActivity. Interstitials are launched the way the library launches them: the static start
 * method queues an intent on the application, and the test builds the activity from that intent,
 * so the extras are the real ones. The bid's listenerKey matches the key the recorder is stored
 * under in AdManager, which is how the screen's shown and closed calls reach calls.
 */
package com.obtador.ads.core;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import ads.exchange.ExchangeRecorder;
import app.model.response.AdResponse;
import app.net.RequestSender;
import com.obtador.ads.core.feedback.FeedbackActivity;
import com.obtador.ads.core.interstial.img.InterstitialActivity;
import com.obtador.ads.core.webview.WebViewActivity;
import java.util.Arrays;
import lib.ads.core.controller.AdManager;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

// Image interstitial, ad feedback, landing page
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExchangeInterstitialTest {
    Application app;
    ExchangeRecorder calls = new ExchangeRecorder("interstitial");

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ExchangeRecorder.reset(app);
    }

    ActivityController<InterstitialActivity> start(AdResponse bid) {
        // The key set here is the one the listener is registered under on the next line.
        bid.listenerKey = "interstitial";
        AdManager.getInstance().putAdListener("interstitial", calls);
        InterstitialActivity.start(app, bid);
        return Robolectric.buildActivity(InterstitialActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    @Test
    public void imageInterstitialShowsClicksAndCloses() {
        // Set before the activity starts, so the screen is built with this config value.
        System.setProperty("ads.config.dislike_control", "1");
        ActivityController<InterstitialActivity> controller = start(ExchangeRecorder.bid("image"));
        InterstitialActivity a = controller.get();
        ExchangeRecorder.await(() -> ExchangeRecorder.actions().containsAll(Arrays.asList("ad_impression", "ad_exposure")));
        assertEquals(Arrays.asList("shown"), calls.calls);
        assertTrue(ExchangeRecorder.actions().containsAll(Arrays.asList("ad_impression", "ad_exposure")));
        a.feedbackView.performClick();
        // Feedback is opened for a result, with request code 666.
        assertEquals(666, shadowOf(a).getNextStartedActivityForResult().requestCode);
        // Clicking the ad sets the screen's status, hides the ad container and opens the landing
        // page.
        a.adContainer.getChildAt(0).performClick();
        assertTrue(InterstitialActivity.getStatus(a));
        assertEquals(View.GONE, a.adContainer.getVisibility());
        assertEquals(WebViewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        a.closeButton.performClick();
        // The click, complete and close actions are awaited after pause, and the listener calls
        // end with "closed".
        controller.pause();
        ExchangeRecorder.await(() -> ExchangeRecorder.actions().containsAll(Arrays.asList("ad_click", "ad_complete", "ad_close")));
        assertTrue(ExchangeRecorder.actions().containsAll(Arrays.asList("ad_click", "ad_complete", "ad_close")));
        assertEquals(Arrays.asList("shown", "closed"), calls.calls);
    }

    @Test
    public void htmlClickAndMissingImage() {
        InterstitialActivity html = start(ExchangeRecorder.bid("html")).get();
        // Action 1 is MotionEvent.ACTION_UP, the end of a touch, which the HTML view handles as a
        // click.
        html.adContainer.getChildAt(0).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 1, 5, 5, 0));
        assertTrue(ExchangeRecorder.actions().contains("html_open_direct"));
        AdResponse broken = ExchangeRecorder.bid("image");
        // An image that cannot load makes the screen finish by itself.
        broken.media.imageUrl = "file:///no/such.png";
        InterstitialActivity a = start(broken).get();
        ExchangeRecorder.await(a::isFinishing);
        assertTrue(a.isFinishing());
    }

    @Test
    public void feedbackTreeBackAndLeafReport() {
        System.setProperty("ads.config.dislike_url", "http://localhost/dislike");
        Intent intent = new Intent(app, FeedbackActivity.class).putExtra("bid_info", ExchangeRecorder.bid("video"));
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        ListView list = a.findViewById(ads.exchange.IdRes.feedback_list);
        // The top level of the feedback tree has four entries; item 1 opens three children and
        // shows the back button, which returns to the four.
        assertEquals(4, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        assertEquals(View.VISIBLE, a.backButton.getVisibility());
        assertEquals(3, list.getAdapter().getCount());
        a.backButton.performClick();
        assertEquals(4, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        // Item 0 under item 1 is a leaf: choosing it sets result code 2, finishes, toasts and
        // sends the dislike report with filter id 21, the seat and the bid's ad id.
        shadowOf(list).performItemClick(0);
        assertEquals(2, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        ExchangeRecorder.await(() -> !RequestSender.trackerHits.isEmpty());
        assertTrue(RequestSender.trackerHits.get(0).startsWith("http://localhost/dislike?filter_id=21&seat=exchange&adid=ad-video-"));
    }

    @Test
    public void landingPageLoadsTheBidsUrl() {
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("bid_info", ExchangeRecorder.bid("video"));
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = a.findViewById(ads.exchange.IdRes.webView_content);
        // The page loads the bid's landing URL, here the video slot's; webview_colse is the close
        // button's id as it is spelled in the resources.
        assertEquals("http://localhost/landing/video", shadowOf(web).getLastLoadedUrl());
        a.findViewById(ads.exchange.IdRes.webview_colse).performClick();
        assertTrue(a.isFinishing());
    }
}
