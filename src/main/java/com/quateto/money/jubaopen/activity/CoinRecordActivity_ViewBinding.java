/*
 * Binds CoinRecordActivity's views in the ButterKnife style. The constructor fills the coin
 * TextView and gives the back, withdraw and withdraw-records views each its own click listener.
 * unbind clears the field and the listeners and may be called only once.
 */
package com.quateto.money.jubaopen.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.dati.callbacks.CoinRecordViewClickListener;
import app.dati.callbacks.CoinRecordWithdrawClickListener;
import app.dati.callbacks.CoinRecordWithdrawRecordClickListener;

import com.quateto.money.jubaopen.R;

/**
 * Binds the coin text; back, withdraw and withdraw records each get their own listener.
 */
public class CoinRecordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    public CoinRecordActivity target;
    public View backView;
    public View withdrawView;
    public View withdrawRecordView;

    @UiThread
    public CoinRecordActivity_ViewBinding(CoinRecordActivity target, View source) {
        this.target = target;

        // The findRequired helpers throw, naming the quoted field or method, when the id is
        // missing from the layout.
        target.coinRecordCoinTv = Utils.findRequiredViewAsType(source, R.id.coin_record_coin_tv, "field 'coinRecordCoinTv'", TextView.class);
        backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        // Each listener gets both this binding and the activity.
        backView.setOnClickListener(new CoinRecordViewClickListener(this, target));
        withdrawView = Utils.findRequiredView(source, R.id.coin_record_withdraw_tv, "method 'onWithDrawClicked'");
        withdrawView.setOnClickListener(new CoinRecordWithdrawClickListener(this, target));
        withdrawRecordView = Utils.findRequiredView(source, R.id.coin_record_withdraw_record_tv, "method 'onWithDrawRecordClicked'");
        withdrawRecordView.setOnClickListener(new CoinRecordWithdrawRecordClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CoinRecordActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views, so the binding no longer reaches the activity.
        this.target = null;

        target.coinRecordCoinTv = null;

        // Removing the listeners drops the views' hold on them, and through them on the activity.
        backView.setOnClickListener(null);
        backView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
        withdrawRecordView.setOnClickListener(null);
        withdrawRecordView = null;
    }
}
