/*
 * Runs the new-user task list. onCreateView finds six rows, makes this fragment the click listener
 * of each, creates the two video listeners and paints the rows once through refreshTaskList. Row
 * texts come from prefs counters and from whether ApiService.wechatOpenId is set. The three try
 * rows claim an earn task of NEW_USER_TASK_COINS, each with its own callback. The quiz and upgrade
 * rows play rewarded videos to the kept listeners, and the WeChat row starts a login.
 * onTaskClaimed repaints the rows and then tells closeListener.
 */
package com.quateto.money.jubaopen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.unit.AdUnitManager;
import app.money.callback.LotteryTaskCallback;
import app.money.callback.TaskClaimCallback;
import app.money.callback.TaskCoinAwardCallback;
import app.money.callback.IdiomTaskCallback;
import app.money.callback.TaskVideoAdListener;
import app.money.callback.TaskWechatBindListener;
import app.money.callback.TurnTableTaskCallback;
import app.money.callback.UpgradeVideoAdListener;
import app.net.ApiService;
import app.util.AdHelper;
import core.dati.app.base.api.WechatAuth;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.R;

/**
 * The new-user task list inside the earn tab: try the lottery, the turntable and idioms once for
 * coins, the staged quiz and upgrade tasks (a video, then 888 coins), and binding WeChat.
 */
public class TaskListFragment extends _BaseFragment implements View.OnClickListener {

    /**
     * Shown in each try row's text and sent as the amount of that row's claim.
     */
    public static final int NEW_USER_TASK_COINS = 300;

    /**
     * The six row fields stay null until onCreateView, so refreshTaskList must not run before the
     * view exists.
     */
    public TextView lotteryTv;
    public TextView turnTableTv;
    public TextView idiomTv;
    public TextView quizTv;
    public TextView upgradeTv;
    public TextView bindWechatTv;

    /**
     * Set by the parent tab and may be null, so onTaskClaimed checks it before use.
     */
    public ApiService.TaskCloseListener closeListener;
    /**
     * Kept in fields so every tap reuses one listener instance, and the getters below return that
     * same instance.
     */
    public TaskVideoAdListener quizVideoListener;
    public UpgradeVideoAdListener upgradeVideoListener;

    public static void refreshTaskList(TaskListFragment fragment) {
        fragment.lotteryTv.setText(newUserTaskText("体验抽奖", "sp_task_user_lottery"));
        fragment.turnTableTv.setText(newUserTaskText("体验大转盘", "sp_task_user_turn_table"));
        fragment.idiomTv.setText(newUserTaskText("体验成语", "sp_task_user_cahngyu"));
        // The "/5" limit is fixed text; only the claimed count comes from prefs.
        fragment.quizTv.setText("答题任务 已领" + SpUtil.getInt("dati_renwu_finish_num", 0) + "/5  看视频领888金币");
        fragment.upgradeTv.setText("升级任务 已领" + SpUtil.getInt("upgrade_renwu_finish_num", 0) + "/5  看视频领888金币");
        // A null open id is taken as not yet bound.
        fragment.bindWechatTv.setText(ApiService.wechatOpenId == null ? "绑定微信  去绑定" : "绑定微信  已完成");
    }

    /**
     * Status 2 means done. Any other value, including the default 0, gives for example "title
     * +300金币".
     */
    public static String newUserTaskText(String title, String key) {
        return title + (SpUtil.getInt(key, 0) == 2 ? "  已完成" : "  +" + NEW_USER_TASK_COINS + "金币");
    }

    public static void requestDoubleAward(TaskListFragment fragment, String taskKey, int recordId, String title) {
        // The double request carries only the record id and title; its result goes to a
        // TaskCoinAwardCallback holding this fragment.
        ApiService.doubleAward(fragment, recordId, title, new TaskCoinAwardCallback(fragment));
    }

    public static int getQuizTaskIndex(TaskListFragment fragment) {
        // Fixed positions of the quiz and upgrade rows: index 3 and index 4 in the row order used
        // in onCreateView.
        return 3;
    }

    public static int getUpgradeTaskIndex(TaskListFragment fragment) {
        return 4;
    }

    public static void onTaskClaimed(TaskListFragment fragment) {
        // The rows are repainted before the parent is told, so they are current when it reloads.
        refreshTaskList(fragment);
        if (fragment.closeListener != null) {
            fragment.closeListener.onTaskClosed();
        }
    }

    public static TaskVideoAdListener getQuizVideoListener(TaskListFragment fragment) {
        return fragment.quizVideoListener;
    }

    public static UpgradeVideoAdListener getUpgradeVideoListener(TaskListFragment fragment) {
        return fragment.upgradeVideoListener;
    }

    public static void claimTaskAward(TaskListFragment fragment, int amount, String taskKey, int index) {
        // The index is passed to the callback, which gets the row position along with the claim
        // result.
        ApiService.claimTaskReward(fragment, taskKey, amount, 0, "新人任务奖励", new TaskClaimCallback(fragment, index));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_list_layout, container, false);
        lotteryTv = view.findViewById(R.id.lottery_task_tv);
        turnTableTv = view.findViewById(R.id.turntable_task_tv);
        idiomTv = view.findViewById(R.id.idiom_task_tv);
        quizTv = view.findViewById(R.id.quiz_task_tv);
        upgradeTv = view.findViewById(R.id.upgrade_task_tv);
        bindWechatTv = view.findViewById(R.id.bind_wechat_task_tv);
        // All six rows share this listener, and onClick tells them apart by id.
        for (View row : new View[]{lotteryTv, turnTableTv, idiomTv, quizTv, upgradeTv, bindWechatTv}) {
            row.setOnClickListener(this);
        }
        quizVideoListener = new TaskVideoAdListener(this);
        upgradeVideoListener = new UpgradeVideoAdListener(this);
        // Painted at once so the rows never show the layout's default text.
        refreshTaskList(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lottery_task_tv:
                ApiService.claimEarnTask(this, "new_user_lottery_task", NEW_USER_TASK_COINS, new LotteryTaskCallback(this));
                break;
            case R.id.turntable_task_tv:
                ApiService.claimEarnTask(this, "new_user_turn_table_task", NEW_USER_TASK_COINS, new TurnTableTaskCallback(this));
                break;
            case R.id.idiom_task_tv:
                ApiService.claimEarnTask(this, "new_user_cahngyu_task", NEW_USER_TASK_COINS, new IdiomTaskCallback(this));
                break;
            case R.id.quiz_task_tv:
                // Both video rows need AdUnitManager.adUnit to be set, or getting the unit fails.
                AdHelper.showRewardedVideo(getActivity(), AdUnitManager.adUnit.getQuizTaskVideoUnit(), quizVideoListener);
                break;
            case R.id.upgrade_task_tv:
                AdHelper.showRewardedVideo(getActivity(), AdUnitManager.adUnit.getUpgradeTaskVideoUnit(), upgradeVideoListener);
                break;
            case R.id.bind_wechat_task_tv:
                WechatAuth.login(this, "任务", new TaskWechatBindListener(this));
                break;
        }
    }
}
