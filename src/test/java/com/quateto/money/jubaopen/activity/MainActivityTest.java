/*
 * Robolectric tests for MainActivity covering four areas: the four-page ViewPager with its bottom
 * buttons, the user fetch from ApiService into UserManager at start, the flag set when the server
 * is unreachable, and the close-system-dialogs broadcast. The test instance registers itself on
 * EventBus only inside the home-key test, and collects the HomeKeyEvents it receives in homeKeys.
 * Reported event names are read from EventTracker's shared list. setUp resets ApiService, clears
 * the saved user and empties that list, because all three outlive a single test.
 */
package com.quateto.money.jubaopen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.dati.money.core.stat.EventTracker;
import app.dati.quiz.main.data.event.HomeKeyEvent;
import app.net.ApiService;
import com.quateto.money.jubaopen.R;
import core.dati.app.base.user.data.model.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final List<HomeKeyEvent> homeKeys = new ArrayList<>();
    /**
     * This is the tracker's own list, not a copy, so clearing it in setUp also clears what the
     * tracker has recorded.
     */
    private final List<String> events = EventTracker.getInstance().events;

    @Before
    public void setUp() {
        ApiService.reset();
        UserManager.save(null);
        events.clear();
    }

    @Subscribe
    public void onHomeKey(HomeKeyEvent e) {
        homeKeys.add(e);
    }

    private static MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Checks that the pager shows the given page and that, of the four buttons and four labels,
     * only those at that index are selected.
     */
    private static void assertSelected(MainActivity a, int page) {
        assertEquals(page, a.viewPager.getCurrentItem());
        for (int i = 0; i < 4; i++) {
            assertEquals(i == page, a.mainViewPagerButtons[i].isSelected());
            assertEquals(i == page, a.mainViewPagerTexts[i].isSelected());
        }
    }

    @Test
    public void bottomButtonsAndSwipesSelectTabsAndTellThemShownOrLeft() {
        MainActivity a = start();
        assertEquals(4, a.viewPager.getAdapter().getCount());
        assertSelected(a, 0);

        // The earn button selects page 1, marks that tab shown and reports earn_fragment_page
        // once.
        a.findViewById(R.id.main_tab_earn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSelected(a, 1);
        assertTrue(a.tabs.get(1).shown);
        assertEquals(1, Collections.frequency(events, "earn_fragment_page"));

        // Swiping to page 3 marks tab 1 as left and tab 3 as shown. The earn event count stays at
        // 1, so leaving the tab is not reported again.
        a.viewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertSelected(a, 3);
        assertFalse(a.tabs.get(1).shown);
        assertTrue(a.tabs.get(3).shown);
        assertEquals(1, Collections.frequency(events, "earn_fragment_page"));
    }

    @Test
    public void startFetchesTheUserFromTheServerIntoTheHolder() {
        // Coins added on the server before launch come back in the fetched user: 12345 here. The
        // fetch also reports user_info_report and new_user.
        ApiService.addCoins(12345);
        MainActivity a = start();
        assertFalse(a.userInfoFailed);
        assertEquals(ApiService.userId, UserManager.getCurrentUser().userId);
        assertEquals(12345, UserManager.getCoins());
        assertTrue(events.contains("user_info_report"));
        assertTrue(events.contains("new_user"));
    }

    @Test
    public void unreachableServerSetsTheFailedFlag() {
        // With the server offline, no user is saved and userInfoFailed is set.
        ApiService.online = false;
        MainActivity a = start();
        assertTrue(a.userInfoFailed);
        assertNull(UserManager.getCurrentUser());
    }

    @Test
    public void homeKeyIsReportedThenPosted() {
        MainActivity a = start();
        // Registered after start and unregistered in finally, so a failed assertion cannot leave
        // this instance subscribed for later tests.
        EventBus.getDefault().register(this);
        try {
            // A broadcast with reason recentapps posts nothing. Only reason homekey posts one
            // event and reports exit_time.
            a.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(homeKeys.isEmpty());
            a.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, homeKeys.size());
            assertTrue(events.contains("exit_time"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
