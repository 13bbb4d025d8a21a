/*
 * Keeps one FrameLayout container attached to the activity's android.R.id.content view and places
 * it with a single shared LayoutParams object. The setters change params and call update, which
 * reapplies them only while the container is attached. While it is detached, the new values take
 * effect on the next show, which adds the container with params.
 */
package ads.adunit;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taurusx.ads.core.api.ad.UnityAdPosition;
import com.taurusx.ads.core.api.utils.ViewUtil;

/**
 * Floats an ad container over the activity's content (a Unity game has no layout of its own): at one
 * of the UnityAdPosition places, at an x/y point or with a size; hides, shows again and is removed.
 */
public class UnityAdController {
    /**
     * Rows of a 3x3 position grid: place / 3 picks the vertical gravity and place % 3 the
     * horizontal one.
     */
    private static final int[] VERTICAL = {Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM};
    private static final int[] HORIZONTAL = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};

    public final Activity activity;
    public final FrameLayout container;
    /**
     * The container sits bottom-centre at wrap-content size until a setter changes it.
     */
    public final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

    public UnityAdController(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    public void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The container is re-added only when its parent differs from this content view, and it is
        // first removed from any other parent.
        if (container.getParent() != content) {
            ViewUtil.removeFromParent(container);
            content.addView(container, params);
        }
        container.setVisibility(View.VISIBLE);
    }

    public void hide() {
        container.setVisibility(View.GONE);
    }

    public void destroy() {
        ViewUtil.removeFromParent(container);
    }

    /**
     * A container that is hidden (GONE) or detached both count as not shown.
     */
    public boolean isShown() {
        return container.getParent() != null && container.getVisibility() == View.VISIBLE;
    }

    public void setPosition(int position) {
        // Values outside 0..BOTTOM_RIGHT fall back to BOTTOM_CENTER. For example, place 5 gives 5
        // / 3 = 1 and 5 % 3 = 2, so the gravity is CENTER_VERTICAL | RIGHT.
        int place = position >= 0 && position <= UnityAdPosition.BOTTOM_RIGHT ? position : UnityAdPosition.BOTTOM_CENTER;
        params.gravity = VERTICAL[place / 3] | HORIZONTAL[place % 3];
        // Margins are reset so an earlier x/y offset does not shift the new grid place.
        setOffset(0, 0);
    }

    public void setPosition(int x, int y) {
        // Top-left gravity makes the margins an absolute offset from the content's top-left
        // corner.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        setOffset(x, y);
    }

    // Moves the container by x/y px from its place
    public void setOffset(int x, int y) {
        params.leftMargin = x;
        params.topMargin = y;
        update();
    }

    public void setMaxWidth(int width) {
        params.width = width;
        update();
    }

    public void setMaxHeight(int height) {
        params.height = height;
        update();
    }

    /**
     * Size is written before setPosition so that the one update inside setOffset applies both.
     */
    public void setPositionAndSize(int position, int width, int height) {
        params.width = width;
        params.height = height;
        setPosition(position);
    }

    private void update() {
        // When detached, params are only stored; show applies them when it adds the view.
        if (container.getParent() != null) {
            container.setLayoutParams(params);
        }
    }
}
