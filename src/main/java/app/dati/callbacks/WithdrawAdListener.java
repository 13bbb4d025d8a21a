/*
 * Implements the load, failure, show, click and close callbacks of AdListener with empty bodies,
 * so ad events give no action from this object. It keeps a reference to the withdrawal activity.
 */
package app.dati.callbacks;

import com.quateto.money.jubaopen.activity.WithdrawActivity;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.AdListener;

public class WithdrawAdListener implements AdListener {

    public final WithdrawActivity activity;

    public WithdrawAdListener(WithdrawActivity activity) {
        this.activity = activity;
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
