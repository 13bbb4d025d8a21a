/*
 * Butter Knife binding for the user info screen. It stores the avatar image and nickname views in
 * the activity and attaches listeners to the back button and the logout text. Those two views are
 * kept so unbind can detach them. unbind clears everything once and throws on a second call.
 */
package com.quateto.money.jubaopen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.dati.money.core.callbacks.UserInfoBackClickListener;
import app.dati.money.core.callbacks.UserInfoLoginOutClickListener;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.quateto.money.jubaopen.R;

public class UserInfoActivity_ViewBinding implements Unbinder {

    public UserInfoActivity target;

    public View backView;

    public View loginOutView;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity userInfoActivity, View view) {
        this.target = userInfoActivity;
        userInfoActivity.infoAvatarImg = Utils.findRequiredViewAsType(view, R.id.info_avatar_img, "field 'infoAvatarImg'", ImageView.class);
        userInfoActivity.infoUserNameTv = Utils.findRequiredViewAsType(view, R.id.info_user_name_tv, "field 'infoUserNameTv'", TextView.class);
        // The back view and the logout text have no activity field; they are looked up only to
        // attach listeners. The descriptions name the activity methods for the error message if an
        // id is missing.
        View back = Utils.findRequiredView(view, R.id.back, "method 'onViewClicked'");
        this.backView = back;
        back.setOnClickListener(new UserInfoBackClickListener(this, userInfoActivity));
        View loginOut = Utils.findRequiredView(view, R.id.login_out_tv, "method 'onLoginOutClicked'");
        this.loginOutView = loginOut;
        loginOut.setOnClickListener(new UserInfoLoginOutClickListener(this, userInfoActivity));
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        UserInfoActivity userInfoActivity = this.target;
        if (userInfoActivity != null) {
            this.target = null;
            userInfoActivity.infoAvatarImg = null;
            userInfoActivity.infoUserNameTv = null;
            // Listeners are removed before the references are dropped, so the views stop calling
            // into the activity.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.loginOutView.setOnClickListener(null);
            this.loginOutView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
