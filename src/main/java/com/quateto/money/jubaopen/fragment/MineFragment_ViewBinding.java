/*
 * ButterKnife view binding for MineFragment. The constructor writes nine looked-up views into the
 * fragment's fields, then finds twelve clickable views and gives each a listener picked by its
 * index in pairs. unbind nulls the fields and detaches every listener, and it may run only once.
 */
package com.quateto.money.jubaopen.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.money.callback.MineBannerClickListener;
import app.money.callback.MineCardClickListener;
import app.money.callback.MineIconClickListener;
import app.money.callback.MineItemClickListener;
import app.money.callback.MineMenuClickListener;
import app.money.callback.MineTabClickListener;

import com.quateto.money.jubaopen.R;

/**
 * Binds the nine profile fields and sends the twelve clickable rows to onViewClicked(View).
 */
public class MineFragment_ViewBinding implements Unbinder {
    public MineFragment target;
    /**
     * Same order as the ids array, so unbind can detach each listener.
     */
    public View[] clickViews;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        target.mainMineAvatarImg = Utils.findRequiredViewAsType(source, R.id.main_mine_avatar_img, "field 'mainMineAvatarImg'", ImageView.class);
        target.mineUserNameTv = Utils.findRequiredViewAsType(source, R.id.mine_user_name_tv, "field 'mineUserNameTv'", TextView.class);
        target.mineCurrentCoinTv = Utils.findRequiredViewAsType(source, R.id.mine_current_coin_tv, "field 'mineCurrentCoinTv'", TextView.class);
        target.mineCurrentCashTv = Utils.findRequiredViewAsType(source, R.id.mine_current_cash_tv, "field 'mineCurrentCashTv'", TextView.class);
        // This view is both a field and one of the clickable ids below, so it is looked up twice.
        target.mineBindWechatTv = Utils.findRequiredViewAsType(source, R.id.mine_bind_wechat_tv, "field 'mineBindWechatTv' and method 'onViewClicked'", TextView.class);
        target.mineInviteCodeTv = Utils.findRequiredViewAsType(source, R.id.mine_invite_code_tv, "field 'mineInviteCodeTv' and method 'onViewClicked'", TextView.class);
        target.friendCountTv = Utils.findRequiredViewAsType(source, R.id.friend_count_tv, "field 'friendCountTv'", TextView.class);
        target.inputFriendInviteLayout = Utils.findRequiredViewAsType(source, R.id.input_friend_invite_layout, "field 'inputFriendInviteLayout'", RelativeLayout.class);
        target.inputInviteCodeLayout = Utils.findRequiredViewAsType(source, R.id.input_invite_code_layout, "field 'inputInviteCodeLayout'", RelativeLayout.class);

        // Two rows share each listener class; every one calls onViewClicked(View).
        int[] ids = {R.id.coin_record_layout, R.id.coin_layout, R.id.mine_bind_wechat_tv, R.id.mine_invite_code_tv,
                R.id.mine_invite_friend_layout, R.id.mine_earn_coin_layout, R.id.mine_friend_list_layout, R.id.withdraw_record_layout,
                R.id.mine_coin_raiders_layout, R.id.mine_question_layout, R.id.mine_feedback_layout, R.id.mine_setting_layout};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
            // i / 2 pairs the ids: 0 and 1 (coin record, coin) get group 0, and 10 and 11
            // (feedback, setting) get group 5.
            clickViews[i].setOnClickListener(listener(i / 2, target));
        }
    }

    /**
     * Maps groups 0 to 4 to their own classes; 5 and anything higher fall to the default.
     */
    public final DebouncingOnClickListener listener(int group, MineFragment target) {
        switch (group) {
            case 0:
                return new MineCardClickListener(this, target);
            case 1:
                return new MineBannerClickListener(this, target);
            case 2:
                return new MineIconClickListener(this, target);
            case 3:
                return new MineItemClickListener(this, target);
            case 4:
                return new MineMenuClickListener(this, target);
            default:
                return new MineTabClickListener(this, target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // Guards against a second unbind, since the fields are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainMineAvatarImg = null;
        target.mineUserNameTv = null;
        target.mineCurrentCoinTv = null;
        target.mineCurrentCashTv = null;
        target.mineBindWechatTv = null;
        target.mineInviteCodeTv = null;
        target.friendCountTv = null;
        target.inputFriendInviteLayout = null;
        target.inputInviteCodeLayout = null;

        // Detaches the listener from each of the twelve views so none keeps the binding or the
        // fragment alive.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
