/*
 * Shows the coin-earning guide, a title-and-text page, started from any Context with start.
 */
package com.quateto.money.jubaopen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quateto.money.jubaopen.R;

/**
 * How to earn coins, opened from the mine tab.
 */
public class CoinRaidersActivity extends _BaseActivity {

    /**
     * With no NEW_TASK flag, the Context passed in should be an Activity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CoinRaidersActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses AboutActivity's shared layout with the raiders title and text.
        AboutActivity.showTextPage(this, R.string.raiders_title, R.string.raiders_content);
    }
}
