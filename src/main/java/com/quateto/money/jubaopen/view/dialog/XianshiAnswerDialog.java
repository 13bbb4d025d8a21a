/*
 * A dialog for an answer given after DatiActivity.TIME_LIMIT seconds. The flag picks the right or
 * wrong title, the message says no coins are paid, and the single confirm button calls the
 * listener.
 */
package com.quateto.money.jubaopen.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.activity.DatiActivity;

/**
 * Answer after the time limit (限时): no coins for it; confirm goes on to the next question.
 */
public class XianshiAnswerDialog extends Dialog implements View.OnClickListener {

    public OnActionListener listener;

    public XianshiAnswerDialog(@NonNull Context context, boolean right) {
        super(context, R.style.dialogNoBg);
        setContentView(R.layout.dialog_dati_layout);
        ((TextView) findViewById(R.id.dialog_title)).setText(right ? "回答正确" : "回答错误");
        ((TextView) findViewById(R.id.dialog_message)).setText("已超过" + DatiActivity.TIME_LIMIT + "秒限时，本题没有金币奖励");
        ((TextView) findViewById(R.id.dialog_confirm)).setText("下一题");
        findViewById(R.id.dialog_confirm).setOnClickListener(this);
        // With close hidden, confirm is the only button, and the dialog does not dismiss itself,
        // so the listener must close it.
        findViewById(R.id.dialog_close).setVisibility(View.GONE);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener is called without a null check, so setOnActionListener must come first.
        listener.onConfirm();
    }

    public interface OnActionListener {
        void onConfirm();
    }
}
