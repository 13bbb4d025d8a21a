package com.quateto.money.jubaopen.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.dati.callbacks.HomeKeyReceiver;
import app.dati.callbacks.MainPageChangeListener;
import app.dati.callbacks.MainTabClickListener;
import app.dati.callbacks.MainTabShowListener;
import app.dati.callbacks.MainUserInfoCallback;
import app.net.ApiService;

import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.fragment._BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the tabs in a ViewPager with a bottom bar; page 1 is the earn tab.
 */
public class MainActivity extends _BaseActivity {

    public ViewPager viewPager;
    public View[] mainViewPagerButtons;
    public View[] mainViewPagerTexts;
    public final List<_BaseFragment> tabs = new ArrayList<>();
    public int shownTab;
    public boolean userInfoFailed;
    public HomeKeyReceiver homeKeyReceiver;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public static void setUserInfoFailed(MainActivity activity, boolean failed) {
        activity.userInfoFailed = failed;
    }

    public static _BaseFragment getHomeFragment(MainActivity activity) {
        return activity.tabs.isEmpty() ? null : activity.tabs.get(0);
    }

    // The tab left gets onHide, the tab shown gets onShow
    public static void showTab(MainActivity activity, int position) {
        activity.tabs.get(activity.shownTab).onHide();
        activity.shownTab = position;
        activity.tabs.get(position).onShow();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main_layout);
        viewPager = findViewById(R.id.main_view_pager);
        mainViewPagerButtons = new View[]{findViewById(R.id.main_tab_home), findViewById(R.id.main_tab_earn),
                findViewById(R.id.main_tab_punch), findViewById(R.id.main_tab_mine)};
        mainViewPagerTexts = new View[]{findViewById(R.id.main_tab_home_tv), findViewById(R.id.main_tab_earn_tv),
                findViewById(R.id.main_tab_punch_tv), findViewById(R.id.main_tab_mine_tv)};

        tabs.add(new _BaseFragment()); // DatiFragment joins with the home tab
        tabs.add(new _BaseFragment()); // TaskFragment joins with the earn tab
        tabs.add(new _BaseFragment()); // PunchFragment joins with the punch-in tab
        tabs.add(new _BaseFragment()); // MineFragment joins with the mine tab
        viewPager.setOffscreenPageLimit(tabs.size());
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager(), tabs));
        MainPageChangeListener pageChangeListener = new MainPageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(new MainTabShowListener(this));
        for (int i = 0; i < mainViewPagerButtons.length; i++) {
            mainViewPagerButtons[i].setOnClickListener(new MainTabClickListener(this, i));
        }
        pageChangeListener.onPageSelected(0);

        ApiService.fetchUserInfo(this, false, false, null, new MainUserInfoCallback(this));
        homeKeyReceiver = new HomeKeyReceiver(this);
        registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(homeKeyReceiver);
        super.onDestroy();
    }

    public static class TabAdapter extends FragmentPagerAdapter {
        public final List<_BaseFragment> tabs;

        public TabAdapter(FragmentManager fm, List<_BaseFragment> tabs) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.tabs = tabs;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return tabs.get(position);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }
    }
}
