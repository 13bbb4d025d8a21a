/*
 * Keeps the main screen's tab bar in step with its ViewPager. On each selection it marks only the
 * button and label at that position as selected, and it logs earn_fragment_page for page 1. Scroll
 * callbacks are ignored.
 */
package app.dati.callbacks;

import androidx.viewpager.widget.ViewPager;

import app.dati.money.core.stat.EventTracker;

import com.quateto.money.jubaopen.activity.MainActivity;

public class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 1) {
            EventTracker.getInstance().onEvent("earn_fragment_page");
        }
        // The loop runs over the button array and uses the same index into the text array, so that
        // array needs at least as many entries.
        for (int x = 0; x < activity.mainViewPagerButtons.length; x++) {
            activity.mainViewPagerButtons[x].setSelected(x == position);
            activity.mainViewPagerTexts[x].setSelected(x == position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
