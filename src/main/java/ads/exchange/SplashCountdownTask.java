/*
 * Countdown tick that SplashView.showAd schedules every second on the Timer thread. It computes
 * the seconds left from startTime and posts the text update and the close check to the main
 * handler.
 */
package ads.exchange;

import java.util.TimerTask;

/**
 * Timer thread, every second: shows the seconds left of the splash; at 0 the splash closes.
 */
public class SplashCountdownTask extends TimerTask {
    public static final int SPLASH_SECONDS = 5;
    public final SplashAd.SplashView view;
    public final Long startTime;

    public SplashCountdownTask(SplashAd.SplashView view, Long startTime) {
        this.view = view;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        // Integer division floors the elapsed time: 2.4 s elapsed gives 5 - 2 = 3.
        final int left = SPLASH_SECONDS - (int) ((System.currentTimeMillis() - startTime) / 1000);
        SplashAd.SplashView.getMainHandler(view).post(new Runnable() {
            @Override
            public void run() {
                SplashAd.SplashView.getTimeView(view).setText(String.valueOf(Math.max(left, 0)));
                // cancel() returns true only on the first call, so however many ticks reach zero,
                // the splash closes once; after a skip has cancelled the task, it returns false
                // and no second close is sent.
                if (left <= 0 && cancel()) {
                    view.countdownTimer.cancel();
                    SplashAd.SplashView.getListener(view).onAdClosed();
                }
            }
        });
    }
}
