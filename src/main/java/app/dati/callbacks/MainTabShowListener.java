package app.dati.callbacks;

import androidx.viewpager.widget.ViewPager;

import com.quateto.money.jubaopen.activity.MainActivity;

/**
 * Tells the tabs of the main screen when they are shown and left.
 */
public class MainTabShowListener extends ViewPager.SimpleOnPageChangeListener {

    public final MainActivity activity;

    public MainTabShowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        MainActivity.showTab(activity, position);
    }
}
