package app.dati.money.core.callbacks;

import com.quateto.money.jubaopen.activity.SplashActivity;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.AdListener;

/**
 * The splash ad's listener: when the ad closes or fails to load the splash goes on to the main
 * screen, or, while the splash is paused, on its next resume.
 */
public class SplashAdCallback implements AdListener {

    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    public final void goOn() {
        final SplashActivity a = activity;
        if (SplashActivity.accessIsPaused(a)) {
            SplashActivity.accessSetPendingRunnable(a, () -> SplashActivity.accessGoToMain(a));
        } else {
            SplashActivity.accessGoToMain(a);
        }
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        goOn();
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        goOn();
    }
}
