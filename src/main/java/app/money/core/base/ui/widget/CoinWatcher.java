package app.money.core.base.ui.widget;

/**
 * Holds the listener told when the user's coin balance changes.
 */
public class CoinWatcher {

    public interface CoinChangeListener {
        void onCoinChanged();
    }
}
