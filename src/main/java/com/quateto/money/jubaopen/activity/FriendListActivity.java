/*
 * Lists the user's friends. onCreate binds the views, starts the friend-list request with a
 * FriendListCallback, and then puts a LinearLayoutManager and a new FriendListAdapter on the
 * RecyclerView. The callback reaches the adapter through getAdapter. onViewClicked finishes the
 * activity, and onGotoInviteClicked shares the user's invite code.
 */
package com.quateto.money.jubaopen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.dati.callbacks.FriendListCallback;
import app.net.ApiService;
import core.dati.app.base.user.data.model.UserInfo;
import core.dati.app.base.user.data.model.UserManager;
import core.dati.app.base.util.ShareUtil;

import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.adapter.FriendListAdapter;

public class FriendListActivity extends _BaseActivity {

    public FriendListAdapter adapter;

    public TextView countTv;

    public TextView coinTotalTv;

    public ConstraintLayout friendListHeadLayout;

    public RecyclerView recyclerView;

    // Accessor used by the list callback
    public static FriendListAdapter getAdapter(FriendListActivity activity) {
        return activity.adapter;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FriendListActivity.class);
        context.startActivity(intent);
    }

    public final void requestData() {
        // Passes this activity, true and a null argument; the results go to FriendListCallback and
        // are not returned here.
        ApiService.loadFriendList(FriendListActivity.this, true, null, new FriendListCallback(this));
    }

    public final void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(FriendListActivity.this));
        adapter = new FriendListAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_friend_layout);
        ButterKnife.bind(this);

        // The request starts before the adapter is created, so the adapter field stays null until
        // initRecyclerView runs on the next line.
        requestData();
        initRecyclerView();
    }

    public void onViewClicked() {
        finish();
    }

    public void onGotoInviteClicked() {
        UserInfo userInfo = UserManager.getUserInfo();
        // With no user info the click does nothing.
        if (userInfo == null) {
            return;
        }
        ShareUtil.share(this, userInfo.inviteCode);
    }
}
