// Stand-in for the TaurusX mediation core: tells how much of a view is on screen.
package com.taurusx.ads.core.internal.impression;

import android.graphics.Rect;
import android.view.View;

public class VisibilityTracker {
    public static class VisibilityChecker {
        // True when at least minPercent of the view's area (and minArea px, if given) is on screen
        public boolean isVisible(View view, int minPercent, Integer minArea) {
            Rect rect = new Rect();
            if (view == null || !view.isShown() || !view.getGlobalVisibleRect(rect)) {
                return false;
            }
            long visible = (long) rect.width() * rect.height();
            long total = (long) view.getWidth() * view.getHeight();
            return total > 0 && visible * 100 >= total * minPercent && (minArea == null || visible >= minArea);
        }
    }
}
