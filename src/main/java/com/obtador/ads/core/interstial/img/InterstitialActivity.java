/*
 * A full-screen interstitial built in code from the ad in "bid_info". onCreate stacks an ad
 * container under a close button and, if the dislike_control config value is 1, a feedback button.
 * It then shows the bid's HTML page at once, or starts a thread to load its image. addAdView
 * reports the impression and exposure and tells AdManager that the ad was shown. When the activity
 * finishes, onPause reports completion, sends the close and removes the listener key. Click and
 * close listeners work through the static helpers.
 */
package com.obtador.ads.core.interstial.img;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import ads.interstitial.image.AdClickListener;
import ads.interstitial.image.CloseClickListener;
import ads.interstitial.image.CompleteReporter;
import ads.interstitial.image.ExposureReporter;
import ads.interstitial.image.FeedbackClickListener;
import ads.interstitial.image.ImageLoadTask;
import ads.interstitial.image.ImpressionReporter;
import app.ads.web.AdWebView;
import app.model.response.AdResponse;
import app.util.ConfigManager;
import lib.ads.core.controller.AdManager;

/**
 * Image or HTML interstitial: the bid's picture (or page) full screen with a close button and,
 * when dislike_control is 1, the feedback link.
 */
public class InterstitialActivity extends Activity {
    /**
     * Its listenerKey is how AdManager finds the app's listener for show and close.
     */
    public AdResponse adResponse;
    public FrameLayout rootLayout;
    public FrameLayout adContainer;
    public TextView closeButton;
    public TextView feedbackView;
    /**
     * Set through markClicked and read through getStatus.
     */
    public boolean clicked;

    /**
     * NEW_TASK lets a non-Activity Context start this; the ad travels as a Serializable under
     * "bid_info", the key onCreate reads.
     */
    public static void start(Context context, AdResponse adResponse) {
        Intent intent = new Intent(context, InterstitialActivity.class);
        intent.putExtra("bid_info", adResponse);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The extra must be present, because adResponse is dereferenced below without a null
        // check.
        adResponse = (AdResponse) getIntent().getSerializableExtra("bid_info");
        rootLayout = new FrameLayout(this);
        adContainer = new FrameLayout(this);
        // The container is added first, so the buttons added later draw on top of the ad.
        rootLayout.addView(adContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        closeButton = addButton("关闭", Gravity.TOP | Gravity.END);
        closeButton.setOnClickListener(new CloseClickListener(this));
        // The feedback button appears only when this config value is exactly 1.
        if (ConfigManager.getInstance().getInt(this, "dislike_control") == 1) {
            feedbackView = addButton("反馈", Gravity.BOTTOM | Gravity.END);
            feedbackView.setOnClickListener(new FeedbackClickListener(this));
        }
        setContentView(rootLayout);
        String html = adResponse.media == null ? null : adResponse.media.htmlUrl;
        // An HTML page takes priority over any image, and its view is added and reported at once.
        if (!TextUtils.isEmpty(html)) {
            AdWebView webView = new AdWebView(this, null);
            webView.load(html);
            webView.setAdClickListener(new AdClickListener(this));
            addAdView(webView);
        } else {
            // Image choice: media.imageUrl if non-empty, else the first creative item's url, else
            // the bid's imageUrl. For example, with media null and two creative items it picks
            // items.get(0).url.
            String url = adResponse.media != null && !TextUtils.isEmpty(adResponse.media.imageUrl) ? adResponse.media.imageUrl
                    : adResponse.creative != null && adResponse.creative.items != null && !adResponse.creative.items.isEmpty()
                    ? adResponse.creative.items.get(0).url : adResponse.imageUrl;
            // The image is loaded on a separate thread; unlike the HTML branch, nothing here calls
            // addAdView.
            new Thread(new ImageLoadTask(this, url)).start();
        }
    }

    public TextView addButton(String text, int gravity) {
        TextView button = new TextView(this);
        button.setText(text);
        // Padding is in raw pixels, not dp.
        button.setPadding(24, 12, 24, 12);
        button.setBackgroundColor(0x99000000);
        button.setTextColor(0xFFFFFFFF);
        rootLayout.addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    // The ad is on screen: impression and exposure reports, the show reaches the app's listener
    public void addAdView(View view) {
        // The two reports run on their own threads, so they may finish in either order and after
        // the show notice.
        adContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        new Thread(new ImpressionReporter(this)).start();
        new Thread(new ExposureReporter(this)).start();
        AdManager.getInstance().notifyShow(adResponse.listenerKey);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 反馈完成后关闭广告
        if (requestCode == 666 && resultCode == 2) {
            // Result 2 is what the feedback screen returns after a report; the request code must
            // match the one the feedback listener starts it with.
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a real finish counts as a close; a pause because another screen covers this one
        // reports nothing.
        if (isFinishing()) {
            new Thread(new CompleteReporter(this)).start();
            AdManager.getInstance().notifyClose(adResponse.listenerKey);
            // Removed after notifyClose so the close still reaches the listener.
            AdManager.getInstance().remove(adResponse.listenerKey);
        }
    }

    public static void markClicked(InterstitialActivity activity) {
        activity.clicked = true;
    }

    // After a click the ad gives way to what the click opened; close stays
    public static void hideAdViews(InterstitialActivity activity) {
        activity.adContainer.setVisibility(View.GONE);
    }

    public static AdResponse getAdResponse(InterstitialActivity activity) {
        return activity.adResponse;
    }

    public static boolean getStatus(InterstitialActivity activity) {
        return activity.clicked;
    }
}
