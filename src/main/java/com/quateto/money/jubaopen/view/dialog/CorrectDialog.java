/*
 * Shows the right answer and the reward passed in. The close button is hidden, so confirm is the
 * only button left, and it only calls the listener, which must dismiss the dialog.
 */
package com.quateto.money.jubaopen.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.bean.Question;

/**
 * Right answer in time: shows the right answer and the level's reward; confirm claims it.
 */
public class CorrectDialog extends Dialog implements View.OnClickListener {

    public final int reward;
    public OnActionListener listener;

    /**
     * answerInfo.right indexes answers, so an out-of-range index throws here while the dialog is
     * being built.
     */
    public CorrectDialog(@NonNull Context context, int reward, Question answerInfo) {
        super(context, R.style.dialogNoBg);
        this.reward = reward;
        setContentView(R.layout.dialog_dati_layout);
        ((TextView) findViewById(R.id.dialog_title)).setText("回答正确");
        ((TextView) findViewById(R.id.dialog_message)).setText("正确答案：" + answerInfo.answers.get(answerInfo.right)
                + "\n奖励" + reward + "金币");
        ((TextView) findViewById(R.id.dialog_confirm)).setText("领取金币");
        findViewById(R.id.dialog_confirm).setOnClickListener(this);
        findViewById(R.id.dialog_close).setVisibility(View.GONE);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only confirm has a listener, so every click here is a confirm; the listener must be set
        // beforehand.
        listener.onConfirm();
    }

    public interface OnActionListener {
        void onConfirm();
    }
}
