package ads.exchange;

import java.util.TimerTask;

/**
 * Timer thread, every second: shows the seconds left of the splash; at 0 the splash closes.
 */
public class SplashCountdownTask extends TimerTask {
    public static final int SPLASH_SECONDS = 5;
    public final SplashAd2.SplashView view;
    public final Long startTime;

    public SplashCountdownTask(SplashAd2.SplashView view, Long startTime) {
        this.view = view;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        final int left = SPLASH_SECONDS - (int) ((System.currentTimeMillis() - startTime) / 1000);
        SplashAd2.SplashView.getMainHandler(view).post(new Runnable() {
            @Override
            public void run() {
                SplashAd2.SplashView.getTimeView(view).setText(String.valueOf(Math.max(left, 0)));
                if (left <= 0 && cancel()) {
                    view.countdownTimer.cancel();
                    SplashAd2.SplashView.getListener(view).onAdClosed();
                }
            }
        });
    }
}
