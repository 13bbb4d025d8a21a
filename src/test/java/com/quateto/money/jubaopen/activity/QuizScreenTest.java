/*
 * Robolectric tests for DatiActivity and CoinDatiActivity. They cover answering, the time limit,
 * the stored tili count and its recovery clock, and jingyan and level progress. They also cover
 * the lottery entry dialog and the packet rounds of CoinDatiActivity with their result dialog. The
 * helpers start a screen, choose the right or a wrong answer from the current Question, and tap
 * its list row. They then read the latest dialog and tap its buttons, idling the main looper after
 * each step. Dialogs shown after an animation are awaited with waitFor. Payouts are checked in
 * ApiService.coins, and progress in SpUtil keys.
 */
package com.quateto.money.jubaopen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.net.ApiService;
import core.dati.app.base.AppConfig;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.bean.Question;
import com.quateto.money.jubaopen.view.dialog.CoinResultDialog;
import com.quateto.money.jubaopen.view.dialog.CorrectDialog;
import com.quateto.money.jubaopen.view.dialog.MoneyActDialog;
import com.quateto.money.jubaopen.view.dialog.XianshiAnswerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class QuizScreenTest {

    @Before
    public void setUp() {
        ApiService.reset();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Lottie loads and plays on other threads: step the clock until the condition holds
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 10 ms of real time so the other threads can run, then runs due
        // main-looper work and advances fake time by 50 ms. After 400 rounds, about four seconds
        // real and twenty seconds fake, the final assertion fails.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    static <T extends DatiActivity> T start(Class<T> type) {
        T a = Robolectric.buildActivity(type).setup().get();
        idle();
        return a;
    }

    static Question current(DatiActivity a) {
        return a.questions.get(a.questionIndex);
    }

    static void answer(DatiActivity a, boolean right) {
        // The wrong choice is the next answer after the right one, wrapping to the start. For
        // example, right 3 with four answers gives index 0. It differs from the right one whenever
        // there are at least two answers.
        int i = right ? current(a).right : (current(a).right + 1) % current(a).answers.size();
        // lets the list lay out the question's answers
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        a.mRecyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
        idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static void tap(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle();
    }

    @Test
    public void rightAnswerInTimePaysTheLevelRewardAndGoesOn() throws Exception {
        DatiActivity a = start(DatiActivity.class);
        // A fresh screen shows tili 5/5, Lv.1, a 15s clock and 10/10.
        assertEquals(current(a).title, a.mQuestion.getText().toString());
        assertEquals(4, a.mRecyclerView.getAdapter().getItemCount());
        assertEquals("5/5", a.mTili.getText().toString());
        assertEquals("Lv.1", a.mLevel.getText().toString());
        assertEquals("15s", a.mTimeTv.getText().toString());
        assertEquals("10/10", a.mRedNumTv.getText().toString());

        // A right answer in time hides the coin animation, offers 100 coins in CorrectDialog and
        // stores one correct answer. Confirming credits the 100 coins, moves to question 1 and
        // sets jingyan to 10/100.
        answer(a, true);
        waitFor(() -> dialog() instanceof CorrectDialog);
        assertEquals(View.GONE, a.mCoinAnim.getVisibility());
        assertTrue(text(dialog(), R.id.dialog_message).contains("奖励100金币"));
        assertEquals(1, (int) SpUtil.get("dati_correct_num", 0));

        tap(dialog(), R.id.dialog_confirm);
        assertEquals(100, ApiService.coins);
        assertEquals("领取成功 +100金币", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.questionIndex);
        assertEquals(current(a).title, a.mQuestion.getText().toString());
        assertEquals("10/100", a.mJingyan.getText().toString());
    }

    // The reward joins the user the home tab paints when the user comes back to it
    @Test
    public void quizRewardShowsOnTheHomeTabOnReturn() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // The quiz screen is built from the intent the home tab's start button launched, so it
        // runs as it would from that tab.
        main.get().findViewById(R.id.start).performClick();
        DatiActivity a = Robolectric.buildActivity(DatiActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        idle();
        answer(a, true);
        waitFor(() -> dialog() instanceof CorrectDialog);
        tap(dialog(), R.id.dialog_confirm);
        main.pause().stop().restart().resume();
        assertEquals("100", ((TextView) main.get().findViewById(R.id.coin)).getText().toString());
    }

    @Test
    public void fullExpRaisesTheLevel() throws Exception {
        // 95 plus the 10 gained makes 105. That passes the 100 needed, so the level becomes 2 with
        // 5 of 200 carried over, and user_level "2" is sent to the server.
        SpUtil.put("jingyan", 95f);
        DatiActivity a = start(DatiActivity.class);
        answer(a, true);
        waitFor(() -> dialog() instanceof CorrectDialog);
        tap(dialog(), R.id.dialog_confirm);
        assertEquals("Lv.2", a.mLevel.getText().toString());
        assertEquals("5/200", a.mJingyan.getText().toString());
        assertEquals("2", ApiService.values.get("user_level"));
    }

    @Test
    public void rightAnswerAfterTheTimeLimitPaysNothing() throws Exception {
        DatiActivity a = start(DatiActivity.class);
        // Once the limit has passed, the clock reads 超时. A right answer then opens
        // XianshiAnswerDialog, and confirming pays nothing but still moves on and resets the clock
        // to 15s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(DatiActivity.TIME_LIMIT + 1));
        assertEquals("超时", a.mTimeTv.getText().toString());
        answer(a, true);
        waitFor(() -> dialog() instanceof XianshiAnswerDialog);
        tap(dialog(), R.id.dialog_confirm);
        assertEquals(0, ApiService.coins);
        assertEquals(1, a.questionIndex);
        assertEquals("15s", a.mTimeTv.getText().toString());
    }

    @Test
    public void wrongAnswerCostsStaminaAndNoStaminaStopsAnswers() {
        // full stamina keeps the clock of its last recovery; a spend from full starts it anew
        SpUtil.put("tili_time", System.currentTimeMillis() - 8 * 60 * 1000L);
        DatiActivity a = start(DatiActivity.class);
        // A wrong answer lowers tili from 5 to 4 and starts a fresh recovery clock, showing 04 or
        // 05 minutes. The eight-minute-old stored time is replaced with a new one, and the next
        // question follows a second later.
        answer(a, false);
        assertEquals("回答错误，体力-1", ShadowToast.getTextOfLatestToast());
        assertEquals(4, (int) SpUtil.get("tili", 0));
        assertEquals("4/5", a.mTili.getText().toString());
        assertTrue(a.mTiliTime.getText().toString().matches("0[45]:[0-5][0-9]"));
        assertTrue(SpUtil.get("tili_time", 0L) > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, a.questionIndex);

        // With tili at 0, a tap is refused with a toast. No answer stays selected, so
        // adapter.selected is -1, and tili stays at 0.
        SpUtil.put("tili", 0);
        answer(a, false);
        assertEquals("体力不足，请等体力恢复后再来答题", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, a.adapter.selected);
        assertEquals(0, (int) SpUtil.get("tili", 0));
    }

    @Test
    public void staminaRecoversOnTheOneKeyInBothScreens() {
        // A clock just over five minutes old adds one unit to 3, giving 4/5. With the clock set
        // four minutes back, CoinDatiActivity also shows 4/5. After 61 more seconds it reaches
        // 5/5, stores 5, and resets tili_time to 0 once full.
        SpUtil.put("tili", 3);
        SpUtil.put("tili_time", System.currentTimeMillis() - 5 * 60 * 1000L - 1000);
        DatiActivity a = start(DatiActivity.class);
        assertEquals("4/5", a.mTili.getText().toString());
        a.finish();

        SpUtil.put("tili_time", System.currentTimeMillis() - 4 * 60 * 1000L);
        CoinDatiActivity c = start(CoinDatiActivity.class);
        assertEquals("4/5", c.mTili.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("5/5", c.mTili.getText().toString());
        assertEquals(5, (int) SpUtil.get("tili", 0));
        assertEquals(0L, (long) SpUtil.get("tili_time", -1L));
    }

    @Test
    public void lotteryEntryOpensTheLotteryAndBackFinishes() {
        DatiActivity a = start(DatiActivity.class);
        // The act layout opens MoneyActDialog. go_lottery starts LotteryMoneyActivity through the
        // application and closes the dialog, while dati only closes it.
        a.mActLayout.performClick();
        idle();
        assertTrue(dialog() instanceof MoneyActDialog);
        tap(dialog(), R.id.go_lottery);
        assertEquals(LotteryMoneyActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!dialog().isShowing());

        a.mActLayout.performClick();
        idle();
        tap(dialog(), R.id.dati);
        assertTrue(!dialog().isShowing());
        a.mBack.performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * Answers the first `wrong` questions wrongly and the rest rightly. Before each one it checks
     * the tip reads question i+1 of questionCount, then waits a second for the next question.
     */
    static void answerPacket(CoinDatiActivity c, int wrong) {
        for (int i = 0; i < c.questionCount; i++) {
            assertEquals("第" + (i + 1) + "题,共" + c.questionCount + "题", c.mTip.getText().toString());
            answer(c, i >= wrong);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void coinPacketAllRightPaysDoubledAndStartsTheNext() {
        // Opening the screen leaves coin_chong_num at 9. An all-right packet then pays twice
        // CoinResultDialog.AMOUNT, lowers the count to 8 and restarts at question 1 with
        // rightCount 0.
        CoinDatiActivity c = start(CoinDatiActivity.class);
        assertEquals(9, (int) SpUtil.get("coin_chong_num", 0));
        answerPacket(c, 0);
        assertTrue(dialog() instanceof CoinResultDialog);
        assertEquals("全部答对", text(dialog(), R.id.dialog_title));
        tap(dialog(), R.id.dialog_confirm);
        idle();
        assertEquals(2 * CoinResultDialog.AMOUNT, ApiService.coins);
        assertEquals(8, (int) SpUtil.get("coin_chong_num", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("第1题,共5题", c.mTip.getText().toString());
        assertEquals(0, c.rightCount);
    }

    @Test
    public void coinPacketWithoutDoubleAwardPaysOnceShowsAnAdAndGoesOn() {
        // The flag is static, so it is restored in finally for the other tests. Without it, the
        // packet pays AMOUNT once and an ad view is added to the container.
        AppConfig.doubleAwardEnabled = false;
        try {
            CoinDatiActivity c = start(CoinDatiActivity.class);
            answerPacket(c, 0);
            tap(dialog(), R.id.dialog_confirm);
            idle();
            assertEquals(CoinResultDialog.AMOUNT, ApiService.coins);
            assertTrue(CoinDatiActivity.getAdContainer(c).getChildCount() > 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals("第1题,共5题", c.mTip.getText().toString());
        } finally {
            AppConfig.doubleAwardEnabled = true;
        }
    }

    @Test
    public void lastCoinPacketPaysAndCloses() {
        // With one packet left, an all-right round pays AMOUNT once and finishes the screen.
        SpUtil.put("coin_chong_num", 1);
        CoinDatiActivity c = start(CoinDatiActivity.class);
        answerPacket(c, 0);
        tap(dialog(), R.id.dialog_confirm);
        idle();
        assertEquals(CoinResultDialog.AMOUNT, ApiService.coins);
        assertTrue(c.isFinishing());
    }

    @Test
    public void coinPacketWithWrongAnswersOffersAnotherThroughTheRechargeVideo() {
        CoinDatiActivity c = start(CoinDatiActivity.class);
        // Two wrong answers title the result "答错2题" and lower tili from 5 to 3. Confirming closes
        // the dialog, pays nothing, lowers the count to 8 and starts a new packet.
        answerPacket(c, 2);
        Dialog result = dialog();
        assertEquals("答错2题", text(result, R.id.dialog_title));
        assertEquals(3, (int) SpUtil.get("tili", 0));
        tap(result, R.id.dialog_confirm);
        idle();
        assertTrue(!result.isShowing());
        assertEquals(8, (int) SpUtil.get("coin_chong_num", 0));
        assertEquals("第1题,共5题", c.mTip.getText().toString());
        assertEquals(0, ApiService.coins);

        // With no packets left, confirming shows the used-up toast and finishes the screen.
        SpUtil.put("coin_chong_num", 0);
        answerPacket(c, 1);
        tap(dialog(), R.id.dialog_confirm);
        idle();
        assertEquals("今日次数已用完，明天再来吧！", ShadowToast.getTextOfLatestToast());
        assertTrue(c.isFinishing());
    }
}
