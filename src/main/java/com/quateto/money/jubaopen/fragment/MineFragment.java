/*
 * Shows the profile tab: avatar, nickname, coin balance with its cash value, a WeChat-binding
 * button or the invite code, and a badge with the number of new friends. onShow first draws from
 * the cached UserManager user, then asks the server for fresh info through UserInfoCallback.
 * onViewClicked routes taps by view id to activities, sharing, feedback, WeChat binding, the
 * invite dialog or copying the invite code. Reward claims go through ApiService.claimTaskReward
 * with this fragment and a callback.
 */
package com.quateto.money.jubaopen.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import c.b.b.a.b.b.a_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.net.ApiService;
import core.dati.app.base.api.WechatAuth;
import core.dati.app.base.callback.BindWechatCallback;
import core.dati.app.base.callback.InviteCodeRewardCallback;
import core.dati.app.base.callback.InviteDialogListener;
import core.dati.app.base.callback.RewardTaskCallback;
import core.dati.app.base.callback.UserInfoCallback;
import app.ads.prefs.PrefKeys;
import app.dati.money.core.stat.EventTracker;
import core.dati.app.base.user.data.model.UserInfo;
import core.dati.app.base.user.data.model.UserManager;
import core.dati.app.base.util.ShareUtil;
import core.dati.app.base.util.SpUtil;
import app.util.ToastUtil;
import core.dati.app.base.widget.dialog.InviteDialog;

import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.activity.CoinRaidersActivity;
import com.quateto.money.jubaopen.activity.CoinRecordActivity;
import com.quateto.money.jubaopen.activity.FriendListActivity;
import com.quateto.money.jubaopen.activity.QaActivity;
import com.quateto.money.jubaopen.activity.SettingActivity;
import com.quateto.money.jubaopen.activity.WithdrawActivity;

import java.util.Locale;

public class MineFragment extends _BaseFragment {

    public ImageView mainMineAvatarImg;
    public TextView mineUserNameTv;
    public TextView mineCurrentCoinTv;
    public TextView mineCurrentCashTv;
    public TextView mineBindWechatTv;
    public TextView mineInviteCodeTv;
    public TextView friendCountTv;
    public RelativeLayout inputFriendInviteLayout;
    public RelativeLayout inputInviteCodeLayout;
    /**
     * Written through setFriendCount and compared with the stored count in refreshFriendCount.
     */
    public int friendCount = 0;
    /**
     * Copied from the cached user in onShow. While it is null or empty, copyInviteCode does
     * nothing.
     */
    public String inviteCode;
    public Unbinder binding;

    public static int getFriendCount(MineFragment fragment) {
        return fragment.friendCount;
    }

    public static String getInviteCode(MineFragment fragment) {
        return fragment.inviteCode;
    }

    public static void triggerUserInfoRefresh(MineFragment fragment) {
        fragment.refreshUserInfo();
    }

    /**
     * Returns the value it stored, like the other static setters of these fragments.
     */
    public static int setFriendCount(MineFragment fragment, int friendCount) {
        fragment.friendCount = friendCount;
        return friendCount;
    }

    public static void triggerRewardTask(MineFragment fragment, String uniqueId, String encryptId, String title) {
        fragment.requestRewardTask(uniqueId, encryptId, title);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_mine_layout,
                container, false);
        // No view setup happens here. onShow fills the views each time the tab is shown.
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.coin_record_layout:
            // Both ids fall through to the coin-record screen.
            case R.id.coin_layout:
                CoinRecordActivity.start(getActivity());
                break;
            case R.id.mine_friend_list_layout:
                FriendListActivity.start(getActivity());
                break;
            case R.id.mine_coin_raiders_layout:
                CoinRaidersActivity.start(getContext());
                break;
            case R.id.withdraw_record_layout:
                WithdrawActivity.launch(getContext(), "");
                break;
            case R.id.mine_bind_wechat_tv:
                bindWechat();
                break;
            case R.id.mine_question_layout:
                startActivity(new Intent(getActivity(), QaActivity.class));
                break;
            case R.id.mine_earn_coin_layout:
                UserInfo user = UserManager.get();
                if (user != null) {
                    ShareUtil.share(getActivity(), user.inviteCode);
                }
                break;
            case R.id.mine_feedback_layout:
                UserInfo info = UserManager.get();
                // The user id is passed only when a user is cached. a_2.e() runs either way.
                if (info != null) {
                    a_2.a(info.userId);
                }
                a_2.e();
                break;
            case R.id.mine_setting_layout:
                SettingActivity.start(getContext());
                EventTracker.getInstance().trackEvent("setting_click");
                break;
            case R.id.mine_invite_friend_layout:
                showInviteDialog();
                break;
            case R.id.mine_invite_code_tv:
                copyInviteCode();
                break;
        }
    }

    public final void bindWechat() {
        WechatAuth.login(this, "mine", new BindWechatCallback(this));
    }

    public final void copyInviteCode() {
        if (TextUtils.isEmpty(inviteCode)) {
            return;
        }
        // getActivity() must be attached here, or the system-service lookup has no activity to
        // call.
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", inviteCode);
        clipboardManager.setPrimaryClip(clipData);
        // The toast reads "invite code %s copied to the clipboard".
        ToastUtil.show(String.format(Locale.getDefault(), "邀请码：%s已复制到剪切板", inviteCode));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onShow() {
        super.onShow();
        // The cached user is drawn first so the screen fills at once. The request's result arrives
        // later through UserInfoCallback.
        refreshUserInfo();
        requestUserInfo();
        UserInfo user = UserManager.get();
        // Without a cached user the binding, invite-code and friend views keep their current
        // state.
        if (user == null) {
            return;
        }
        this.inviteCode = user.inviteCode;
        // A bound WeChat account swaps the bind button for the invite code. INVISIBLE keeps the
        // code's space in the layout when unbound.
        if (user.wechatAccount != null) {
            mineBindWechatTv.setVisibility(View.GONE);
            mineInviteCodeTv.setVisibility(View.VISIBLE);
            mineInviteCodeTv.setText(String.format(Locale.getDefault(), "我的邀请码:%s", inviteCode));
        } else {
            mineBindWechatTv.setVisibility(View.VISIBLE);
            mineInviteCodeTv.setVisibility(View.INVISIBLE);
        }
        refreshFriendCount();
    }

    public final void requestUserInfo() {
        ApiService.fetchUserInfo(this, false, false, null, new UserInfoCallback(this));
    }

    public final void refreshUserInfo() {
        UserInfo user = UserManager.get();
        // The avatar loads only for a WeChat-bound user with a non-empty URL. Otherwise the image
        // keeps whatever it showed before.
        if (user != null && user.wechatAccount != null && !TextUtils.isEmpty(user.avatarUrl)) {
            // The 360 px corner radius rounds the avatar into a circle for views up to 720 px
            // wide.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(360));
            RequestBuilder<Drawable> request = Glide.with(this).load(user.avatarUrl);
            request.apply(options).into(mainMineAvatarImg);
        }
        if (user != null) {
            mineUserNameTv.setText(user.nickname);
            mineCurrentCoinTv.setText(String.format(Locale.getDefault(), "%d", user.coin));
            // Cash is coins divided by 10000, e.g. 12345 coins shows "1.23".
            float cash = user.coin / 10000.0f;
            mineCurrentCashTv.setText(String.format(Locale.getDefault(), "%.2f", cash));
        }
    }

    public final void showInviteDialog() {
        InviteDialog inviteDialog = new InviteDialog(getActivity());
        inviteDialog.setListener(new InviteDialogListener(this));
        inviteDialog.setTaskId(ApiService.getInviteTaskId());
        inviteDialog.setTaskTitle(ApiService.getInviteTaskTitle());
        inviteDialog.show();
    }

    public final void refreshFriendCount() {
        int storedCount = SpUtil.get(PrefKeys.friendCountKey, 0);
        // The badge shows only the increase over the stored count, e.g. 5 friends with 3 stored
        // shows "+2". An equal or lower count hides it.
        if (this.friendCount > storedCount) {
            friendCountTv.setVisibility(View.VISIBLE);
            friendCountTv.setText(String.format(Locale.getDefault(), "+%d", this.friendCount - storedCount));
        } else {
            friendCountTv.setVisibility(View.GONE);
        }
        // The input layout is hidden only when the stored value is exactly 2.
        if (SpUtil.get(PrefKeys.invitedCodeKey, 0) == 2) {
            inputFriendInviteLayout.setVisibility(View.GONE);
        } else {
            inputFriendInviteLayout.setVisibility(View.VISIBLE);
        }
    }

    public void showInviteCodeReward() {
        // The task id comes from ApiService, and the result is handled by
        // InviteCodeRewardCallback.
        ApiService.claimTaskReward(this, "new_user_invite_task", ApiService.getInviteTaskId(), 0,
                "输入邀请码奖励", new InviteCodeRewardCallback(this));
    }

    public final void requestRewardTask(String uniqueId, String encryptId, String title) {
        // Passes the caller's id, encrypted id and title through, with RewardTaskCallback handling
        // the result.
        ApiService.claimTaskReward(this, uniqueId, encryptId, 2,
                title, new RewardTaskCallback(this));
    }

}
