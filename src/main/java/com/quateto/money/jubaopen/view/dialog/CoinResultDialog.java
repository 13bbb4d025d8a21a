/*
 * Picks the title, message and button text once at construction from allRight. Confirm calls
 * onRewardClick with AMOUNT or calls onRechargeClick, and close calls close. The dialog never
 * dismisses itself, so the listener must.
 */
package com.quateto.money.jubaopen.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quateto.money.jubaopen.R;

/**
 * End of a coin-quiz packet. All right: the packet's coins through a video; otherwise: a video
 * for one more packet. Close leaves the coin quiz.
 */
public class CoinResultDialog extends Dialog implements View.OnClickListener {

    // coins of a packet answered all right
    public static final int AMOUNT = 200;

    public final boolean allRight;
    public ActionListener listener;

    /**
     * wrongCount appears only in the title of a round that was not all right.
     */
    public CoinResultDialog(@NonNull Context context, boolean allRight, int wrongCount) {
        super(context, R.style.dialogNoBg);
        this.allRight = allRight;
        setContentView(R.layout.dialog_dati_layout);
        ((TextView) findViewById(R.id.dialog_title)).setText(allRight ? "全部答对" : "答错" + wrongCount + "题");
        ((TextView) findViewById(R.id.dialog_message)).setText(allRight ? "恭喜获得" + AMOUNT + "金币红包" : "看视频再来一轮，全部答对可得红包");
        ((TextView) findViewById(R.id.dialog_confirm)).setText(allRight ? "看视频领取" : "再来一轮");
        findViewById(R.id.dialog_confirm).setOnClickListener(this);
        findViewById(R.id.dialog_close).setOnClickListener(this);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener must be set before any tap, since every branch calls it without a check.
        switch (v.getId()) {
            case R.id.dialog_confirm:
                if (allRight) {
                    listener.onRewardClick(AMOUNT);
                } else {
                    listener.onRechargeClick();
                }
                break;
            case R.id.dialog_close:
                listener.close();
                break;
        }
    }

    public interface ActionListener {
        void onRechargeClick();

        void onRewardClick(int amount);

        void close();
    }
}
