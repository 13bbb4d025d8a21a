/*
 * Shows a two-button dialog. Start calls the listener's onStartClick and leaves the dialog open;
 * close dismisses it.
 */
package com.quateto.money.jubaopen.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quateto.money.jubaopen.R;

/**
 * The home red packet: start hands over to the listener; close dismisses.
 */
public class CoinActDialog extends Dialog implements View.OnClickListener {

    public Listener listener;

    public CoinActDialog(Context context) {
        super(context, R.style.dialogNoBg);
        setContentView(R.layout.dialog_coin_act_layout);
        findViewById(R.id.coin_act_start).setOnClickListener(this);
        findViewById(R.id.coin_act_close).setOnClickListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.coin_act_start) {
            // setListener must run before start is tapped. The dialog stays up, so the listener
            // decides when to dismiss it.
            listener.onStartClick();
        } else {
            dismiss();
        }
    }

    public interface Listener {
        void onStartClick();
    }
}
