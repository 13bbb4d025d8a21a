/*
 * Shows the out-of-stamina layout, with both buttons on one click handler. Confirm only calls the
 * listener and leaves the dialog open, while close dismisses the dialog and then calls the
 * listener's close.
 */
package com.quateto.money.jubaopen.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quateto.money.jubaopen.R;

/**
 * Out-of-stamina dialog: confirm refills stamina through the listener; close dismisses.
 */
public class EnergyDialog extends Dialog implements View.OnClickListener {

    public Listener listener;

    public EnergyDialog(Context context) {
        super(context, R.style.dialogNoBg);
        setContentView(R.layout.dialog_energy_layout);
        findViewById(R.id.energy_confirm).setOnClickListener(this);
        findViewById(R.id.energy_close).setOnClickListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.energy_confirm) {
            // Both branches call the listener without a null check, so setListener must come
            // before the dialog can be clicked.
            listener.onConfirm();
        } else {
            dismiss();
            listener.close();
        }
    }

    public interface Listener {
        void onConfirm();

        void close();
    }
}
