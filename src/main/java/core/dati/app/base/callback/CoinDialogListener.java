/*
 * Handles the start button of CoinActDialog for the home tab. While packets remain it closes the
 * dialog and opens CoinDatiActivity; otherwise it toasts and keeps the dialog open.
 */
package core.dati.app.base.callback;

import android.content.Intent;

import app.util.ToastUtil;
import core.dati.app.base.util.GameConfig;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.activity.CoinDatiActivity;
import com.quateto.money.jubaopen.fragment.DatiFragment;
import com.quateto.money.jubaopen.view.dialog.CoinActDialog;

/**
 * Start of the home red packet: the coin quiz opens while packets remain today.
 */
public class CoinDialogListener implements CoinActDialog.Listener {

    public final DatiFragment fragment;
    public final CoinActDialog dialog;

    public CoinDialogListener(DatiFragment fragment, CoinActDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onStartClick() {
        // Remaining packets come from prefs and fall back to GameConfig.coinDailyNum (10 unless
        // overwritten) when the key is unset; for example, 0 left shows the toast.
        if (SpUtil.get("coin_chong_num", GameConfig.coinDailyNum) > 0) {
            dialog.dismiss();
            fragment.startActivity(new Intent(fragment.getContext(), CoinDatiActivity.class));
        } else {
            ToastUtil.show("今日红包已领完，明天再来吧");
        }
    }
}
