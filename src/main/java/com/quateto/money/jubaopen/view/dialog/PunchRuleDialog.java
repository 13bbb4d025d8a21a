/*
 * Shows a rules dialog in the dialogNoBg style. ButterKnife binds contentTv against the dialog's
 * window, which works only after setContentView has inflated the layout. viewClick just dismisses
 * the dialog.
 */
package com.quateto.money.jubaopen.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quateto.money.jubaopen.R;

public class PunchRuleDialog extends Dialog {

    public TextView contentTv;


    protected PunchRuleDialog() {
        super(null);
    }

    public PunchRuleDialog(Context context) {
        super(context, R.style.dialogNoBg);
        setContentView(R.layout.dialog_punch_rule_layout);
        ButterKnife.bind(this);
    }

    public void viewClick(View view) {
        dismiss();
    }

}
