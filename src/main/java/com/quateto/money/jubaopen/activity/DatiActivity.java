/*
 * Runs the quiz loop on one main-looper Handler. onCreate loads the questions, builds a two-column
 * answer grid and resumes at the saved index. showQuestion resets the adapter and starts the
 * per-second countdown. The adapter reports a tap through onAnswer, which stops the countdown and
 * then either counts a right answer and plays the coin animation, or spends a stamina point and
 * posts message 0 to move on. Stamina, its recovery clock, exp, level and the question index are
 * all stored in SpUtil, so refreshTili and refreshLevel rebuild the screen from those keys after
 * any change or resume.
 */
package com.quateto.money.jubaopen.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.dati.callbacks.CoinAnimEndListener;
import app.dati.callbacks.DatiCallback;
import app.dati.callbacks.DatiLotteryDialogListener;
import app.money.core.base.util.LevelUtil;
import app.net.ApiService;
import app.util.ToastUtil;
import core.dati.app.base.util.AppUtil;
import core.dati.app.base.util.GameConfig;
import core.dati.app.base.util.SpUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.adapter.AnswerAdapter;
import com.quateto.money.jubaopen.bean.Question;
import com.quateto.money.jubaopen.view.dialog.MoneyActDialog;
import com.tencent.stat.StatConfig;

import java.util.List;

/**
 * Quiz screen: the questions of assets/questions.json one by one, each with a time limit. A right
 * answer plays the coin animation and CoinAnimEndListener goes on from its end; a wrong one costs
 * one point of stamina (tili), which recovers one point per time_huifu_tili minutes.
 */
public class DatiActivity extends _BaseActivity implements View.OnClickListener, Handler.Callback, AnswerAdapter.OnAnswerListener {

    // seconds to answer a question
    public static final int TIME_LIMIT = 15;
    // exp of a right answer
    public static final int RIGHT_EXP = 10;

    public ImageView mBack;
    public RelativeLayout mTiliLayout;
    public TextView mTili;
    public TextView mTiliTime;
    public ProgressBar mProgressbar;
    public TextView mJingyan;
    public TextView mLevel;
    public TextView mTip;
    public RelativeLayout mTimeLayout;
    public TextView mTimeTv;
    public TextView mQuestion;
    public RecyclerView mRecyclerView;
    public RelativeLayout mExpDouble;
    public RelativeLayout mQuestionTip;
    public LottieAnimationView mCoinFAnim;
    public LottieAnimationView mCoinAnim;
    public ImageView mTipImage;
    public ImageView mBoostImg;
    public TextView mBoostTv;
    public TextView mJiasuTime;
    public RelativeLayout mActLayout;
    public TextView mRedNumTv;

    public List<Question> questions;
    /**
     * Kept in [0, questionCount) by the modulo in start and in message 0; saved under
     * dati_question_index each time it advances.
     */
    public int questionIndex;
    /**
     * Divisor of both modulos, so questions.json must hold at least one question.
     */
    public int questionCount;
    /**
     * Counts right answers for this activity instance only; it is never stored.
     */
    public int rightCount;
    public AnswerAdapter adapter;
    public Handler handler;
    /**
     * Minutes per recovered stamina point, parsed from the time_huifu_tili custom property with
     * "5" as the default.
     */
    public int tiliRecoverMinutes;
    /**
     * Milliseconds until the next stamina point. Message 5 lowers it only for display; message 1
     * is what adds the point.
     */
    public long tiliRemainTime;
    // seconds left for the current question
    public int timeLeft;

    // A right answer after the time limit gets the time-out dialog instead of the reward
    public static boolean shouldShowXianshiAnswer(DatiActivity activity) {
        // The countdown stops rescheduling once it reaches 0, and onAnswer freezes it, so this
        // reads the time left at the moment of the answer.
        return activity.timeLeft <= 0;
    }

    public static Question getAnswerInfo(DatiActivity activity) {
        return activity.questions.get(activity.questionIndex);
    }

    public static Handler getHandler(DatiActivity activity) {
        return activity.handler;
    }

    // Exp of a right answer; a full bar raises the level and the next level needs more
    public static void addExp(DatiActivity activity, float exp) {
        // Example: stored 95, exp 10, need 100 gives 105, which reaches need, so the level goes up
        // and 5 carries over. At most one level is gained per call, and any excess stays in
        // jingyan.
        float jingyan = SpUtil.get("jingyan", 0f) + exp;
        float need = SpUtil.get("jingyan_level", 100f);
        if (jingyan >= need) {
            int level = SpUtil.get("level", 1) + 1;
            jingyan -= need;
            SpUtil.put("level", level);
            SpUtil.put("jingyan_level", LevelUtil.nextLevelExp(level));
            // the server keeps the level the home tab reads first
            ApiService.post(activity, "user_level", String.valueOf(level), new DatiCallback(activity));
        }
        // Saved whether or not the level rose, then the bar is redrawn from the stored keys.
        SpUtil.put("jingyan", jingyan);
        activity.refreshLevel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dati_layout);
        ButterKnife.bind(this);
        // The activity is the Callback, so every message below runs on the UI thread.
        handler = createHandler();
        // parseInt throws NumberFormatException if the property is not a whole number.
        tiliRecoverMinutes = Integer.parseInt(StatConfig.getCustomProperty("time_huifu_tili", "5"));
        // Throws IllegalStateException if the asset is missing or malformed; nothing here catches
        // it.
        questions = Question.load(this);
        questionCount = questions.size();
        adapter = new AnswerAdapter(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(adapter);
        mCoinAnim.addAnimatorListener(new CoinAnimEndListener(this));
        mBack.setOnClickListener(this);
        mActLayout.setOnClickListener(this);
        // Must come last: showQuestion uses the handler, the adapter and the bound views.
        start();
    }

    public Handler createHandler() {
        return new Handler(Looper.getMainLooper(), this);
    }

    // Goes on from the question answered last time
    public void start() {
        // The modulo keeps an old saved index valid if the list shrank. Example: saved 12 with 10
        // questions resumes at 2.
        questionIndex = SpUtil.get("dati_question_index", 0) % questionCount;
        showQuestion();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Credits stamina recovered while the screen was away and restarts both stamina timers.
        refreshTili();
        refreshLevel();
        // Shows the stored count over GameConfig.coinDailyNum; with nothing stored, both sides are
        // the daily number.
        mRedNumTv.setText(SpUtil.get("coin_chong_num", GameConfig.coinDailyNum) + "/" + GameConfig.coinDailyNum);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume reschedules the stamina timer from tili_time
        handler.removeMessages(1);
        // Message 2, the question countdown, is not removed here, so it keeps running while
        // paused.
        handler.removeMessages(5);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending message, including a queued next-question 0, so nothing touches
        // views after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.act_layout:
                MoneyActDialog dialog = new MoneyActDialog(this);
                dialog.show();
                // The listener is attached after show(); the dialog gets the activity and itself.
                dialog.setListener(new DatiLotteryDialogListener(this, dialog));
                break;
        }
    }

    // 0: next question, 1: a stamina point is due, 2: a second of the time limit, 5: a second of the stamina countdown
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Wraps to the first question after the last, and saves the index so a later start
                // resumes here.
                questionIndex = (questionIndex + 1) % questionCount;
                SpUtil.put("dati_question_index", questionIndex);
                showQuestion();
                break;
            case 1:
                refreshTili();
                break;
            case 2:
                timeLeft--;
                // At 0 the label reads "超时" and no further tick is scheduled.
                mTimeTv.setText(timeLeft > 0 ? timeLeft + "s" : "超时");
                if (timeLeft > 0) {
                    handler.sendEmptyMessageDelayed(2, 1000);
                }
                break;
            case 5:
                tiliRemainTime -= 1000;
                mTiliTime.setText(tiliRemainTime > 0 ? formatTime(tiliRemainTime) : "");
                if (tiliRemainTime > 0) {
                    // Chains itself once a second until the countdown reaches 0; refreshTili
                    // restarts it.
                    handler.sendEmptyMessageDelayed(5, 1000);
                }
                break;
        }
        return true;
    }

    public void showQuestion() {
        Question q = questions.get(questionIndex);
        mQuestionTip.setVisibility(View.VISIBLE);
        mQuestion.setText(q.title);
        mTip.setText("第" + (questionIndex + 1) + "题");
        // Re-enables taps and clears both colour marks left by the previous answer.
        adapter.setAnswerEnabled(true);
        adapter.setSelection(-1, -1);
        adapter.setAnswers(q.answers);
        adapter.notifyDataSetChanged();
        timeLeft = TIME_LIMIT;
        mTimeTv.setText(timeLeft + "s");
        // Removes any pending tick first, so only one chain of message 2 runs; otherwise the time
        // would drop two seconds per second.
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, 1000);
    }

    @Override
    public void onAnswer(int position) {
        // With no stamina the tap is refused; the question stays open and its countdown keeps
        // running.
        if (SpUtil.get("tili", GameConfig.tiliMax) <= 0) {
            ToastUtil.show("体力不足，请等体力恢复后再来答题");
            return;
        }
        Question q = questions.get(questionIndex);
        // Stopping the tick freezes timeLeft at the answer time for shouldShowXianshiAnswer.
        handler.removeMessages(2);
        // Blocks a second tap until showQuestion enables answers again.
        adapter.setAnswerEnabled(false);
        adapter.setSelection(position, q.right);
        adapter.notifyDataSetChanged();
        // Only the wrong branch posts the next question here; the right branch relies on the
        // animation listener.
        if (position == q.right) {
            rightCount++;
            // the task list reads this count
            SpUtil.put("dati_correct_num", SpUtil.get("dati_correct_num", 0) + 1);
            onRightAnswer();
        } else {
            ToastUtil.show("回答错误，体力-1");
            int tili = SpUtil.get("tili", GameConfig.tiliMax);
            SpUtil.put("tili", tili - 1);
            // the recovery clock starts with the first point spent from full stamina
            if (tili >= GameConfig.tiliMax || SpUtil.get("tili_time", 0L) == 0L) {
                SpUtil.put("tili_time", System.currentTimeMillis());
            }
            refreshTili();
            // One second of delay lets the wrong and right colours show before the next question.
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    public void onRightAnswer() {
        mCoinAnim.setVisibility(View.VISIBLE);
        mCoinAnim.playAnimation();
    }

    // Adds the points recovered since tili_time, then counts down to the next one
    public void refreshTili() {
        int tili = SpUtil.get("tili", GameConfig.tiliMax);
        long tiliTime = SpUtil.get("tili_time", 0L);
        // With the default 5 minutes this is 300000 ms; the L suffix makes the last multiplication
        // a long one.
        long period = tiliRecoverMinutes * 60 * 1000L;
        handler.removeMessages(1);
        // Old timers are cleared before rescheduling, so repeated calls never stack duplicate 1 or
        // 5 messages.
        handler.removeMessages(5);
        if (tiliTime > 0 && tili < GameConfig.tiliMax) {
            // Example: period 300000, clock set 700000 ms ago, tili 2 gives num 2 and tili 4. The
            // clock moves ahead 600000, keeping the 100000 ms already earned toward the next
            // point.
            int num = (int) ((System.currentTimeMillis() - tiliTime) / period);
            tili = Math.min(GameConfig.tiliMax, tili + num);
            // Reaching the maximum clears the clock to 0; otherwise it advances by whole periods
            // only.
            tiliTime = tili == GameConfig.tiliMax ? 0L : tiliTime + num * period;
            SpUtil.put("tili", tili);
            SpUtil.put("tili_time", tiliTime);
        }
        mTili.setText(tili + "/" + GameConfig.tiliMax);
        if (tiliTime > 0 && tili < GameConfig.tiliMax) {
            // Positive after the catch-up above, because the time since the advanced clock is less
            // than one period.
            tiliRemainTime = period - (System.currentTimeMillis() - tiliTime);
            mTiliTime.setText(formatTime(tiliRemainTime));
            // Message 1 calls this method again at the due time, which adds the point and
            // schedules the next.
            handler.sendEmptyMessageDelayed(1, tiliRemainTime);
            handler.sendEmptyMessageDelayed(5, 1000);
        } else {
            // At full stamina, or with no clock set, there is no countdown.
            mTiliTime.setText("");
        }
    }

    public void refreshLevel() {
        float jingyan = SpUtil.get("jingyan", 0f);
        float need = SpUtil.get("jingyan_level", 100f);
        mLevel.setText("Lv." + SpUtil.get("level", 1));
        mJingyan.setText(AppUtil.formatNumber(jingyan) + "/" + AppUtil.formatNumber(need));
        // Percent of the threshold, truncated: 45 of 100 gives 45.
        mProgressbar.setProgress((int) (jingyan * 100 / need));
    }

    // mm:ss
    public String formatTime(long millis) {
        long seconds = millis / 1000;
        // Example: 125000 ms is 125 s, shown as "02:05". Locale.US keeps the digits ASCII.
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
