/*
 * Shows the daily award layout on a background-less dialog style. The get-coin button passes the
 * click to the listener from setListener and leaves the dialog open, so the listener decides when
 * to close it. The close button, the only other view on this handler, just dismisses.
 */
package com.quateto.money.jubaopen.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quateto.money.jubaopen.R;

/**
 * The daily award of the first open of a day: get coins hands over to the listener.
 */
public class DailyAwardDialog extends Dialog implements View.OnClickListener {

    public Listener listener;

    public DailyAwardDialog(Context context) {
        super(context, R.style.dialogNoBg);
        setContentView(R.layout.dialog_daily_award_layout);
        findViewById(R.id.get_coin).setOnClickListener(this);
        findViewById(R.id.daily_close).setOnClickListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.get_coin) {
            // The listener is called without a null check, so setListener must come before a
            // click.
            listener.onGetCoinClick();
        } else {
            dismiss();
        }
    }

    public interface Listener {
        void onGetCoinClick();
    }
}
