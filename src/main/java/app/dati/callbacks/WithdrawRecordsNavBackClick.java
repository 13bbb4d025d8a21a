/*
 * The binding and the activity are both fixed at construction.
 */
package app.dati.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quateto.money.jubaopen.activity.WithdrawRecordsActivity;
import com.quateto.money.jubaopen.activity.WithdrawRecordsActivity_ViewBinding;

/**
 * Debounced back click on the withdraw records screen that calls onNavBackClicked on the activity.
 */
public class WithdrawRecordsNavBackClick extends DebouncingOnClickListener {

    public final WithdrawRecordsActivity_ViewBinding binding;
    public final WithdrawRecordsActivity activity;

    public WithdrawRecordsNavBackClick(WithdrawRecordsActivity_ViewBinding binding, WithdrawRecordsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is not passed on, because onNavBackClicked takes no argument. Quick
        // repeat taps are absorbed by the debouncing superclass, so this runs once per burst.
        activity.onNavBackClicked();
    }
}
