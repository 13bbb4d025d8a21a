/*
 * Shows the ad-feedback option list for the ad passed in "bid_info". onCreate reads the whole
 * options JSON asset, parses it into root options and gives them to an adapter. Back clicks and
 * list-item clicks go to separate listener classes. Those listeners reach the activity's views,
 * options and ad through the static getters. If the asset can't be read or parsed, the activity
 * finishes before any view is set up.
 */
package com.obtador.ads.core.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;
import ads.exchange.IdRes;
import ads.exchange.LayoutRes;
import app.ads.feedback.FeedbackAdapter;
import app.ads.feedback.FeedbackBackClickListener;
import app.ads.feedback.FeedbackItemClickListener;
import app.ads.feedback.FeedbackOption;
import app.model.response.AdResponse;
import java.io.InputStream;
import java.util.List;
import java.util.Scanner;

/**
 * Ad feedback ("dislike"): the option tree of assets/nath_ads_feedback_options.json; a leaf
 * sends the report and returns result 2.
 */
public class FeedbackActivity extends Activity {
    public AdResponse ad;
    public View backButton;
    public FeedbackAdapter adapter;
    public List<FeedbackOption> rootOptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutRes.activity_nath_ads_feedback);
        // Stored as read; the listeners fetch it later through getAd.
        ad = (AdResponse) getIntent().getSerializableExtra("bid_info");
        try (InputStream in = getAssets().open("nath_ads_feedback_options.json")) {
            // The \A delimiter matches only the start of input, so next() returns the whole file
            // as one token; an empty file throws and goes to the catch.
            rootOptions = FeedbackOption.parseOptions(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            // With no options there is nothing to show, so the screen closes before it looks up
            // any view.
            finish();
            return;
        }
        backButton = findViewById(IdRes.feedback_back);
        backButton.setOnClickListener(new FeedbackBackClickListener(this));
        adapter = new FeedbackAdapter(this, rootOptions);
        ListView list = findViewById(IdRes.feedback_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new FeedbackItemClickListener(this));
    }

    public static View getBackButton(FeedbackActivity activity) {
        return activity.backButton;
    }

    public static FeedbackAdapter getAdapter(FeedbackActivity activity) {
        return activity.adapter;
    }

    public static List<FeedbackOption> getRootOptions(FeedbackActivity activity) {
        return activity.rootOptions;
    }

    public static AdResponse getAd(FeedbackActivity activity) {
        return activity.ad;
    }

    /**
     * resId is a string resource id, not literal text.
     */
    public static void showToast(FeedbackActivity activity, int resId) {
        Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
    }
}
