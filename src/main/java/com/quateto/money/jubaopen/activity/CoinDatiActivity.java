package com.quateto.money.jubaopen.activity;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import app.ads.unit.AdUnitManager;
import app.dati.callbacks.CoinDatiHandler;
import app.dati.callbacks.CoinDoubleRewardCallback;
import app.dati.callbacks.CoinReceiveCallback;
import app.dati.callbacks.CoinReceiveRefreshCallback;
import app.data.bean.AwardResponse;
import app.net.ApiCallback;
import app.net.ApiService;
import app.util.AdHelper;
import core.dati.app.base.AppConfig;
import core.dati.app.base.util.GameConfig;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.adapter.AnswerAdapter;
import com.quateto.money.jubaopen.bean.Question;
import com.quateto.money.jubaopen.view.dialog.CoinResultDialog;

import java.util.Collections;
import java.util.List;

/**
 * Coin quiz (the home red packet): a packet of questions on the quiz screen, without a time limit.
 * CoinDatiHandler steps through the packet and shows CoinResultDialog at its end.
 */
public class CoinDatiActivity extends DatiActivity {

    public static void incrementQuestionIndex(CoinDatiActivity activity) {
        activity.questionIndex++;
    }

    public static int getQuestionIndex(CoinDatiActivity activity) {
        return activity.questionIndex;
    }

    public static List<Question> getQuestions(CoinDatiActivity activity) {
        return activity.questions;
    }

    public static int getQuestionCount(CoinDatiActivity activity) {
        return activity.questionCount;
    }

    public static int getRightCount(CoinDatiActivity activity) {
        return activity.rightCount;
    }

    public static AnswerAdapter getAnswerAdapter(CoinDatiActivity activity) {
        return activity.adapter;
    }

    public static int getTiliRecoverMinutes(CoinDatiActivity activity) {
        return activity.tiliRecoverMinutes;
    }

    public static void setTiliRemainTime(CoinDatiActivity activity, long time) {
        activity.tiliRemainTime = time;
    }

    public static long getTiliRemainTime(CoinDatiActivity activity) {
        return activity.tiliRemainTime;
    }

    public static String formatTime(CoinDatiActivity activity, long time) {
        return activity.formatTime(time);
    }

    // The recharge video buys one more packet; it starts behind the video
    public static void onRechargeStart(CoinDatiActivity activity) {
        activity.resetPacket();
        activity.handler.sendEmptyMessage(0);
    }

    // Claims a packet's reward. With packets left today the next one starts when the claim is
    // answered (doubled when the double award is on); on the last one the screen closes.
    public static void rewardCoin(CoinDatiActivity activity, int amount, String taskKey, CoinResultDialog dialog) {
        int left = SpUtil.get("coin_chong_num", GameConfig.coinDailyNum);
        ApiCallback<AwardResponse> callback;
        if (left <= 0) {
            callback = new CoinReceiveCallback(activity, dialog);
        } else {
            SpUtil.put("coin_chong_num", left - 1);
            activity.resetPacket();
            callback = AppConfig.isDoubleAwardEnabled() ? new CoinDoubleRewardCallback(activity, taskKey, dialog)
                    : new CoinReceiveRefreshCallback(activity, dialog);
        }
        ApiService.showRewardDialog(activity, taskKey, amount, 0, "答题红包", callback);
    }

    public static ViewGroup getAdContainer(CoinDatiActivity activity) {
        return activity.findViewById(R.id.bottom_ad_container);
    }

    @Override
    public Handler createHandler() {
        return new CoinDatiHandler(this);
    }

    @Override
    public void start() {
        // the first packet is one of the day's packets too
        SpUtil.put("coin_chong_num", SpUtil.get("coin_chong_num", GameConfig.coinDailyNum) - 1);
        mTimeLayout.setVisibility(View.GONE);
        mActLayout.setVisibility(View.GONE);
        // the recharge and the result reward play this video
        AdHelper.loadRewardedVideo(this, AdUnitManager.adUnit.getCoinRechargeVideoId());
        resetPacket();
        handler.sendEmptyMessage(0);
    }

    // A new packet of the shuffled questions; message 0 shows its first question
    public void resetPacket() {
        questionIndex = -1;
        rightCount = 0;
        Collections.shuffle(questions);
    }

    @Override
    public void onRightAnswer() {
        handler.sendEmptyMessageDelayed(0, 1000);
    }
}
