/*
 * Drives the home tab of MainActivity under Robolectric and checks its header, stamina countdown,
 * entry buttons, dialogs and launch-time server checks against state the tests seed first. Tests
 * write remote switches into CloudMatch.settings, local values through SpUtil and server data
 * through ApiService, then call launch, which builds the activity and drains the main looper so
 * posted work has finished. Clicks go through tap, which idles the looper again. Results are read
 * back from view text, from the newest open dialog of a type found by shown, from the next started
 * activity, from the latest toast, and from the stored SpUtil and ApiService values. setUp puts
 * the shared static state back before every test, so results do not depend on test order.
 */
package com.quateto.money.jubaopen.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.dati.callbacks.MainUserInfoCallback;
import app.net.ApiService;
import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.activity.MainActivity;
import com.quateto.money.jubaopen.view.dialog.CoinActDialog;
import com.quateto.money.jubaopen.view.dialog.DailyAwardDialog;
import com.quateto.money.jubaopen.view.dialog.EnergyDialog;
import com.quateto.money.jubaopen.view.dialog.MoneyActDialog;
import com.quateto.money.jubaopen.view.dialog.MoneyChanceDialog;
import com.walkfun.cloudmatch.CloudMatch;
import core.dati.app.base.user.data.model.UserManager;
import core.dati.app.base.util.DateUtil;
import core.dati.app.base.util.GameConfig;
import core.dati.app.base.util.SpUtil;
import core.dati.app.base.widget.dialog.WelfareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Set by launch, and each launch replaces it with a freshly built activity, so text, tap and
     * started act on the most recent one.
     */
    MainActivity activity;

    @Before
    public void setUp() {
        // Static state lives on across tests in one JVM, so server data, remote switches, the
        // config limits and the cached user are reset. tiliMax 5 is the stamina cap behind the 3/5
        // and 4/5 checks, and coinDailyNum 10 gives the default 10/10 packet count.
        ApiService.reset();
        CloudMatch.settings.clear();
        GameConfig.tiliMax = 5;
        GameConfig.coinDailyNum = 10;
        UserManager.user = null;
    }


    void launch() {
        // setup() runs create, start and resume; the idle after it lets callbacks and handlers
        // posted during those steps finish before any assertion.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    static void idle() {
        // The paused main looper runs queued tasks only when told to; idle runs those due now
        // without moving the clock, unlike idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(int id) {
        // Throws ClassCastException if the view is not a TextView and NullPointerException if the
        // id is not in the activity's layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void tap(Dialog d, int id) {
        // Idling after the click lets work posted by the handler, such as a dismiss or an activity
        // start, settle before the caller asserts.
        d.findViewById(id).performClick();
        idle();
    }

    void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }


    // The latest shown dialog of a type
    static <T extends Dialog> T shown(Class<T> type) {
        // Walks the shown list from newest to oldest, so a later dialog of the same type wins;
        // dismissed ones may stay listed, hence the isShowing check, and null means none of that
        // type is open.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        }
        return null;
    }

    String started() {
        // Each call consumes one queued start, so a second call after a single start returns null;
        // the short name is relative to the package, which gives ".activity.DatiActivity".
        Intent i = shadowOf(activity).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName();
    }

    @Test
    public void headerShowsStaminaLevelCoinsAndPacketsOfANewUser() {
        // default_tili 6 overrides the configured cap of 5, so a new user shows a full 6/6.
        CloudMatch.settings.put("default_tili", "6");
        ApiService.addCoins(1234);
        launch();
        assertEquals("6/6", text(R.id.tili));
        assertEquals("Lv.1", text(R.id.level));
        // Level 1 shows a limit of 100 here, and level 7 shows 700 in
        // serverChecksOfAReturningUser, so the experience limit grows with the level.
        assertEquals("0/100", text(R.id.jingyan));
        assertEquals("1234", text(R.id.coin));
        assertEquals("10/10", text(R.id.red_num));
        assertNotNull(activity.findViewById(R.id.start).getAnimation());
        // remote switches: the red packet is hidden by default, the lottery entry shown
        assertEquals(View.GONE, activity.findViewById(R.id.red_package_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.xjdcj).getVisibility());
        assertTrue(activity.findViewById(R.id.tili_ll).hasOnClickListeners());
        // a later user fetch repaints the coins
        ApiService.addCoins(500);
        // 1234 plus 500 gives 1734; MainUserInfoCallback writes the fetched coins into the header
        // once the looper is idled.
        ApiService.fetchUserInfo(activity, false, false, null, new MainUserInfoCallback(activity));
        idle();
        assertEquals("1734", text(R.id.coin));
    }

    @Test
    public void closedVersionHidesTheEntriesAndPacketsResetOnANewDay() {
        // coin_dati_day_num 4 sets the daily limit. The stored count of 1 is dated to a past day,
        // so the launch resets it to the full 4 instead of showing 1/4.
        CloudMatch.settings.put("home_dati_chong_hide", "false");
        CloudMatch.settings.put("coin_dati_day_num", "4");
        // A closed version for this channel hides the packet even though home_dati_chong_hide is
        // false, which shows it in redPacketLeadsToTheCoinQuizWhilePacketsRemain; the lottery
        // entry hides too, and the stamina box loses its click listener.
        CloudMatch.settings.put("version_open_100_" + core.dati.app.base.AppConfig.channel, "false");
        SpUtil.put("coin_chong_num", 1);
        SpUtil.put("coin_chong_date", "2000-01-01");
        launch();
        assertEquals("4/4", text(R.id.red_num));
        assertEquals(View.GONE, activity.findViewById(R.id.red_package_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.xjdcj).getVisibility());
        assertFalse(activity.findViewById(R.id.tili_ll).hasOnClickListeners());
        // same day: the count stays and the tip goes
        SpUtil.put("coin_chong_num", 2);
        launch();
        assertEquals("2/4", text(R.id.red_num));
        assertEquals(View.GONE, activity.findViewById(R.id.red_package_tip).getVisibility());
    }

    @Test
    public void staminaRecoversAfterTheCountdown() {
        // 30 s of the 5 min period are left (the wall clock runs on during the launch)
        SpUtil.put("tili", 3);
        // A tili_time 270 s back puts the last recovery 270 s into the 300 s period. The pattern
        // accepts 00:00 to 00:39 because real time passes during the launch.
        SpUtil.put("tili_time", System.currentTimeMillis() - 270 * 1000L);
        launch();
        assertEquals("3/5", text(R.id.tili));
        String left = text(R.id.tili_time);
        assertTrue(left, left.matches("00:[0-3]\\d"));
        // idleFor moves the looper clock, so the per-second countdown task runs and the shown time
        // must differ.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(left.equals(text(R.id.tili_time)));
        // 31 s in all passes the roughly 30 s left. One point is recovered and saved, giving 4/5,
        // and the next period starts, shown as 04:xx or 05:xx.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("4/5", text(R.id.tili));
        assertEquals(4, (int) SpUtil.get("tili", 0));
        assertTrue(text(R.id.tili_time).matches("0[45]:\\d\\d"));
    }

    @Test
    public void startOpensTheQuizOrTheEnergyDialog() {
        launch();
        // With full stamina, start opens the quiz directly.
        tap(R.id.start);
        assertEquals(".activity.DatiActivity", started());
        // At stamina 0, start opens no activity and shows the energy dialog; confirming it leaves
        // 3 stored and closes it.
        SpUtil.put("tili", 0);
        tap(R.id.start);
        assertNull(started());
        EnergyDialog energy = shown(EnergyDialog.class);
        tap(energy, R.id.energy_confirm);
        assertEquals(3, (int) SpUtil.get("tili", 0));
        assertFalse(energy.isShowing());
        // level not fetched yet
        SpUtil.put("is_first_get_level", true);
        tap(R.id.start);
        assertEquals("用户登录失败", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void staminaBoxOpensTheEnergyDialog() {
        launch();
        tap(R.id.tili_ll);
        EnergyDialog energy = shown(EnergyDialog.class);
        // Close changes nothing. The fallback of 5 equals the cap, so this check holds whether or
        // not tili was ever stored.
        tap(energy, R.id.energy_close);
        assertFalse(energy.isShowing());
        assertEquals(5, (int) SpUtil.get("tili", 5));
        tap(R.id.tili_ll);
        tap(shown(EnergyDialog.class), R.id.energy_confirm);
        assertEquals(3, (int) SpUtil.get("tili", 0));
    }

    @Test
    public void redPacketLeadsToTheCoinQuizWhilePacketsRemain() {
        // With home_dati_chong_hide false the packet is visible and can be tapped.
        CloudMatch.settings.put("home_dati_chong_hide", "false");
        launch();
        tap(R.id.red_package_layout);
        CoinActDialog dialog = shown(CoinActDialog.class);
        // Back presses and outside touches cannot close this dialog; only its own buttons can.
        assertFalse(shadowOf(dialog).isCancelable());
        tap(dialog, R.id.coin_act_start);
        assertEquals(".activity.CoinDatiActivity", started());
        assertFalse(dialog.isShowing());
        // With no packets left, a fresh dialog is fetched because the first was dismissed, and its
        // start button toasts instead of opening the coin quiz.
        SpUtil.put("coin_chong_num", 0);
        tap(R.id.red_package_layout);
        tap(shown(CoinActDialog.class), R.id.coin_act_start);
        assertNull(started());
        assertEquals("今日红包已领完，明天再来吧", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lotteryEntryWithAChanceOpensTheLotteryOrTheQuiz() {
        launch();
        // a new user gets one free chance
        assertEquals(1, (int) SpUtil.get("money_own_lottery_time", 0));
        tap(R.id.xjdcj);
        MoneyActDialog dialog = shown(MoneyActDialog.class);
        // The dialog shows the one held chance as "1" and "5" in mNumTv.
        assertEquals("1", dialog.mGetNumTv.getText().toString());
        assertEquals("5", dialog.mNumTv.getText().toString());
        tap(dialog, R.id.go_lottery);
        assertEquals(".activity.LotteryMoneyActivity", started());
        // Reopening and choosing the quiz button opens DatiActivity instead of the lottery.
        tap(R.id.xjdcj);
        tap(shown(MoneyActDialog.class), R.id.dati);
        assertEquals(".activity.DatiActivity", started());
    }

    @Test
    public void lotteryEntryWithoutChanceOffersTheQuizOrAVideo() {
        // Marking the free chance as used makes the entry open MoneyChanceDialog; at the default
        // level its again button stays hidden.
        SpUtil.put("user_is_use_lottery_chance", true);
        launch();
        tap(R.id.xjdcj);
        MoneyChanceDialog dialog = shown(MoneyChanceDialog.class);
        assertEquals(View.GONE, dialog.mAgain.getVisibility());
        tap(dialog, R.id.dati);
        assertEquals(".activity.DatiActivity", started());
        // above level 5 the lottery video gives one more chance
        SpUtil.put("level", 6);
        tap(R.id.xjdcj);
        dialog = shown(MoneyChanceDialog.class);
        // back closes the dialog while the video loads; its close dismisses it once more
        dialog.findViewById(R.id.again).performClick();
        dialog.onBackPressed();
        idle();
        assertFalse(dialog.isShowing());
        // The finished video grants one lottery chance, counts one ad chance locally and on the
        // server as the string "1", and opens the lottery.
        assertEquals(1, (int) SpUtil.get("money_own_lottery_time", 0));
        assertEquals(1, (int) SpUtil.get("user_use_lottery_ad_chance_num", 0));
        assertEquals("1", ApiService.values.get("user_use_lottery_ad_chance_num"));
        assertEquals(".activity.LotteryMoneyActivity", started());
    }

    @Test
    public void dailyAwardPaysEightyEightCoinsAfterTheVideo() {
        // A past app_open_date makes this launch the first open of a new day. SP_task_user_welfare
        // 1 is the value stored after the welfare packet is claimed.
        SpUtil.put("app_open_date", "2000-01-01");
        SpUtil.put("SP_task_user_welfare", 1);
        launch();
        DailyAwardDialog dialog = shown(DailyAwardDialog.class);
        // The first tap only starts the video and toasts that coins are on the way, paying
        // nothing. The second tap pays 88, closes the dialog and stores today's claim date in
        // DateUtil.DATE_FORMAT.
        tap(dialog, R.id.get_coin);
        assertEquals("金币获取中，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ApiService.coins);
        tap(dialog, R.id.get_coin);
        assertFalse(dialog.isShowing());
        assertEquals(88, ApiService.coins);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(DateUtil.format(DateUtil.DATE_FORMAT), SpUtil.get("sp_task_daily_jiangli_date", ""));
        // the next open the same day shows none
        launch();
        assertNull(shown(DailyAwardDialog.class));
    }

    @Test
    public void dailyAwardFailureIsToldAndNotStored() {
        SpUtil.put("app_open_date", "2000-01-01");
        SpUtil.put("SP_task_user_welfare", 1);
        launch();
        DailyAwardDialog dialog = shown(DailyAwardDialog.class);
        // Offline, the claim request fails: the toast carries the network error and no claim date
        // is written, so the read falls back to its default.
        ApiService.online = false;
        tap(dialog, R.id.get_coin);
        tap(dialog, R.id.get_coin);
        assertEquals("领取失败：网络连接失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", SpUtil.get("sp_task_daily_jiangli_date", ""));
    }

    @Test
    public void welfarePacketShowsOnceAndAddsItsCoins() {
        launch();
        // A fresh launch shows the 8000-coin welfare packet.
        WelfareDialog dialog = shown(WelfareDialog.class);
        assertEquals("8000金币", ((TextView) dialog.findViewById(R.id.welfare_amount)).getText().toString());
        // A failed claim keeps the dialog open and leaves SP_task_user_welfare at 0, so the packet
        // can be claimed again.
        ApiService.online = false;
        tap(dialog, R.id.welfare_get);
        assertEquals("领取失败：网络连接失败", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(0, (int) SpUtil.get("SP_task_user_welfare", 0));
        ApiService.online = true;
        // A successful claim closes the dialog, adds 8000 on the server and in the header, and
        // stores 1.
        tap(dialog, R.id.welfare_get);
        assertFalse(dialog.isShowing());
        assertEquals(8000, ApiService.coins);
        assertEquals("8000", text(R.id.coin));
        assertEquals(1, (int) SpUtil.get("SP_task_user_welfare", 0));
        // Clearing the shown list means shown can only find dialogs from the relaunch, and that
        // relaunch opens no welfare packet.
        ShadowDialog.reset();
        launch();
        assertNull(shown(WelfareDialog.class));
        assertTrue(SpUtil.get("is_lingqu_newred", false));
    }

    @Test
    public void serverChecksStoreANewUsersLevelAndChances() {
        // Launch-time checks write level 1 both locally and on the server, mark the free chance as
        // used on the server, copy user_is_get_money locally, and start the server's ad-chance
        // count at "0".
        ApiService.values.put("user_is_get_money", "true");
        launch();
        assertFalse(SpUtil.get("is_first_get_level", true));
        assertEquals(1, (int) SpUtil.get("lottery_level", 0));
        assertEquals("1", ApiService.values.get("user_level"));
        assertEquals("true", ApiService.values.get("user_is_use_lottery_chance"));
        assertTrue(SpUtil.get("user_is_get_money", false));
        assertTrue(SpUtil.get("pref_user_is_use_lottery_ad_chance", false));
        assertEquals("0", ApiService.values.get("user_use_lottery_ad_chance_num"));
    }

    @Test
    public void serverChecksOfAReturningUser() {
        // A server level of 7 shows as Lv.7 with a limit of 700. The used free chance leaves no
        // local lottery time, and the server's ad-chance count of 1 is copied locally.
        ApiService.values.put("user_level", "7");
        ApiService.values.put("user_is_use_lottery_chance", "true");
        ApiService.values.put("user_use_lottery_ad_chance_num", "1");
        launch();
        assertEquals("Lv.7", text(R.id.level));
        assertEquals("0/700", text(R.id.jingyan));
        assertEquals(0, (int) SpUtil.get("money_own_lottery_time", 0));
        assertEquals(1, (int) SpUtil.get("user_use_lottery_ad_chance_num", 0));
    }

    @Test
    public void serverChecksAskAgainAfterFailures() {
        // Offline, the checks fail and the level stays unfetched. Once online, 10 s of looper time
        // is enough for a retry to store level 1, the free chance and the ad-chance flag.
        ApiService.online = false;
        launch();
        assertTrue(SpUtil.get("is_first_get_level", true));
        ApiService.online = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Lv.1", text(R.id.level));
        assertEquals(1, (int) SpUtil.get("money_own_lottery_time", 0));
        assertTrue(SpUtil.get("pref_user_is_use_lottery_ad_chance", false));
    }
}
