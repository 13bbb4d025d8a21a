/*
 * Debounced click listener for TimedRedpacketDialog, holding its ViewBinding and the dialog; any
 * click admitted by ButterKnife's DebouncingOnClickListener reaches doClick, which passes the
 * clicked view to the dialog's viewClick.
 */
package app.quiz.money.core.ui.handler;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quateto.money.jubaopen.view.dialog.TimedRedpacketDialog;
import com.quateto.money.jubaopen.view.dialog.TimedRedpacketDialog_ViewBinding;

public class TimedRedpacketClickListener extends DebouncingOnClickListener {
    public final TimedRedpacketDialog_ViewBinding binding;
    public final TimedRedpacketDialog dialog;

    public TimedRedpacketClickListener(TimedRedpacketDialog_ViewBinding binding, TimedRedpacketDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.viewClick(view);
    }
}
