/*
 * Debounced click for the withdraw screen's back button. It hands the clicked view to the
 * activity's shared onViewClicked handler.
 */
package app.dati.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quateto.money.jubaopen.activity.WithdrawActivity;
import com.quateto.money.jubaopen.activity.WithdrawActivity_ViewBinding;

public class WithdrawBackClickListener extends DebouncingOnClickListener {

    public final WithdrawActivity_ViewBinding binding;
    public final WithdrawActivity activity;

    public WithdrawBackClickListener(WithdrawActivity_ViewBinding binding, WithdrawActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Repeat clicks in quick succession are dropped by the debouncing superclass before they
        // reach this call.
        activity.onViewClicked(view);
    }
}
