/*
 * Debounced click listener for PrivacyDialog's disagree button: it keeps the
 * PrivacyDialog_ViewBinding and the dialog, and doClick hands the view to viewClick, the same
 * method the agree listener calls.
 */
package app.quiz.money.core.ui.handler;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quateto.money.jubaopen.view.dialog.PrivacyDialog;
import com.quateto.money.jubaopen.view.dialog.PrivacyDialog_ViewBinding;

public class PrivacyDisagreeClickListener extends DebouncingOnClickListener {

    public final PrivacyDialog_ViewBinding binding;
    public final PrivacyDialog target;

    public PrivacyDisagreeClickListener(PrivacyDialog_ViewBinding binding, PrivacyDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.viewClick(v);
    }
}
