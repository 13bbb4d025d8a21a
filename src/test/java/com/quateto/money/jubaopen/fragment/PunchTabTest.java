/*
 * Checks the punch-in flows under Robolectric: the punch tab's floating coins and daily punch-in,
 * and the records screen reached from the earn tab with its punch-in, make-up and video double.
 * openMain resets ApiService and builds MainActivity before every test. tap clicks a view and
 * drains the main looper, so dialogs and toasts exist before assertions run. Award amounts are
 * read from the newest AwardCoinDarkDialog, and paid coins from ApiService.coins.
 */
package com.quateto.money.jubaopen.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.net.ApiService;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.activity.MainActivity;
import com.quateto.money.jubaopen.activity.PunchActivity;
import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;
import com.quateto.money.jubaopen.view.dialog.PunchRuleDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PunchTabTest {

    public MainActivity main;

    @Before
    public void openMain() {
        ApiService.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AwardCoinDarkDialog awardDialog() {
        // Casts the newest dialog, so it throws if the last dialog shown is of another type;
        // callers use it straight after the tap that opens an award.
        return (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
    }

    // Floating coins and the punch-in pay and offer a double by video; a failed double or second punch-in toasts
    @Test
    public void punchTabPaysFloatingCoinsAndPunchIn() {
        tap(main.findViewById(R.id.main_tab_punch));
        PunchFragment punch = (PunchFragment) main.tabs.get(2);
        // Collecting the first floating coin hides it, flags the first-coin award, counts one
        // collection and offers 20 coins.
        View coin = punch.floatCoinGroup[0];
        tap(coin);
        assertEquals(View.GONE, coin.getVisibility());
        assertTrue(SpUtil.getBoolean("sp_first_coin_is_award", false));
        assertEquals(1, SpUtil.getInt("sp_has_get_float_count", 0));
        assertEquals("恭喜获得 20 金币", awardDialog().coinTv.getText().toString());
        // Offline, the double fails: the toast names the network error, and only the base 20 coins
        // stay paid.
        ApiService.online = false;
        tap(awardDialog().doubleTv);
        assertEquals("翻倍失败：网络连接失败", ShadowToast.getTextOfLatestToast());
        assertEquals(20, ApiService.coins);
        ApiService.online = true;

        // Punch-in pays 50 and its double adds another 50 before closing, so 20 + 50 + 50 = 120.
        tap(main.findViewById(R.id.punch_tv));
        AwardCoinDarkDialog award = awardDialog();
        assertEquals("恭喜获得 50 金币", award.coinTv.getText().toString());
        tap(award.doubleTv);
        assertFalse(award.isShowing());
        assertEquals(120, ApiService.coins);
        // A second punch-in on the same day only toasts.
        tap(main.findViewById(R.id.punch_tv));
        assertEquals("这一天已打过卡", ShadowToast.getTextOfLatestToast());

        tap(main.findViewById(R.id.punch_rule_tv));
        PunchRuleDialog rule = (PunchRuleDialog) ShadowDialog.getLatestDialog();
        assertTrue(rule.contentTv.getText().toString().startsWith("1. 每天可打卡一次"));
        // drawn at its layout's 280dp
        assertEquals(Math.round(280 * main.getResources().getDisplayMetrics().density), ((View) rule.contentTv.getParent()).getWidth());
        tap(rule.findViewById(R.id.close_iv));
        assertFalse(rule.isShowing());
    }

    // The records screen from the earn tab punches in and makes up, lists the days, and doubles once
    @Test
    public void punchRecordsPunchMakeUpAndDouble() {
        tap(main.findViewById(R.id.main_tab_earn));
        tap(main.findViewById(R.id.punch_entry_tv));
        // The start is read from the application's queue and replayed into a new PunchActivity,
        // which begins with no records.
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        PunchActivity records = Robolectric.buildActivity(PunchActivity.class, next).setup().get();
        assertEquals(0, records.adapter.getItemCount());

        tap(records.findViewById(R.id.punch_in_tv));
        assertEquals(1, records.adapter.getItemCount());
        AwardCoinDarkDialog award = awardDialog();
        assertEquals("恭喜获得 50 金币", award.coinTv.getText().toString());
        // Closed without the video: nothing more is paid
        tap(award.findViewById(R.id.award_close_iv));
        assertFalse(records.awardClaimed);
        assertEquals(50, ApiService.coins);

        // Make-up adds yesterday's record at index 1 and pays 50 more (100 in all). Its double
        // pays another 50 for 150, and a second dialog opens whose button just closes it.
        tap(records.findViewById(R.id.punch_makeup_tv));
        assertEquals(2, records.punchRecords.size());
        assertEquals(TaskFragment.yesterday() + " 已打卡 +50金币", records.punchRecords.get(1).toString());
        tap(awardDialog().doubleTv);
        assertTrue(records.awardClaimed);
        assertEquals(150, ApiService.coins);
        AwardCoinDarkDialog doubled = awardDialog();
        assertEquals("翻倍成功，再得 50 金币", doubled.coinTv.getText().toString());
        tap(doubled.doubleTv);
        assertFalse(doubled.isShowing());

        // A second make-up of the same day toasts and adds no record.
        tap(records.findViewById(R.id.punch_makeup_tv));
        assertEquals("这一天已打过卡", ShadowToast.getTextOfLatestToast());
        assertEquals(2, records.punchRecords.size());
    }
}
