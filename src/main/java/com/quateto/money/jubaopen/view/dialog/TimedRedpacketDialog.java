package com.quateto.money.jubaopen.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quateto.money.jubaopen.R;

/**
 * Holds timeTv and closes on any click routed to viewClick.
 */
public class TimedRedpacketDialog extends Dialog {

    public TextView timeTv;


    protected TimedRedpacketDialog() {
        super(null);
    }

    public TimedRedpacketDialog(Context context) {
        super(context, R.style.dialogNoBg);
        View view = View.inflate(context, R.layout.dialog_timed_redpacket_layout, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    public void viewClick(View view) {
        dismiss();
    }

}
