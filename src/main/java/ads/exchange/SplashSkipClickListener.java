package ads.exchange;

import android.view.View;

// Skip: the countdown stops and the splash closes
public class SplashSkipClickListener implements View.OnClickListener {
    public final SplashAd2.SplashView view;

    public SplashSkipClickListener(SplashAd2.SplashView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.countdownTask != null) {
            view.countdownTask.cancel();
            view.countdownTimer.cancel();
        }
        SplashAd2.SplashView.getListener(view).onAdClosed();
    }
}
