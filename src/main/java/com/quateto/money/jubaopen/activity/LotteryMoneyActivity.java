/*
 * Runs a cash draw over eight highlight cells. onResume picks the winning cell from draw counters
 * in SpUtil and sets targetIndex. A click with chances left starts LotteryRollHandler after 300
 * ms, and that handler reads and updates the roll state through the static accessors. With no
 * chances left, a MoneyChanceDialog opens instead. refreshCounts shows the remaining chances and
 * how many draws are left before the next fixed-prize draw.
 */
package com.quateto.money.jubaopen.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import app.ads.unit.AdUnitManager;
import app.dati.callbacks.LotteryMoneyCallback;
import app.dati.callbacks.LotteryRollHandler;
import app.dati.callbacks.MoneyChanceListener;
import core.dati.app.base.user.data.model.UserManager;
import app.net.ApiService;
import app.dati.money.core.stat.EventTracker;
import app.util.AdHelper;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.view.dialog.MoneyChanceDialog;

import java.util.Random;

public class LotteryMoneyActivity extends _BaseActivity implements View.OnClickListener {

    public TextView mGetNumTv;

    public TextView mNumTv;

    public ImageView mStartLottery;

    public ImageView[] mLotterySelects;

    public int stepIndex = 0;
    /**
     * 64 is a multiple of the eight cells, so targetIndex = 64 + prizeIndex leaves prizeIndex as
     * its remainder modulo 8. For example, prize 6 gives 70, and 70 % 8 = 6.
     */
    public int baseOffset = 8 * 8;
    public int targetIndex;
    public int prizeIndex;
    // money_used_lottery_time when onResume last picked the prize
    public int pickedForUsed = -1;

    public Handler mHandler = new LotteryRollHandler(this);

    // Static accessors used by the roll handler and callbacks
    public static void refreshCountsOf(LotteryMoneyActivity activity) {
        activity.refreshCounts();
    }

    public static int getStepIndex(LotteryMoneyActivity activity) {
        return activity.stepIndex;
    }

    /**
     * This is a post-increment: it returns the step before advancing it, so the first call returns
     * 0 and leaves 1.
     */
    public static int advanceStepIndex(LotteryMoneyActivity activity) {
        return activity.stepIndex++;
    }

    public static int getTargetIndex(LotteryMoneyActivity activity) {
        return activity.targetIndex;
    }

    public static int getPrizeIndex(LotteryMoneyActivity activity) {
        return activity.prizeIndex;
    }

    public static int getPickedPrize(LotteryMoneyActivity activity) {
        return activity.pickPrize();
    }

    public static int getBaseOffset(LotteryMoneyActivity activity) {
        return activity.baseOffset;
    }

    public static int setTargetIndex(LotteryMoneyActivity activity, int targetIndex) {
        activity.targetIndex = targetIndex;
        return targetIndex;
    }

    public static int setPrizeIndex(LotteryMoneyActivity activity, int prizeIndex) {
        activity.prizeIndex = prizeIndex;
        return prizeIndex;
    }

    public static void showPrizeDialogOf(LotteryMoneyActivity activity, int amount, String couponTitle) {
        activity.showPrizeDialog(amount, couponTitle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_money_layout);
        ButterKnife.bind(this);

        initViews();
    }

    public final void initViews() {
        Typeface face = Typeface.createFromAsset(getAssets(), "coin.ttf");
        mGetNumTv.setTypeface(face);
        mNumTv.setTypeface(face);
        mStartLottery.setOnClickListener(this);

        AdHelper.showAd(this, AdUnitManager.adUnit.getLotteryMoneyAd());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued roll messages so none is handled after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCounts();
        // A prize shown and waiting for its video keeps its cell: a new one is picked only once
        // a draw was used.
        int used = SpUtil.getInt("money_used_lottery_time", 0);
        if (used == pickedForUsed) {
            return;
        }
        pickedForUsed = used;
        // Hides the previous prize cell; on the first pick prizeIndex is still 0, so cell 0 is
        // hidden.
        mLotterySelects[prizeIndex].setVisibility(View.GONE);

        prizeIndex = pickPrize();
        targetIndex = baseOffset + prizeIndex;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.start_lottery) {
            int restChances = SpUtil.getInt("money_own_lottery_time", 0);
            if (restChances > 0) {
                EventTracker.getInstance().onEvent("lottery_money_click");
                mStartLottery.setClickable(false); //关闭点击
                stepIndex = 0;
                mLotterySelects[stepIndex].setVisibility(View.VISIBLE); //开始滚动
                // Message 0 goes to LotteryRollHandler after 300 ms. The button stays unclickable
                // until other code re-enables it.
                mHandler.sendEmptyMessageDelayed(0, 300);
            } else {
                MoneyChanceDialog moneyChanceDialog = new MoneyChanceDialog(this);
                moneyChanceDialog.show();
                moneyChanceDialog.setListener(new MoneyChanceListener(this, moneyChanceDialog));
            }
        }
    }

    public final int pickPrize() {
        int initialIndex = 0;
        // drawIndex is the 1-based number of the coming draw, i.e. used + 1. initialIndex doubles
        // as the default 0 for this read.
        int drawIndex = SpUtil.getInt("money_used_lottery_time", initialIndex) + 1;

        // Unless is_lingqu_newred is set, the new-red amount from ApiService is added to the coins
        // before the 800000 test.
        int coins = SpUtil.getBoolean("is_lingqu_newred", false)
                ? UserManager.getCoins()
                : UserManager.getCoins() + ApiService.getNewRedAmount();

        // Worked cases: with the flag set and 9 draws used, this is draw 10 and gives cell 6. With
        // the flag clear, 0 used gives cell 1, and 4 or 14 used gives cell 6. Otherwise, coins
        // below 800000 give cell 1 half the time, and every other case gives cell 0.
        if (SpUtil.getBoolean("user_is_get_money", false)) {
            if (drawIndex == 10) {
                initialIndex = 6;
            } else if (coins < 800000 && new Random().nextInt(2) != 0) {
                initialIndex = 1;
            }
        } else if (drawIndex == 1) {
            initialIndex = 1;
        } else if (drawIndex == 5 || drawIndex == 15) {
            initialIndex = 6;
        } else if (coins < 800000 && new Random().nextInt(2) != 0) {
            initialIndex = 1;
        }
        return initialIndex;
    }

    public final void refreshCounts() {
        boolean hasFirstReward = SpUtil.getBoolean("user_is_get_money", false);
        int luckCount = SpUtil.getInt("money_own_lottery_time", 0);
        mGetNumTv.setText("" + luckCount);

        int drawIndex = SpUtil.getInt("money_used_lottery_time", 0);
        if (hasFirstReward) {
            // Counts down to the draw numbers pickPrize fixes: draw 10 when user_is_get_money is
            // set, otherwise draw 5 and then draw 15. For example, with 7 used and the flag clear,
            // it shows 15 - 7 = 8.
            mNumTv.setText("" + (10 - drawIndex));
        } else if (drawIndex < 5) {
            mNumTv.setText("" + (5 - drawIndex));
        } else {
            mNumTv.setText("" + (15 - drawIndex));
        }
    }

    public final void showPrizeDialog(int amount, String couponTitle) {
        // The third amount argument is always 0 and the title is fixed; the outcome is handled by
        // LotteryMoneyCallback.
        ApiService.showRewardDialog(LotteryMoneyActivity.this, couponTitle, amount, 0, "现金大抽奖", new LotteryMoneyCallback(this));
    }
}
