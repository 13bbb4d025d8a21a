package app.quiz.money.core.ui.handler;

import com.quateto.money.jubaopen.view.dialog.SmallAmountEndDialog;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.AdListener;

/**
 * Listener of the ad shown after the small-amount result; the dialog is already closed, so it does nothing.
 */
public class SmallAmountEndAdListener implements AdListener {

    public final SmallAmountEndDialog dialog;

    public SmallAmountEndAdListener(SmallAmountEndDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }
}
