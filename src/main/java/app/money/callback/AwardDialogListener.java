/*
 * Confirm handler for an award dialog shown by TaskFragment: it dismisses the dialog and then asks
 * the fragment to reload its task list.
 */
package app.money.callback;

import com.quateto.money.jubaopen.fragment.TaskFragment;
import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;

public class AwardDialogListener extends AwardCoinDarkDialog.Listener {
    public final TaskFragment fragment;

    public AwardDialogListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(AwardCoinDarkDialog dialog) {
        // The base confirm handling runs before the dialog is dismissed.
        super.onConfirm(dialog);
        dialog.dismiss();
        TaskFragment.reloadTasks(this.fragment);
    }
}
