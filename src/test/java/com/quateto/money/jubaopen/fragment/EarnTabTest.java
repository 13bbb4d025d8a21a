/*
 * Robolectric tests cover the earn tab (TaskFragment inside MainActivity): the daily sign-in and
 * its double, the timed red packet, the try-out tasks, the staged tasks, WeChat binding and the
 * scratch-card entry. Before each test, ApiService is reset, the fake WeChat is set to confirm,
 * MainActivity is built and the earn tab is tapped. Payouts are checked on the ApiService ledger
 * and the screen by text. SpUtil keeps its values across ApiService.reset, which the next-day
 * steps use. WXAPIFactory.userConfirms decides whether the fake WeChat reply is a confirm or a
 * cancel.
 */
package com.quateto.money.jubaopen.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import app.dati.money.core.stat.EventTracker;
import app.net.ApiService;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.activity.MainActivity;
import com.quateto.money.jubaopen.activity.ScratchCardListActivity;
import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;
import com.quateto.money.jubaopen.view.dialog.TimedRedpacketDialog;
import com.quateto.money.jubaopen.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EarnTabTest {

    /**
     * The main activity that the id-based helpers search.
     */
    public MainActivity main;

    @Before
    public void openEarnTab() {
        ApiService.reset();
        // Confirm by default; the bind test flips it to test a cancel.
        WXAPIFactory.userConfirms = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the earn tab before each test puts the TaskFragment views the tests look up into
        // main.
        tap(main.findViewById(R.id.main_tab_earn));
    }

    /**
     * Runs only main-looper work already due; the clock does not move.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    void tap(int id) {
        tap(main.findViewById(id));
    }

    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Casts the latest dialog and throws ClassCastException if a different dialog was shown last.
     */
    static AwardCoinDarkDialog awardDialog() {
        return (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
    }

    static String coinText(AwardCoinDarkDialog dialog) {
        return dialog.coinTv.getText().toString();
    }

    // Day 1 pays plainly; the next day offers a double that its video pays
    @Test
    public void signInDailyAndDoubleOnTheNextDay() {
        // Day 1 pays 10, shows a one-day streak and hides the double offer.
        tap(R.id.sign_in_tv);
        assertEquals(10, ApiService.coins);
        assertEquals("已连续签到1天", text(R.id.sign_in_days_tv));
        assertEquals("今日已签到", text(R.id.sign_in_tv));
        assertEquals("我的金币：10", text(R.id.task_coin_tv));
        assertEquals(View.GONE, main.findViewById(R.id.sign_in_double_tv).getVisibility());
        // A second tap the same day is refused by the server, and coins stay at 10.
        tap(R.id.sign_in_tv);
        assertEquals("金币兑换失败 任务已完成", ShadowToast.getTextOfLatestToast());
        assertEquals(10, ApiService.coins);

        // The next day: yesterday's sign-in goes on to day 2
        ApiService.reset();
        // The ledger was reset but SpUtil was not, so dating the last sign-in yesterday continues
        // the streak to day 2: it pays 20 and stores status 2.
        SpUtil.put("sp_sign_in_date", TaskFragment.yesterday());
        tap(R.id.sign_in_tv);
        assertEquals(20, ApiService.coins);
        assertEquals("已连续签到2天", text(R.id.sign_in_days_tv));
        assertEquals(2, (int) SpUtil.get("sp_sign_in_status", -1));
        assertEquals("第2天签到奖励翻倍 +20金币", text(R.id.sign_in_double_tv));
        // A failed double toasts and keeps the double for a retry
        ApiService.online = false;
        tap(R.id.sign_in_double_tv);
        assertEquals("翻倍失败：网络连接失败", ShadowToast.getTextOfLatestToast());
        ApiService.online = true;
        tap(R.id.sign_in_double_tv);
        assertEquals(40, ApiService.coins);
        assertEquals("恭喜获取 20 金币", coinText(awardDialog()));
        assertEquals(View.GONE, main.findViewById(R.id.sign_in_double_tv).getVisibility());
        assertTrue(EventTracker.getInstance().events.contains("checkin_double"));

        // A VIP doubles without the video
        ApiService.reset();
        // As a VIP the stored status is 0 after sign-in. The double pays 30, for 60 in total, and
        // sets the status to 2.
        ApiService.values.put("is_vip", "true");
        SpUtil.put("sp_sign_in_date", TaskFragment.yesterday());
        tap(R.id.sign_in_tv);
        assertEquals(0, (int) SpUtil.get("sp_sign_in_status", -1));
        tap(R.id.sign_in_double_tv);
        assertEquals(60, ApiService.coins);
        assertEquals("恭喜获取 30 金币", coinText(awardDialog()));
        assertEquals(2, (int) SpUtil.get("sp_sign_in_status", -1));
    }

    // The due red packet pays and offers its double video, native ad and badge; then it waits
    @Test
    public void timedRedPacketPaysItsVideoDoublesThenWaits() {
        // The due packet pays 50 at once. Its dialog offers a double with an x2 badge and holds
        // one native ad view.
        tap(R.id.timed_redpacket_tv);
        AwardCoinDarkDialog dialog = awardDialog();
        assertEquals("定时红包奖励+50金币", coinText(dialog));
        assertEquals("金币翻倍", dialog.doubleTv.getText().toString());
        assertEquals("x2", dialog.badgeTv.getText().toString());
        assertEquals(View.VISIBLE, dialog.badgeTv.getVisibility());
        assertEquals(1, dialog.adContainer.getChildCount());
        assertEquals(50, ApiService.coins);

        // The double closes the dialog, pays 50 more and shows a grant dialog. The fragment at
        // tabs index 1 then holds 100.
        tap(dialog.doubleTv);
        assertFalse(dialog.isShowing());
        assertEquals(100, ApiService.coins);
        AwardCoinDarkDialog granted = awardDialog();
        assertEquals("恭喜获取 50 金币", coinText(granted));
        TaskFragment earn = (TaskFragment) main.tabs.get(1);
        assertEquals(100, earn.coinCount);
        // The grant dialog's button closes it, and the coin label reads 100.
        tap(granted.doubleTv);
        assertFalse(granted.isShowing());
        assertEquals("我的金币：100", text(R.id.task_coin_tv));

        // The next tap shows the wait dialog with an mm:ss countdown.
        tap(R.id.timed_redpacket_tv);
        TimedRedpacketDialog wait = (TimedRedpacketDialog) ShadowDialog.getLatestDialog();
        assertTrue(wait.timeTv.getText().toString().matches("\\d\\d:\\d\\d后可领取"));
        // drawn at its layout's 240dp
        assertEquals(Math.round(240 * main.getResources().getDisplayMetrics().density), ((View) wait.timeTv.getParent()).getWidth());
        // Tapping the background closes it and pays nothing.
        tap(wait.findViewById(R.id.bg_iv));
        assertFalse(wait.isShowing());
        assertEquals(100, ApiService.coins);
    }

    // A try-out task pays once and offers a double; a second claim only marks it done
    @Test
    public void newUserTasksPayOnceAndDouble() {
        // The lottery try-out pays 300, stores 2 and marks the row done. Its double adds 300; a
        // second claim only toasts.
        tap(R.id.lottery_task_tv);
        assertEquals(300, ApiService.coins);
        assertEquals(2, SpUtil.getInt("sp_task_user_lottery", 0));
        assertEquals("体验抽奖  已完成", text(R.id.lottery_task_tv));
        tap(awardDialog().doubleTv);
        assertEquals(600, ApiService.coins);
        assertEquals("恭喜获得+300金币", coinText(awardDialog()));
        tap(R.id.lottery_task_tv);
        assertEquals("任务已完成", ShadowToast.getTextOfLatestToast());
        assertEquals(600, ApiService.coins);

        // The idiom try-out pays 300 and doubles to 1200 in total, recording new_idiom_welfare.
        tap(R.id.idiom_task_tv);
        assertEquals(2, SpUtil.getInt("sp_task_user_cahngyu", 0));
        tap(awardDialog().doubleTv);
        assertEquals(1200, ApiService.coins);
        assertTrue(EventTracker.getInstance().events.contains("new_idiom_welfare"));
    }

    // The staged quiz and upgrade tasks pay 888 after their video once the stage is met
    @Test
    public void stagedTasksClaimOnlyWhenTheStageIsMet() {
        // With no correct answers the claim is refused and pays nothing.
        tap(R.id.quiz_task_tv);
        assertEquals("请先达成任务再领取", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ApiService.coins);

        // Ten correct answers meet the stage. Offline, the claim fails without raising the finish
        // count.
        SpUtil.put("dati_correct_num", 10);
        ApiService.online = false;
        tap(R.id.quiz_task_tv);
        assertEquals("领取失败：网络连接失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SpUtil.getInt("dati_renwu_finish_num", 0));
        ApiService.online = true;
        // Online the claim pays 888 and sets the finish count to 1, both locally and on the
        // server. The same ten answers no longer meet the stage after that.
        tap(R.id.quiz_task_tv);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(888, ApiService.coins);
        assertEquals(1, SpUtil.getInt("dati_renwu_finish_num", 0));
        assertEquals("1", ApiService.values.get("dati_renwu_finish_num"));
        assertEquals("我的金币：888", text(R.id.task_coin_tv));
        tap(R.id.quiz_task_tv);
        assertEquals("请先达成任务再领取", ShadowToast.getTextOfLatestToast());

        // Level 5 meets the upgrade stage and pays another 888, for 1776 in total.
        SpUtil.put("level", 5);
        tap(R.id.upgrade_task_tv);
        assertEquals(1776, ApiService.coins);
        assertEquals("1", ApiService.values.get("upgrade_renwu_finish_num"));
    }

    // Binding WeChat from the list goes through WeChat and repaints the row
    @Test
    public void bindWechatFromTheTaskList() {
        // A cancelled reply toasts and leaves the row unbound. A confirmed reply marks it done and
        // records the bind event.
        WXAPIFactory.userConfirms = false;
        tap(R.id.bind_wechat_task_tv);
        answerWechat();
        assertEquals("取消授权", ShadowToast.getTextOfLatestToast());
        assertEquals("绑定微信  去绑定", text(R.id.bind_wechat_task_tv));

        WXAPIFactory.userConfirms = true;
        tap(R.id.bind_wechat_task_tv);
        answerWechat();
        assertEquals("绑定微信  已完成", text(R.id.bind_wechat_task_tv));
        assertTrue(EventTracker.getInstance().events.contains("user_bind_wechat_succ"));
    }

    /**
     * Asserts WeChat's entry activity was started, then creates it to deliver the fake reply.
     */
    void answerWechat() {
        Intent wechat = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), wechat.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, wechat).create();
        idle();
    }

    // The earn tab's scratch-card row lists this period's cards and counts down to the refresh
    @Test
    public void scratchCardsFromTheEarnTab() {
        // The scratch entry opens a list of three cards with the tip hidden and an hh:mm:ss
        // countdown to the next refresh.
        tap(R.id.scratch_entry_tv);
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        ScratchCardListActivity cards = Robolectric.buildActivity(ScratchCardListActivity.class, next).setup().get();
        assertEquals(3, cards.scratchRecycler.getAdapter().getItemCount());
        assertEquals("刮刮卡1  最高100金币", cards.cards.get(0));
        assertEquals(View.GONE, cards.tipTv.getVisibility());
        assertTrue(cards.refreshTimeTv.getText().toString().matches("距离刷新 \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(cards.finalRefreshTime.getText().toString().startsWith("下次刷新 "));
    }
}
