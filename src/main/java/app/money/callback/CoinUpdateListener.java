/*
 * Reacts to each coin-change notification by writing the current user's coin total into
 * DatiFragment's coin label, formatted as a plain decimal in the default locale.
 */
package app.money.callback;

import core.dati.app.base.user.data.model.UserInfo;
import core.dati.app.base.user.data.model.UserManager;
import app.money.core.base.ui.widget.CoinWatcher;

import com.quateto.money.jubaopen.fragment.DatiFragment;

import java.util.Locale;

public class CoinUpdateListener implements CoinWatcher.CoinChangeListener {
    public final DatiFragment fragment;

    public CoinUpdateListener(DatiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCoinChanged() {
        UserInfo user = UserManager.get();
        // When there is no current user, the label keeps its previous text.
        if (user != null) {
            this.fragment.mCoin.setText(String.format(Locale.getDefault(), "%d", user.coin));
        }
    }
}
