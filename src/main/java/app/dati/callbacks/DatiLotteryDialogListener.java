package app.dati.callbacks;

import android.content.Intent;

import app.dati.quiz.main.analytics.StatsReporter;

import com.quateto.money.jubaopen.activity.DatiActivity;
import com.quateto.money.jubaopen.activity.LotteryMoneyActivity;
import com.quateto.money.jubaopen.view.dialog.MoneyActDialog;

/**
 * Close only dismisses; confirm also records a click event and opens the lottery screen.
 */
public class DatiLotteryDialogListener implements MoneyActDialog.OnActionListener {

    public final DatiActivity activity;
    public final MoneyActDialog dialog;

    public DatiLotteryDialogListener(DatiActivity activity, MoneyActDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClose() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        StatsReporter.getInstance().onEvent("dati_lottery_money_click");
        dialog.dismiss();
        activity.startActivity(new Intent(activity, LotteryMoneyActivity.class));
    }
}
