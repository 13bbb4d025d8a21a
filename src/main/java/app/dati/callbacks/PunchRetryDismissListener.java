/*
 * Unlike PunchDismissListener, this calls onRewardDialogDismissed on every dismissal of its dialog
 * and never checks awardClaimed.
 */
package app.dati.callbacks;

import android.content.DialogInterface;

import com.quateto.money.jubaopen.activity.PunchActivity;

public class PunchRetryDismissListener implements DialogInterface.OnDismissListener {

    public final PunchActivity activity;

    public PunchRetryDismissListener(PunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        PunchActivity.onRewardDialogDismissed(activity);
    }
}
