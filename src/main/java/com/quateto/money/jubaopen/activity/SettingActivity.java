/*
 * Settings screen. It shows a version label and shows the account row only when the current user
 * has a WeChat account. Row clicks become tracked events plus navigation, and the two
 * onViewClicked overloads are the targets the view binding wires up.
 */
package com.quateto.money.jubaopen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import core.dati.app.base.user.data.model.UserInfo;
import core.dati.app.base.user.data.model.UserManager;
import app.dati.money.core.stat.EventTracker;
import app.util.ToastUtil;

import butterknife.ButterKnife;

import com.quateto.money.jubaopen.R;

import java.util.Locale;

public class SettingActivity extends _BaseActivity {

    public TextView settingCurrentVersion;

    public RelativeLayout settingSafeLayout;

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_setting_layout);
        ButterKnife.bind(this);
        // The version is the literal "1.0.3", not read from the installed package, so the label
        // reads "v1.0.3" until this string changes.
        settingCurrentVersion.setText(String.format(Locale.getDefault(), "v%s", "1.0.3"));
        // The account entry is only shown for a logged-in user
        UserInfo user = UserManager.getCurrentUser();
        // Both the user and its wechatAccount must be non-null. A user without a WeChat binding
        // gets the row set to GONE, so it takes no space.
        if (user != null && user.wechatAccount != null) {
            settingSafeLayout.setVisibility(View.VISIBLE);
        } else {
            settingSafeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * No-argument target for the back button; it only closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Dispatches on the clicked view's id. The default label sits mid-switch, but Java matches
     * case labels regardless of their order, so default only catches ids not listed.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_about_layout:
                EventTracker.getInstance().onEvent("about_us");
                AboutActivity.start(this);
                return;
            case R.id.setting_check_layout:
                ToastUtil.show("已经是最新版了");
                return;
            default:
                return;
            case R.id.setting_proxy_layout:
                EventTracker.getInstance().onEvent("private_policy");
                CommonWebActivity.start(this, "隐私政策", "http://www.docs.example/config/remoteconf_files/app/user_privacy.html", 1);
                return;
            // Logs "account" before opening the account screen and "account_security_click" after
            // it.
            case R.id.setting_safe_layout:
                EventTracker.getInstance().onEvent("account");
                UserInfoActivity.start(this);
                EventTracker.getInstance().onEvent("account_security_click");
                return;
            case R.id.setting_user_layout:
                EventTracker.getInstance().onEvent("user_service_policy");
                CommonWebActivity.start(this, "用户服务协议", "http://www.docs.example/config/remoteconf_files/app/user_service.html", 2);
                return;
        }
    }
}
