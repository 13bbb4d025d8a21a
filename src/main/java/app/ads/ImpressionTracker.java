/*
 * Polls on the main thread. A posted check reports the impression once the view is shown with some
 * visible area, and reposts itself every CHECK_MILLIS while waiting. A view that has a parent but
 * is detached ends the polling with onHide.
 */
package app.ads;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Checks a view every half second until it is shown on screen, then reports the impression once.
 */
public class ImpressionTracker {
    public static final long CHECK_MILLIS = 500;
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ImpressionTracker(Context context) {
        this.context = context;
    }

    public void track(final View view, final ImpressionListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // getGlobalVisibleRect is false when no part of the view is on screen, so isShown
                // alone is not enough.
                if (view.isShown() && view.getGlobalVisibleRect(new Rect())) {
                    listener.onImpression(true);
                } else if (view.isAttachedToWindow() || view.getParent() == null) {
                    handler.postDelayed(this, CHECK_MILLIS);
                } else {
                    listener.onHide();
                }
            }
        });
    }
}
