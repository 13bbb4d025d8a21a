package app.money.callback;

import app.money.core.base.model.response.user.UserInfo;
import app.money.core.base.model.response.user.UserSession;
import app.money.core.base.ui.widget.CoinWatcher;

import com.quateto.money.jubaopen.fragment.DatiFragment;

import java.util.Locale;

/**
 * Refreshes the coin label on change. With no session the label keeps its last value.
 */
public class CoinUpdateListener implements CoinWatcher.CoinChangeListener {
    public final DatiFragment fragment;

    public CoinUpdateListener(DatiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCoinChanged() {
        UserInfo user = UserSession.current();
        if (user != null) {
            this.fragment.mCoin.setText(String.format(Locale.getDefault(), "%d", user.coinCount));
        }
    }
}
