/*
 * Links the two buttons of a MoneyActDialog on the quiz screen to the stored dialog and the quiz
 * activity.
 */
package app.dati.callbacks;

import android.content.Intent;

import app.dati.money.core.stat.EventTracker;

import com.quateto.money.jubaopen.activity.DatiActivity;
import com.quateto.money.jubaopen.activity.LotteryMoneyActivity;
import com.quateto.money.jubaopen.view.dialog.MoneyActDialog;

/**
 * The quiz button only dismisses; the lottery button also records a click event and opens the
 * lottery screen.
 */
public class DatiLotteryDialogListener implements MoneyActDialog.ActListener {

    public final DatiActivity activity;
    public final MoneyActDialog dialog;

    public DatiLotteryDialogListener(DatiActivity activity, MoneyActDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDatiClick() {
        dialog.dismiss();
    }

    @Override
    public void onLotteryClick() {
        // The event is logged first. The lottery screen is then started from the quiz activity,
        // after the dialog is closed.
        EventTracker.getInstance().onEvent("dati_lottery_money_click");
        dialog.dismiss();
        activity.startActivity(new Intent(activity, LotteryMoneyActivity.class));
    }
}
