/*
 * Robolectric tests that drive LotteryMoneyActivity on a fake main looper against the test
 * ApiService, with draw counts stored through SpUtil before each launch. A test seeds the owned
 * and used draw counts, starts the screen, and may preload the lottery rewarded video. It then
 * rolls the ring and taps the prize dialog's lingqu button. The result is checked in
 * ApiService.coins, the toasts, the two counters on screen and the stored counts. setUp resets
 * ApiService and gives UserManager a fresh UserInfo, because both are static and would otherwise
 * carry coins or flags from one test to the next.
 */
package com.quateto.money.jubaopen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.ads.unit.AdUnitManager;
import app.net.ApiService;
import app.util.AdHelper;
import core.dati.app.base.user.data.model.UserInfo;
import core.dati.app.base.user.data.model.UserManager;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.view.dialog.MoneyAwardDialog;
import com.quateto.money.jubaopen.view.dialog.MoneyChanceDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LotteryMoneyTest {

    /**
     * Set by each call to start and kept so a test can pause and resume the same activity after it
     * is running.
     */
    ActivityController<LotteryMoneyActivity> controller;

    @Before
    public void setUp() {
        ApiService.reset();
        UserManager.user = new UserInfo();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The counts are stored before the activity is built so that its first layout shows them, and
     * idle runs the work posted during setup. For example, start(3, 2) shows "3" in mGetNumTv.
     */
    LotteryMoneyActivity start(int own, int used) {
        SpUtil.put("money_own_lottery_time", own);
        SpUtil.put("money_used_lottery_time", used);
        controller = Robolectric.buildActivity(LotteryMoneyActivity.class).setup();
        idle();
        return controller.get();
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    // The highlight rolls round the ring and stops on the picked cell under the prize dialog
    static Dialog roll(LotteryMoneyActivity a) {
        // The start button must stop taking clicks while the ring rolls. Fifteen seconds of looper
        // time lets the roll end and the prize dialog appear.
        a.mStartLottery.performClick();
        assertFalse(a.mStartLottery.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof MoneyAwardDialog && d.isShowing());
        // Exactly one of the eight highlight views stays visible, the one at prizeIndex.
        for (int i = 0; i < 8; i++) {
            assertEquals(i == a.prizeIndex ? View.VISIBLE : View.GONE, a.mLotterySelects[i].getVisibility());
        }
        return d;
    }

    /**
     * Preloads the rewarded video for the lottery unit, so that a later lingqu tap plays it
     * instead of only starting a load.
     */
    static void loadLotteryVideo() {
        AdHelper.loadRewardedVideo(RuntimeEnvironment.getApplication(), AdUnitManager.adUnit.getLotteryVideoId());
        idle();
    }

    @Test
    public void screenShowsTheChancesAndTheDrawsLeftToTheCashPrize() {
        LotteryMoneyActivity a = start(3, 2);
        assertEquals("3", text(a.mGetNumTv));
        assertEquals("3", text(a.mNumTv));
        // With the same stored counts, setting this flag and refreshing changes mNumTv from 3 to
        // 8.
        SpUtil.put("user_is_get_money", true);
        a.refreshCounts();
        assertEquals("8", text(a.mNumTv));
    }

    @Test
    public void firstDrawPays666AfterThePrizeVideo() {
        // A first draw, with one owned and none used, lands on cell 1 and shows 666.
        LotteryMoneyActivity a = start(1, 0);
        Dialog d = roll(a);
        assertEquals(1, a.prizeIndex);
        assertEquals("666", text(d.findViewById(R.id.getnumbertv)));
        // no video loaded yet: the tap loads one
        d.findViewById(R.id.lingqu).performClick();
        idle();
        assertEquals("视频加载中，请稍后再试！", ShadowToast.getTextOfLatestToast());
        // The first tap loaded the video, so this tap plays it and pays. The dialog closes, 666
        // coins are credited, owned draws go from 1 to 0 and used draws from 0 to 1, and the
        // button is clickable again. A fresh video is also left loaded.
        d.findViewById(R.id.lingqu).performClick();
        idle();
        assertFalse(d.isShowing());
        assertEquals(666, ApiService.coins);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(a.mGetNumTv));
        assertEquals("4", text(a.mNumTv));
        assertEquals(1, (int) SpUtil.get("money_used_lottery_time", 0));
        assertTrue(a.mStartLottery.isClickable());
        assertTrue(AdHelper.isRewardedVideoReady(AdUnitManager.adUnit.getLotteryVideoId()));
    }

    @Test
    public void richUserDrawPays100() {
        // A large coin balance plus the is_lingqu_newred flag make the draw land on cell 0 for 100
        // coins. Owned draws then fall from 2 to 1.
        UserManager.user.coin = 900000;
        SpUtil.put("is_lingqu_newred", true);
        LotteryMoneyActivity a = start(2, 1);
        loadLotteryVideo();
        Dialog d = roll(a);
        assertEquals(0, a.prizeIndex);
        assertEquals("100", text(d.findViewById(R.id.getnumbertv)));
        d.findViewById(R.id.lingqu).performClick();
        idle();
        assertEquals(100, ApiService.coins);
        assertEquals("1", text(a.mGetNumTv));
    }

    @Test
    public void fifthDrawOpensTheSmallWithdrawal() {
        // Four used draws make this the fifth draw, which shows 0.3. Claiming it starts
        // WithdrawActivity with from=small_amount, credits no coins and leaves the owned count at
        // 1.
        LotteryMoneyActivity a = start(1, 4);
        loadLotteryVideo();
        Dialog d = roll(a);
        assertEquals("0.3", text(d.findViewById(R.id.getnumbertv)));
        d.findViewById(R.id.lingqu).performClick();
        idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("small_amount", next.getStringExtra("from"));
        assertEquals(0, ApiService.coins);
        assertEquals(1, (int) SpUtil.get("money_own_lottery_time", 0));
    }

    @Test
    public void prizePaidIsTheCellShownWhenTheScreenResumesBeforeTheVideoCloses() {
        LotteryMoneyActivity a = start(1, 1);
        loadLotteryVideo();
        Dialog d = roll(a);
        int shown = a.prizeIndex;
        d.findViewById(R.id.lingqu).performClick();
        // the video covers the screen; it may come back before the close is reported
        for (int i = 0; i < 40 && a.prizeIndex == shown; i++) {
            controller.pause().resume();
        }
        idle();
        assertEquals(shown == 0 ? 100 : 666, ApiService.coins);
    }

    @Test
    public void noChancesLeftOffersTheQuizOrAVideoForOneMore() {
        // With no draws left, the start button opens MoneyChanceDialog instead of rolling. Its
        // dati button closes the dialog and starts DatiActivity.
        LotteryMoneyActivity a = start(0, 0);
        a.mStartLottery.performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof MoneyChanceDialog);
        d.findViewById(R.id.dati).performClick();
        idle();
        assertFalse(d.isShowing());
        assertEquals(DatiActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // At level 6, with a loaded video, the dialog shows the again button. Tapping it closes
        // the dialog, grants one draw and records one ad chance used.
        SpUtil.put("level", 6);
        loadLotteryVideo();
        a.mStartLottery.performClick();
        idle();
        d = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, d.findViewById(R.id.again).getVisibility());
        d.findViewById(R.id.again).performClick();
        idle();
        assertFalse(d.isShowing());
        assertEquals("1", text(a.mGetNumTv));
        assertEquals(1, (int) SpUtil.get("user_use_lottery_ad_chance_num", 0));
    }
}
