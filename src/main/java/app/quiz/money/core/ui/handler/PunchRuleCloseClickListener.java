/*
 * Debounced click listener for the close control of PunchRuleDialog; it holds the dialog's
 * ViewBinding and the dialog, and each click DebouncingOnClickListener admits is passed as a view
 * to PunchRuleDialog.viewClick.
 */
package app.quiz.money.core.ui.handler;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quateto.money.jubaopen.view.dialog.PunchRuleDialog;
import com.quateto.money.jubaopen.view.dialog.PunchRuleDialog_ViewBinding;

public class PunchRuleCloseClickListener extends DebouncingOnClickListener {
    public final PunchRuleDialog_ViewBinding binding;
    public final PunchRuleDialog dialog;

    public PunchRuleCloseClickListener(PunchRuleDialog_ViewBinding binding, PunchRuleDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.viewClick(view);
    }
}
