/*
 * Debounced bottom-bar click that moves the activity's view pager to the page fixed at
 * construction.
 */
package app.dati.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quateto.money.jubaopen.activity.MainActivity;

/**
 * A bottom-bar button of the main screen: selects its page.
 */
public class MainTabClickListener extends DebouncingOnClickListener {

    public final MainActivity activity;
    public final int position;

    public MainTabClickListener(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void doClick(View v) {
        // Passing false skips the smooth-scroll animation, so the pager jumps straight to the
        // page.
        activity.viewPager.setCurrentItem(position, false);
    }
}
