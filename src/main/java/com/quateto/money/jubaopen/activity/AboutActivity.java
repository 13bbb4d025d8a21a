package com.quateto.money.jubaopen.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quateto.money.jubaopen.R;

/**
 * About screen, opened from the settings.
 */
public class AboutActivity extends _BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTextPage(this, R.string.about_title, R.string.about_content);
    }

    // A plain page of a title and a text with back; the Q&A and coin guide screens are the same.
    public static void showTextPage(Activity activity, int title, int content) {
        activity.setContentView(R.layout.act_text_page_layout);
        ((TextView) activity.findViewById(R.id.text_page_title_tv)).setText(title);
        ((TextView) activity.findViewById(R.id.text_page_content_tv)).setText(content);
        activity.findViewById(R.id.back).setOnClickListener(v -> activity.finish());
    }
}
