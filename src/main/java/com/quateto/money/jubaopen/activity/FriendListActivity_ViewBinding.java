/*
 * Binds FriendListActivity's count and coin-total texts, header layout and RecyclerView. It
 * attaches FriendListViewClick to the back view and FriendInviteClick to the invite text; the
 * quoted strings name onViewClicked and onGotoInviteClicked as their methods. unbind clears the
 * fields and both listeners.
 */
package com.quateto.money.jubaopen.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.dati.callbacks.FriendInviteClick;
import app.dati.callbacks.FriendListViewClick;

import com.quateto.money.jubaopen.R;

public class FriendListActivity_ViewBinding implements Unbinder {
    public FriendListActivity target;
    /**
     * Kept so unbind can remove the listener from the same view.
     */
    public View backView;
    public View inviteView;

    @UiThread
    public FriendListActivity_ViewBinding(FriendListActivity target, View source) {
        this.target = target;

        target.countTv = Utils.findRequiredViewAsType(source, R.id.friend_list_count_tv, "field 'countTv'", TextView.class);
        target.coinTotalTv = Utils.findRequiredViewAsType(source, R.id.friend_list_coin_total_tv, "field 'coinTotalTv'", TextView.class);
        target.friendListHeadLayout = Utils.findRequiredViewAsType(source, R.id.friend_list_head_layout, "field 'friendListHeadLayout'", ConstraintLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");

        // Each listener receives both this binding and the activity.
        backView.setOnClickListener(new FriendListViewClick(this, target));
        inviteView = Utils.findRequiredView(source, R.id.friend_list_goto_invite_tv, "method 'onGotoInviteClicked'");

        inviteView.setOnClickListener(new FriendInviteClick(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendListActivity target = this.target;
        // A second call throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countTv = null;
        target.coinTotalTv = null;
        target.friendListHeadLayout = null;
        target.recyclerView = null;

        // Removing the listeners means the views no longer hold the listeners, which carry the
        // binding and the activity.
        backView.setOnClickListener(null);
        backView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;
    }
}
