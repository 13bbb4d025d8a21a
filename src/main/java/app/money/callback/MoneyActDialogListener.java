/*
 * Routes the two buttons of the activity dialog on DatiFragment. Each button dismisses the dialog
 * first and then starts either DatiActivity or LotteryMoneyActivity from the fragment's context.
 */
package app.money.callback;

import android.content.Intent;

import com.quateto.money.jubaopen.activity.DatiActivity;
import com.quateto.money.jubaopen.activity.LotteryMoneyActivity;
import com.quateto.money.jubaopen.fragment.DatiFragment;
import com.quateto.money.jubaopen.view.dialog.MoneyActDialog;

public class MoneyActDialogListener implements MoneyActDialog.ActListener {
    public final MoneyActDialog dialog;
    public final DatiFragment fragment;

    public MoneyActDialogListener(DatiFragment fragment, MoneyActDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onDatiClick() {
        // Dismissing before starting the screen is the same in both handlers.
        dialog.dismiss();
        fragment.startActivity(new Intent(fragment.getContext(), DatiActivity.class));
    }

    @Override
    public void onLotteryClick() {
        dialog.dismiss();
        fragment.startActivity(new Intent(fragment.getContext(), LotteryMoneyActivity.class));
    }
}
