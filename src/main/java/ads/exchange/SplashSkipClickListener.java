/*
 * Skip button handler that bindResponse sets.
 */
package ads.exchange;

import android.view.View;

// Skip: the countdown stops and the splash closes
public class SplashSkipClickListener implements View.OnClickListener {
    public final SplashAd.SplashView view;

    public SplashSkipClickListener(SplashAd.SplashView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // countdownTask is still null before showAd, in which case only the close is reported.
        if (view.countdownTask != null) {
            // Once the task is cancelled, a pending tick's cancel() returns false, so the close is
            // not sent twice.
            view.countdownTask.cancel();
            view.countdownTimer.cancel();
        }
        SplashAd.SplashView.getListener(view).onAdClosed();
    }
}
