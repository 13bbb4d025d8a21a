/*
 * Shows the user's coins with their cash value and opens the withdraw and withdraw-records
 * screens. The ButterKnife binding fills the coin TextView and routes the three clicks to the
 * handler methods below.
 */
package com.quateto.money.jubaopen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import core.dati.app.base.user.data.model.UserInfo;
import core.dati.app.base.user.data.model.UserManager;

import com.quateto.money.jubaopen.R;

import java.util.Locale;

/**
 * Coin record: the user's coins and their cash value, with the way on to withdraw and its records.
 */
public class CoinRecordActivity extends _BaseActivity {

    /**
     * Filled in by CoinRecordActivity_ViewBinding when ButterKnife.bind runs.
     */
    public TextView coinRecordCoinTv;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CoinRecordActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_coin_record_layout);
        // Must follow setContentView, since the binding looks up views in the layout just set.
        ButterKnife.bind(this);
        UserInfo user = UserManager.get();
        // No logged-in user shows 0 coins. For example, 12345 coins gives 1.2345, shown as "≈
        // 1.23元", with the decimal mark set by the device locale.
        int coin = user == null ? 0 : user.coin;
        // 10,000 coins make 1 yuan.
        coinRecordCoinTv.setText(String.format(Locale.getDefault(), "金币：%d ≈ %.2f元", coin, coin / 10000.0f));
    }

    /**
     * Back: called through the binding's click listener.
     */
    public void onViewClicked() {
        finish();
    }

    public void onWithDrawClicked() {
        WithdrawActivity.launch(this, "");
    }

    public void onWithDrawRecordClicked() {
        startActivity(new Intent(this, WithdrawRecordsActivity.class));
    }
}
