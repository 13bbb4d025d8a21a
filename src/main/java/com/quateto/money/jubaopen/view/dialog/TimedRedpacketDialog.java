package com.quateto.money.jubaopen.view.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

/**
 * Holds timeTv and closes on any click routed to viewClick.
 */
public class TimedRedpacketDialog extends Dialog {

    public TextView timeTv;


    protected TimedRedpacketDialog() {
        super(null);
    }

    public void viewClick(View view) {
        dismiss();
    }

}
