/*
 * Sends a debounced tap on its view to CoinRecordActivity.onWithDrawRecordClicked. Butter Knife's
 * DebouncingOnClickListener ignores repeat taps until it re-enables itself, and the tapped view is
 * not passed on.
 */
package app.dati.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quateto.money.jubaopen.activity.CoinRecordActivity;
import com.quateto.money.jubaopen.activity.CoinRecordActivity_ViewBinding;

public class CoinRecordWithdrawRecordClickListener extends DebouncingOnClickListener {

    public final CoinRecordActivity_ViewBinding binding;
    public final CoinRecordActivity activity;

    public CoinRecordWithdrawRecordClickListener(CoinRecordActivity_ViewBinding binding, CoinRecordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onWithDrawRecordClicked();
    }
}
