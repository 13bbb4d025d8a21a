package com.quateto.money.jubaopen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import core.dati.app.base.user.data.model.UserInfo;
import core.dati.app.base.user.data.model.UserManager;
import app.dati.money.core.stat.EventTracker;
import app.dati.money.core.view.dialog.LogoutDialog;
import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

import com.quateto.money.jubaopen.R;

public class UserInfoActivity extends _BaseActivity {

    public ImageView infoAvatarImg;

    public TextView infoUserNameTv;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }

    /**
     * Called from onResume, so returning to this screen shows the current user. The avatar loads
     * only for a logged-in user with a non-empty URL; otherwise the image is left as it was. The
     * nickname is set for any user, even without a WeChat binding.
     */
    public final void refreshUserInfo() {
        UserInfo user = UserManager.getCurrentUser();
        if (user != null && user.wechatAccount != null && !TextUtils.isEmpty(user.avatarUrl)) {
            Glide.with(this).load(user.avatarUrl).into(this.infoAvatarImg);
        }
        if (user != null) {
            this.infoUserNameTv.setText(user.nickname);
        }
    }

    public void onLoginOutClicked() {
        // The event name is kept exactly as it is spelled here.
        EventTracker.getInstance().onEvent("unsubsribe_click");
        new LogoutDialog(this).show();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_user_info_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    public void onViewClicked() {
        finish();
    }
}
