package com.quateto.money.jubaopen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quateto.money.jubaopen.R;

/**
 * How to earn coins, opened from the mine tab.
 */
public class CoinRaidersActivity extends _BaseActivity implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CoinRaidersActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_text_page_layout);
        ((TextView) findViewById(R.id.text_page_title_tv)).setText(R.string.raiders_title);
        ((TextView) findViewById(R.id.text_page_content_tv)).setText(R.string.raiders_content);
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
