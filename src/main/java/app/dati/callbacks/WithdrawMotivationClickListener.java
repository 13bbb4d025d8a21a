/*
 * Click handler on the withdraw screen's motivation dialog. It logs nowcredit_watch_motivation,
 * closes the dialog held in its field, then has the activity start a reward video through
 * accessShowRewardVideo.
 */
package app.dati.callbacks;

import android.view.View;

import app.dati.money.core.stat.EventTracker;
import app.dati.quiz.main.view.dialog.MotivationDialog;

import com.quateto.money.jubaopen.activity.WithdrawActivity;

public class WithdrawMotivationClickListener implements View.OnClickListener {

    public final WithdrawActivity activity;
    public final MotivationDialog dialog;

    public WithdrawMotivationClickListener(WithdrawActivity activity, MotivationDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EventTracker.getInstance().onEvent("nowcredit_watch_motivation");
        dialog.dismiss();
        WithdrawActivity.accessShowRewardVideo(activity);
    }
}
