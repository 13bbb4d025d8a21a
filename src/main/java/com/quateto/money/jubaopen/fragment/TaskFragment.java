package com.quateto.money.jubaopen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ads.unit.AdUnitManager;
import app.data.bean.AwardResponse;
import app.money.callback.AwardDialogListener;
import app.money.callback.DoubleSignInCallback;
import app.money.callback.SignInCallback;
import app.money.callback.SignInCoinCallback;
import app.money.callback.SignInDoubleVideoListener;
import app.money.callback.TaskCoinListener;
import app.money.callback.TaskDismissCallback;
import app.money.callback.TimedRedPacketCallback;
import app.net.ApiCallback;
import app.net.ApiService;
import app.util.AdHelper;
import core.dati.app.base.util.DateUtil;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.activity.PunchActivity;
import com.quateto.money.jubaopen.activity.ScratchCardListActivity;
import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;
import com.quateto.money.jubaopen.view.dialog.TimedRedpacketDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The earn tab: the coin count, the daily sign-in with its double, the timed red packet, the
 * entries of the punch-in records and the scratch cards, and the new-user task list.
 */
public class TaskFragment extends _BaseFragment {

    // Coins of the 7 days of a sign-in streak; day 1 offers no double
    public static final int[] SIGN_IN_COINS = {10, 20, 30, 40, 50, 60, 100};
    public static final int TIMED_RED_PACKET_COINS = 50;

    public TextView coinTv;
    public TextView signInDaysTv;
    public TextView signInTv;
    public TextView signInDoubleTv;
    public TextView redPacketTv;

    public Unbinder binding;
    public long coinCount;
    public ApiService.TaskCoinNotifier coinNotifier;
    public TaskListFragment taskListFragment;

    // Coins, sign-in, red packet and the task list painted again from the ledger and the prefs
    public static void reloadTasks(TaskFragment fragment) {
        refreshSignIn(fragment);
        long left = ApiService.timedRedPacketDueAt() - System.currentTimeMillis();
        fragment.redPacketTv.setText(left > 0 ? "定时红包：" + formatLeft(left) + "后可领取" : "定时红包：可领取");
        if (fragment.taskListFragment.getView() != null) {
            TaskListFragment.refreshTaskList(fragment.taskListFragment);
        }
    }

    public static void setDoubleTask(TaskFragment fragment, int dayIndex, int amount) {
        fragment.signInDoubleTv.setText("第" + (dayIndex + 1) + "天签到奖励翻倍 +" + amount + "金币");
    }

    // The double row shows while today's sign-in still has a double task
    public static void refreshSignIn(TaskFragment fragment) {
        String last = SpUtil.get("sp_sign_in_date", "");
        boolean goesOn = today().equals(last) || yesterday().equals(last);
        setSignInDays(fragment, goesOn ? SpUtil.get("sp_sign_in_continue_days", 0) + 1 : 0);
        boolean canDouble = today().equals(last) && SpUtil.get("sp_sign_in_double_task_id", 0) != 0;
        fragment.signInDoubleTv.setVisibility(canDouble ? View.VISIBLE : View.GONE);
    }

    // The coins are painted again with the sign-in, which pays them
    public static void setSignInDays(TaskFragment fragment, int days) {
        fragment.coinNotifier.refresh();
        fragment.coinTv.setText(String.format(Locale.getDefault(), "我的金币：%d", fragment.coinCount));
        fragment.signInDaysTv.setText("已连续签到" + days + "天");
        fragment.signInTv.setText(today().equals(SpUtil.get("sp_sign_in_date", "")) ? "今日已签到" : "签到领金币");
    }

    // Grants the red packet's double with that record id once, and shows it
    public static void grantTimedAward(TaskFragment fragment, int recordId) {
        int coins = ApiService.grantTimedAward(recordId);
        if (coins > 0) {
            AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
            dialog.setCoinText("恭喜获取 %d 金币", new Object[]{coins});
            dialog.setListener(new AwardDialogListener(fragment));
            dialog.show(fragment.getActivity());
        }
    }

    // Doubles today's sign-in; its double task is used up once the double is paid
    public static void doubleSignIn(TaskFragment fragment, ApiCallback<AwardResponse> callback) {
        ApiService.doubleAward(fragment, SpUtil.get("sp_sign_in_double_task_id", 0), "签到翻倍", callback);
    }

    public static String today() {
        return DateUtil.format(DateUtil.DATE_FORMAT);
    }

    public static String yesterday() {
        return new SimpleDateFormat(DateUtil.DATE_FORMAT, Locale.CHINA).format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000L));
    }

    public static String formatLeft(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_layout, container, false);
        binding = ButterKnife.bind(this, view);
        coinNotifier = new ApiService.TaskCoinNotifier(new TaskCoinListener(this));
        taskListFragment = new TaskListFragment();
        // A task claimed in the list reloads this tab
        taskListFragment.closeListener = new TaskDismissCallback(this);
        getChildFragmentManager().beginTransaction().replace(R.id.task_list_container, taskListFragment).commit();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadTasks(this);
    }

    @Override
    public void onShow() {
        super.onShow();
        if (binding != null) {
            reloadTasks(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        binding = null;
    }

    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.sign_in_tv:
                signIn();
                break;
            case R.id.sign_in_double_tv:
                // VIPs (status 0) double at once; others watch the video first
                if (SpUtil.get("sp_sign_in_status", 2) == 0) {
                    doubleSignIn(this, new SignInCoinCallback(this));
                } else {
                    AdHelper.showRewardedVideo(getActivity(), AdUnitManager.adUnit.getDoubleCoinUnit(), new SignInDoubleVideoListener(this));
                }
                break;
            case R.id.timed_redpacket_tv:
                openTimedRedPacket();
                break;
            case R.id.punch_entry_tv:
                startActivity(new Intent(getContext(), PunchActivity.class));
                break;
            case R.id.scratch_entry_tv:
                startActivity(new Intent(getContext(), ScratchCardListActivity.class));
                break;
        }
    }

    // A streak goes on from yesterday's sign-in; otherwise, and after day 7, it starts again at day 1
    public final void signIn() {
        String last = SpUtil.get("sp_sign_in_date", "");
        int dayIndex = yesterday().equals(last) ? (SpUtil.get("sp_sign_in_continue_days", 0) + 1) % SIGN_IN_COINS.length : 0;
        int amount = SIGN_IN_COINS[dayIndex];
        if (dayIndex == 0) {
            ApiService.claimEarnTask(this, "sign_in_" + today(), amount, new SignInCallback(this, dayIndex));
        } else {
            ApiService.claimEarnTask(this, "sign_in_" + today(), amount, new DoubleSignInCallback(this, dayIndex, amount));
        }
    }

    // Before it is due the red packet shows the time left
    public final void openTimedRedPacket() {
        long left = ApiService.timedRedPacketDueAt() - System.currentTimeMillis();
        if (left > 0) {
            TimedRedpacketDialog dialog = new TimedRedpacketDialog(getContext());
            dialog.timeTv.setText(formatLeft(left) + "后可领取");
            dialog.show();
        } else {
            ApiService.openTimedRedPacket(this, TIMED_RED_PACKET_COINS, new TimedRedPacketCallback(this, TIMED_RED_PACKET_COINS));
        }
    }
}
