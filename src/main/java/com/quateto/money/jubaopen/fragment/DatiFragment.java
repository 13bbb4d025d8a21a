/*
 * Runs the quiz home screen: stamina with a recovery countdown, level and experience, coin
 * balance, today's remaining red-package count, and the entries to the quiz, the red-package
 * dialog and the lottery. onCreateView binds the views and then calls initHomeViews, which reads
 * remote and A/B config, resets the daily counter, shows the daily-award and welfare dialogs, and
 * preloads ads. updateTiliCountdown works out recovered stamina from the stored "tili_time" stamp
 * and posts tick and finish messages to handler, a TiliTimerHandler built with this fragment.
 * onPause and onHide clear those messages, and onResume and onShow recompute them from the stored
 * stamp. The static methods forward to the instance's fields and methods for code that holds only
 * the fragment.
 */
package com.quateto.money.jubaopen.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import core.dati.app.base.AppConfig;
import app.net.ApiService;
import app.money.callback.AdChanceCallback;
import app.money.callback.ChanceDialogListener;
import core.dati.app.base.callback.CoinDialogListener;
import app.money.callback.CoinUpdateListener;
import app.money.callback.DailyAwardListener;
import app.money.callback.EnergyDialogListener;
import app.money.callback.LotteryChanceCallback;
import app.money.callback.MoneyActDialogListener;
import app.money.callback.TaskRewardCallback;
import app.money.callback.TiliTimerHandler;
import app.money.callback.UserGetMoneyCallback;
import app.money.callback.UserLevelCallback;
import app.ads.unit.AdUnitManager;
import app.dati.money.core.stat.EventTracker;
import core.dati.app.base.user.data.model.UserInfo;
import core.dati.app.base.user.data.model.UserManager;
import app.util.AdHelper;
import core.dati.app.base.util.AppUtil;
import core.dati.app.base.util.DateUtil;
import core.dati.app.base.util.GameConfig;
import core.dati.app.base.util.SpUtil;
import app.util.ToastUtil;
import core.dati.app.base.widget.dialog.WelfareDialog;

import com.bytedance.applog.AppLog;
import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.activity.DatiActivity;
import com.quateto.money.jubaopen.view.dialog.CoinActDialog;
import com.quateto.money.jubaopen.view.dialog.DailyAwardDialog;
import com.quateto.money.jubaopen.view.dialog.EnergyDialog;
import com.quateto.money.jubaopen.view.dialog.MoneyActDialog;
import com.quateto.money.jubaopen.view.dialog.MoneyChanceDialog;
import com.tencent.stat.StatConfig;
import com.walkfun.cloudmatch.CloudMatch;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DatiFragment extends _BaseFragment implements View.OnClickListener {

    public TextView mTiliTime;
    public RelativeLayout mTiliLayout;
    public TextView mTili;
    public ProgressBar mProgressbar;
    public TextView mJingyan;
    public TextView mLevel;
    public TextView mStart;
    public TextView mCoin;
    public LinearLayout mRedPackageLayout;
    public ImageView mRedPackageTip;
    public TextView mRedNumTv;
    public ImageView mXjdcjImg;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView. After that the bound
     * view fields are null.
     */
    public Unbinder binding;
    /**
     * Minutes needed to recover one stamina point, read in initHomeViews with a default of 5.
     * updateTiliCountdown divides by it, so it must be positive.
     */
    public int tiliRecoverMinutes;

    /**
     * These static helpers take the fragment explicitly and forward to its members.
     */
    public static void triggerDailyAward(DatiFragment fragment) {
        fragment.showDailyAward();
    }

    public static int getTiliRecoverMinutes(DatiFragment fragment) {
        return fragment.tiliRecoverMinutes;
    }

    public static Handler getHandler(DatiFragment fragment) {
        return fragment.handler;
    }

    public static long getTiliCountdown(DatiFragment fragment) {
        return fragment.tiliCountdown;
    }

    public static void invokeCheckLotteryChance(DatiFragment fragment) {
        fragment.checkLotteryChance();
    }

    public static void invokeCheckLotteryAdChance(DatiFragment fragment) {
        fragment.checkLotteryAdChance();
    }

    public static void invokeRefreshLevel(DatiFragment fragment) {
        fragment.refreshLevel();
    }

    /**
     * Returns the value it stored, so a caller can assign and use the countdown in one expression.
     */
    public static long setTiliCountdown(DatiFragment fragment, long tiliCountdown) {
        fragment.tiliCountdown = tiliCountdown;
        return tiliCountdown;
    }

    public static String formatTiliCountdown(DatiFragment fragment, long tiliCountdown) {
        return fragment.formatCountdown(tiliCountdown);
    }

    @Override
    public void onClick(View v) {
        // Routes taps from the four views that initHomeViews registers this listener on.
        switch (v.getId()) {
            case R.id.start:
                EventTracker.getInstance().trackEvent("start_dati");
                // The flag stays true until the level has been fetched (see refreshLevel). Until
                // then, starting shows a login-failure toast.
                if (!SpUtil.get("is_first_get_level", true)) {
                    // A missing stamina value counts as full, so a fresh install can start. At
                    // zero the energy dialog opens instead of the quiz.
                    if (SpUtil.get("tili", GameConfig.tiliMax) > 0) {
                        startActivity(new Intent(getContext(), DatiActivity.class));
                    } else {
                        EnergyDialog energyDialog = new EnergyDialog(getContext());
                        energyDialog.show();
                        energyDialog.setListener(new EnergyDialogListener(this, energyDialog));
                    }
                } else {
                    ToastUtil.show("用户登录失败");
                }
                break;
            // This click is only registered when the version/channel cloud switch is "true".
            case R.id.tili_ll:
                EventTracker.getInstance().trackEvent("click_tili");
                EnergyDialog energyDialog = new EnergyDialog(getContext());
                energyDialog.show();
                energyDialog.setListener(new EnergyDialogListener(this, energyDialog));
                break;
            case R.id.red_package_layout:
                EventTracker.getInstance().trackEvent("home_red_package_click");
                CoinActDialog coinActDialog = new CoinActDialog(getContext());
                coinActDialog.show();
                // The dialog can't be dismissed with back or an outside tap, so it closes only
                // through its own controls.
                coinActDialog.setCancelable(false);
                coinActDialog.setListener(new CoinDialogListener(this, coinActDialog));
                break;
            case R.id.xjdcj:
                EventTracker.getInstance().trackEvent("home_lottery_click");
                // A stored lottery count above zero opens the lottery dialog directly. Otherwise
                // the chance dialog is offered so the user can earn one.
                if (SpUtil.get("money_own_lottery_time", 0) > 0) {
                    MoneyActDialog moneyActDialog = new MoneyActDialog(getContext());
                    moneyActDialog.show();
                    moneyActDialog.setListener(new MoneyActDialogListener(this, moneyActDialog));
                } else {
                    MoneyChanceDialog chanceDialog = new MoneyChanceDialog(getContext());
                    chanceDialog.show();
                    chanceDialog.setListener(new ChanceDialogListener(this, chanceDialog));
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_dati_layout,
                container, false);
        binding = ButterKnife.bind(this, view);
        // Must run after bind, because initHomeViews writes to the bound view fields.
        initHomeViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops both the pending tick and the pending finish message, so no countdown work runs
        // while paused. onResume rebuilds it from the stored stamp.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recompute recovery first, so the stamina text below already includes the points
        // recovered while away.
        updateTiliCountdown();
        mTili.setText(SpUtil.get("tili", GameConfig.tiliMax) + "/" + GameConfig.tiliMax);
        refreshLevel();
        int coinChongNum = SpUtil.get("coin_chong_num", GameConfig.coinDailyNum);
        // The tip stays only while today's count is untouched. Any used chance makes the stored
        // value differ from the daily maximum.
        if (coinChongNum != GameConfig.coinDailyNum) {
            mRedPackageTip.setVisibility(View.GONE);
        }
        mRedNumTv.setText(coinChongNum + "/" + GameConfig.coinDailyNum);
        UserInfo user = UserManager.get();
        if (user != null) {
            mCoin.setText(String.format(Locale.getDefault(), "%d", user.coin));
        }
    }

    public final void initHomeViews() {
        // Overwrites the shared GameConfig maximum from A/B config, keeping the current value as
        // the default. Everything reading tiliMax afterwards sees the new limit.
        GameConfig.tiliMax = AppLog.getAbConfig("default_tili", GameConfig.tiliMax);
        int tili = SpUtil.get("tili", GameConfig.tiliMax);
        // Clamps stored stamina when the configured maximum dropped, e.g. a stored 8 with a new
        // max of 5 becomes 5.
        if (tili > GameConfig.tiliMax) {
            SpUtil.put("tili", GameConfig.tiliMax);
        }
        // Integer.parseInt throws NumberFormatException if the config value isn't a number.
        tiliRecoverMinutes = Integer.parseInt(StatConfig.getCustomProperty("time_huifu_tili", "5"));
        GameConfig.coinDailyNum = Integer.parseInt(StatConfig.getCustomProperty("coin_dati_day_num", "10"));

        // The default is "true", so the red-package entry stays hidden unless config turns it on.
        // The lottery icon defaults to shown.
        if ("true".equals(StatConfig.getCustomProperty("home_dati_chong_hide", "true"))) {
            mRedPackageLayout.setVisibility(View.GONE);
        }
        if ("true".equals(StatConfig.getCustomProperty("xjdcj_hide", "false"))) {
            mXjdcjImg.setVisibility(View.GONE);
        }
        int version = AppUtil.getVersionCode(getContext());
        // The key combines the version code and channel. Any value other than "true" hides both
        // entries and also leaves the stamina layout without a click listener (see below).
        String openVisible = CloudMatch.get().getCloudConfig("version_open_" + version + "_" + AppConfig.channel, "true");
        if (!"true".equals(openVisible)) {
            mRedPackageLayout.setVisibility(View.GONE);
            mXjdcjImg.setVisibility(View.GONE);
        }
        String storedDate = SpUtil.get("coin_chong_date", "");
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // On the first run, or on any stored day other than today, the daily red-package count is
        // refilled to the maximum and the day is recorded.
        if (TextUtils.isEmpty(storedDate) || !storedDate.equals(currentDate)) {
            SpUtil.put("coin_chong_num", GameConfig.coinDailyNum);
            SpUtil.put("coin_chong_date", currentDate);
        }
        // The button pulses between 80% and 120% size about its centre: 200 ms each way, reversing
        // with no end.
        ScaleAnimation animation = new ScaleAnimation(0.8f, 1.2f, 0.8f, 1.2f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(200);
        animation.setRepeatCount(Animation.INFINITE);
        mStart.startAnimation(animation);
        mStart.setOnClickListener(this);
        if ("true".equals(openVisible)) {
            mTiliLayout.setOnClickListener(this);
        }
        mRedPackageLayout.setOnClickListener(this);
        mXjdcjImg.setOnClickListener(this);
        AdHelper.preload(getContext(), AdUnitManager.adUnit.getBannerUnit());
        AdHelper.load(getContext(), AdUnitManager.adUnit.getRewardUnit());
        AdHelper.load(getContext(), AdUnitManager.adUnit.getInterstitialUnit());
        // getActivity() is attached here because this runs from onCreateView.
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "coin.ttf");
        mCoin.setTypeface(face);
        String lastOpenDate = SpUtil.get("app_open_date", "");
        String today = DateUtil.formatDate(DateUtil.DATE_PATTERN);
        // The award shows only when an earlier open date exists and is not today. The very first
        // open just records the date on the next line.
        if (!today.equals(lastOpenDate) && !TextUtils.isEmpty(lastOpenDate)) {
            DailyAwardDialog awardDialog = new DailyAwardDialog(getContext());
            awardDialog.setListener(new DailyAwardListener(this, awardDialog));
            awardDialog.show();
        }
        SpUtil.put("app_open_date", today);
        // While the welfare task value is still 0 (also its default), the welfare dialog is shown
        // and marked as shown. Otherwise the new-red-package flag is set.
        if (SpUtil.get("SP_task_user_welfare", 0) == 0) {
            SpUtil.put("new_welfare_has_show", true);
            WelfareDialog welfareDialog = new WelfareDialog(getContext());
            welfareDialog.setListener(new CoinUpdateListener(this));
            welfareDialog.show();
        } else {
            SpUtil.put("is_lingqu_newred", true);
        }
        checkLotteryChance();
        checkLotteryAdChance();
    }

    /**
     * Receives msgTiliTick and msgTiliFinish from updateTiliCountdown. Its queue is cleared
     * whenever the screen is paused or hidden.
     */
    public Handler handler = new TiliTimerHandler(this);
    public final int msgTiliFinish = 0x0001;
    public final int msgTiliTick = 0x0002;
    /**
     * Milliseconds left until the next stamina point. It is written by updateTiliCountdown and
     * setTiliCountdown.
     */
    public long tiliCountdown;

    public final void showDailyAward() {
        // The claim's result goes to TaskRewardCallback, which gets this fragment.
        ApiService.claimTaskReward(this, "daily_ling_coin", 88, 0,
                "每日奖励", new TaskRewardCallback(this));
    }

    // Formats the remaining time as mm:ss.
    public final String formatCountdown(long tiliCountdown) {
        // Milliseconds are truncated to whole seconds, e.g. 125999 ms gives 125 s, which becomes
        // "02:05".
        long seconds = tiliCountdown / 1000;


        int minutes = (int) (seconds / 60);


        int remainSeconds = (int) (seconds % 60);

        // Each branch zero-pads whichever part is a single digit. Minutes are not capped, so
        // 6000000 ms prints "100:00".
        if (minutes < 10) {
            if (remainSeconds < 10) {
                return "0" + minutes + ":" + "0" + remainSeconds;
            } else {
                return "0" + minutes + ":" + remainSeconds;
            }
        } else {
            if (remainSeconds < 10) {
                return minutes + ":" + "0" + remainSeconds;
            } else {
                return minutes + ":" + remainSeconds;
            }
        }
    }

    // Adds the stamina recovered since the last recorded time and restarts the countdown.
    public final void updateTiliCountdown() {
        // A stamp of 0 means no recovery is running. The method then does nothing and schedules no
        // timer.
        long tiliTime = SpUtil.get("tili_time", 0L);
        int tili = SpUtil.get("tili", GameConfig.tiliMax);
        if (tiliTime > 0) {
            long time = System.currentTimeMillis() - tiliTime;
            // Worked example with 5 minutes per point (300000 ms): an elapsed 730000 ms gives num
            // 2. If stamina is 3 of 10, it becomes 5, the stamp moves forward 600000 ms, and the
            // countdown is 300000 − 130000 = 170000 ("02:50").
            if (time > tiliRecoverMinutes * 60 * 1000) {
                int num = (int) (time / (tiliRecoverMinutes * 60 * 1000));
                // Reaching the maximum stores the cap and schedules nothing, leaving the stamp as
                // it was.
                if (tili + num >= GameConfig.tiliMax) {
                    SpUtil.put("tili", GameConfig.tiliMax);
                } else {
                    SpUtil.put("tili", tili + num);
                    // The stamp advances by whole periods only, so the partial period already
                    // elapsed carries into the next countdown.
                    SpUtil.put("tili_time", tiliTime + num * tiliRecoverMinutes * 60 * 1000);
                    long countdown = tiliRecoverMinutes * 60 * 1000 - time % (tiliRecoverMinutes * 60 * 1000);
                    tiliCountdown = countdown;
                    mTiliTime.setText(formatCountdown(countdown));
                    // Clearing first keeps repeated calls from queueing duplicate ticks or
                    // finishes.
                    handler.removeCallbacksAndMessages(null);
                    // The first tick comes after one second, and the finish message when the
                    // countdown runs out.
                    handler.sendEmptyMessageDelayed(msgTiliTick, 1000);
                    handler.sendEmptyMessageDelayed(msgTiliFinish, countdown);
                }
            } else {
                // An elapsed time of exactly one period takes this branch with a countdown of 0,
                // so the finish message is posted at once.
                long countdown = tiliRecoverMinutes * 60 * 1000 - time;
                tiliCountdown = countdown;
                mTiliTime.setText(formatCountdown(countdown));
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(msgTiliTick, 1000);
                handler.sendEmptyMessageDelayed(msgTiliFinish, countdown);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onHide() {
        super.onHide();
        // Same as onPause, for the show/hide hooks of _BaseFragment.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onShow() {
        super.onShow();
        // Mirrors onResume for when the fragment becomes visible through _BaseFragment's onShow.
        updateTiliCountdown();
        mTili.setText(SpUtil.get("tili", GameConfig.tiliMax) + "/" + GameConfig.tiliMax);
        refreshLevel();
        int coinChongNum = SpUtil.get("coin_chong_num", GameConfig.coinDailyNum);
        if (coinChongNum != GameConfig.coinDailyNum) {
            mRedPackageTip.setVisibility(View.GONE);
        }
        mRedNumTv.setText(coinChongNum + "/" + GameConfig.coinDailyNum);
        UserInfo user = UserManager.get();
        if (user != null) {
            mCoin.setText(String.format(Locale.getDefault(), "%d", user.coin));
        }
    }

    public final void refreshLevel() {
        // While the level has never been fetched, the server is asked and UserLevelCallback gets
        // this fragment. Otherwise the cached values are shown.
        if (SpUtil.get("is_first_get_level", true)) {
            ApiService.getInstance().request(getContext(), "user_level", new UserLevelCallback(this));
        } else {
            mLevel.setText("Lv." + SpUtil.get("level", 1));
            mJingyan.setText(AppUtil.formatNumber(SpUtil.get("jingyan", 0f)) + "/" + AppUtil.formatNumber(SpUtil.get("jingyan_level", 100f)));
            // The progress is a percentage of the level threshold, e.g. 45 of 150 experience gives
            // 30.
            mProgressbar.setProgress((int) (SpUtil.get("jingyan", 0f) * 100 / SpUtil.get("jingyan_level", 100f)));
        }
    }

    public final void checkLotteryChance() {
        // The server is queried only while the chance isn't marked used. The two requests go out
        // together, each with its own callback.
        if (!SpUtil.get("user_is_use_lottery_chance", false)) {
            ApiService.getInstance().request(getContext(), "user_is_use_lottery_chance", new LotteryChanceCallback(this));
            ApiService.getInstance().request(getContext(), "user_is_get_money", new UserGetMoneyCallback(this));
        }
    }

    public final void checkLotteryAdChance() {
        // While the ad chance is unused, the lottery ad is preloaded and the server is asked for
        // the count.
        if (!SpUtil.get("pref_user_is_use_lottery_ad_chance", false)) {
            AdHelper.load(getContext(), AdUnitManager.adUnit.getLotteryUnit());
            ApiService.getInstance().request(getContext(), "user_use_lottery_ad_chance_num", new AdChanceCallback(this));
        } else {
            // Once used, the ad is preloaded only while the stored count is under the A/B limit.
            // With the default limit of 1, a count of 0 loads it and a count of 1 doesn't.
            int limit = AppLog.getAbConfig("lottery_money_reward_num", 1);
            int num = SpUtil.get("user_use_lottery_ad_chance_num", 0);
            if (num < limit) {
                AdHelper.load(getContext(), AdUnitManager.adUnit.getLotteryUnit());
            }
        }
    }

    // The coins of the user that MainActivity fetched; before the view is made, onResume shows them
    @Override
    public void refreshUserInfo() {
        // mCoin is null before the views are bound and after unbind, so the update is skipped in
        // those windows.
        if (mCoin != null) {
            mCoin.setText(String.format(Locale.getDefault(), "%d", UserManager.get().coin));
        }
    }
}
