/*
 * The view is its own Runnable. start stores the prefix, end time and action, drops any pending
 * tick and runs one at once. Each tick repaints and posts itself again one second later until no
 * whole second is left. Detaching drops the pending tick, so onFinish does not run.
 */
package com.quateto.money.jubaopen.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Counts down to an end time once a second, showing the prefix and HH:mm:ss; at zero it runs the
 * finish action once.
 */
public class TimerTextView extends AppCompatTextView implements Runnable {
    public long endTime;
    public String prefix = "";
    public Runnable onFinish;

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(String prefix, long endTime, Runnable onFinish) {
        this.prefix = prefix;
        this.endTime = endTime;
        this.onFinish = onFinish;
        removeCallbacks(this);
        run();
    }

    @Override
    public void run() {
        // Example: 3,725,400 ms left gives 3725 s, shown as 01:02:05. A past end time clamps to 0,
        // and under one second left already shows 00:00:00 and finishes.
        long left = Math.max(0, endTime - System.currentTimeMillis()) / 1000;
        setText(prefix + String.format(Locale.getDefault(), "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
        if (left > 0) {
            postDelayed(this, 1000);
        } else if (onFinish != null) {
            onFinish.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this);
    }
}
