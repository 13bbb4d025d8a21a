/*
 * Confirm on the energy dialog sets the stored "tili" value to 3 and dismisses the dialog; close
 * does nothing.
 */
package app.money.callback;

import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.fragment.DatiFragment;
import com.quateto.money.jubaopen.view.dialog.EnergyDialog;

public class EnergyDialogListener implements EnergyDialog.Listener {
    public final EnergyDialog dialog;
    public final DatiFragment fragment;

    public EnergyDialogListener(DatiFragment fragment, EnergyDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // Only the preference is written here; no label on the fragment is updated.
        SpUtil.put("tili", 3);
        dialog.dismiss();
    }

    @Override
    public void close() {

    }
}
