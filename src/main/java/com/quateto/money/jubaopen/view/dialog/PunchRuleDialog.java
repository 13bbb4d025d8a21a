package com.quateto.money.jubaopen.view.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

/**
 * Holds contentTv and closes on any click routed to viewClick.
 */
public class PunchRuleDialog extends Dialog {

    public TextView contentTv;


    protected PunchRuleDialog() {
        super(null);
    }

    public void viewClick(View view) {
        dismiss();
    }

}
