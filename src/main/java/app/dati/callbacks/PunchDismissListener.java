/*
 * On dismissal, calls the punch screen's onRewardDialogDismissed only while awardClaimed is false.
 * A dismissal after a confirmed claim does not call it.
 */
package app.dati.callbacks;

import android.content.DialogInterface;

import com.quateto.money.jubaopen.activity.PunchActivity;

public class PunchDismissListener implements DialogInterface.OnDismissListener {

    public final PunchActivity activity;

    public PunchDismissListener(PunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (!activity.awardClaimed) {
            PunchActivity.onRewardDialogDismissed(activity);
        }
    }
}
