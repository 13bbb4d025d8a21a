/*
 * Animates a lottery wheel of 8 highlight views by posting message 0 back to itself. Each message
 * hides the current cell, advances the activity's step, shows cell step modulo 8, and picks the
 * next delay from how near the step is to the target. At the target it opens a prize dialog using
 * the activity's prize index. The first message has to come from outside, since this class only
 * posts to itself from within handleMessage.
 */
package app.dati.callbacks;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quateto.money.jubaopen.activity.LotteryMoneyActivity;
import com.quateto.money.jubaopen.view.dialog.MoneyAwardDialog;

public class LotteryRollHandler extends Handler {

    public final LotteryMoneyActivity activity;

    public LotteryRollHandler(LotteryMoneyActivity activity) {
        this.activity = activity;
    }

    // moves the highlight over the 8 cells, fast in the middle and slowing down near the target
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.mLotterySelects[LotteryMoneyActivity.getStepIndex(activity) % 8].setVisibility(View.GONE);
        LotteryMoneyActivity.advanceStepIndex(activity);
        activity.mLotterySelects[LotteryMoneyActivity.getStepIndex(activity) % 8].setVisibility(View.VISIBLE);
        // Steps below 3, 6 and 12 wait 300, 200 and 100 ms. With a target of 40, steps up to 23
        // wait 50 ms, 24 to 29 wait 100, 30 to 35 wait 200, 36 and 37 wait 300, 38 waits 400 and
        // 39 waits 450.
        if (LotteryMoneyActivity.getStepIndex(activity) < 3) {
            sendEmptyMessageDelayed(0, 300);
        } else if (LotteryMoneyActivity.getStepIndex(activity) < 6) {
            sendEmptyMessageDelayed(0, 200);
        } else if (LotteryMoneyActivity.getStepIndex(activity) < 12) {
            sendEmptyMessageDelayed(0, 100);
        } else if (LotteryMoneyActivity.getStepIndex(activity) < LotteryMoneyActivity.getTargetIndex(activity) - 16) {
            sendEmptyMessageDelayed(0, 50);
        } else if (LotteryMoneyActivity.getStepIndex(activity) < LotteryMoneyActivity.getTargetIndex(activity) - 10) {
            sendEmptyMessageDelayed(0, 100);
        } else if (LotteryMoneyActivity.getStepIndex(activity) < LotteryMoneyActivity.getTargetIndex(activity) - 4) {
            sendEmptyMessageDelayed(0, 200);
        } else if (LotteryMoneyActivity.getStepIndex(activity) < LotteryMoneyActivity.getTargetIndex(activity) - 2) {
            sendEmptyMessageDelayed(0, 300);
        } else if (LotteryMoneyActivity.getStepIndex(activity) < LotteryMoneyActivity.getTargetIndex(activity) - 1) {
            sendEmptyMessageDelayed(0, 400);
        } else if (LotteryMoneyActivity.getStepIndex(activity) < LotteryMoneyActivity.getTargetIndex(activity)) {
            sendEmptyMessageDelayed(0, 450);
        } else {
            MoneyAwardDialog dialog = new MoneyAwardDialog(activity, LotteryMoneyActivity.getPrizeIndex(activity));
            dialog.show();
            dialog.setListener(new MoneyAwardListener(this, dialog));
            dialog.setCancelable(false);
        }
    }
}
