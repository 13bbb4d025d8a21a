/*
 * Shows a dialogNoBg-styled dialog whose timeTv ButterKnife binds from the window after
 * setContentView has inflated the layout. viewClick only dismisses the dialog.
 */
package com.quateto.money.jubaopen.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quateto.money.jubaopen.R;

public class TimedRedpacketDialog extends Dialog {

    public TextView timeTv;


    protected TimedRedpacketDialog() {
        super(null);
    }

    public TimedRedpacketDialog(Context context) {
        super(context, R.style.dialogNoBg);
        setContentView(R.layout.dialog_timed_redpacket_layout);
        ButterKnife.bind(this);
    }

    public void viewClick(View view) {
        dismiss();
    }

}
