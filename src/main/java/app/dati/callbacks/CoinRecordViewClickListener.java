/*
 * Forwards a debounced tap to CoinRecordActivity.onViewClicked without passing the view. Butter
 * Knife's DebouncingOnClickListener ignores further taps until it re-enables itself on the main
 * thread.
 */
package app.dati.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quateto.money.jubaopen.activity.CoinRecordActivity;
import com.quateto.money.jubaopen.activity.CoinRecordActivity_ViewBinding;

public class CoinRecordViewClickListener extends DebouncingOnClickListener {

    public final CoinRecordActivity_ViewBinding binding;
    public final CoinRecordActivity activity;

    public CoinRecordViewClickListener(CoinRecordActivity_ViewBinding binding, CoinRecordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
