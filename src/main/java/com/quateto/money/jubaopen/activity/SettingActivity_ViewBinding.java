/*
 * Butter Knife binding for the settings screen. It fills the activity's version text and account
 * row fields and attaches a separate listener class to each of six views, each listener given this
 * binding and the activity. The clickable views are kept in fields so unbind can detach their
 * listeners. unbind clears the activity fields, removes the six listeners and drops the view
 * references, and it throws if called twice.
 */
package com.quateto.money.jubaopen.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.dati.money.core.callbacks.SettingAboutClickListener;
import app.dati.money.core.callbacks.SettingBackClickListener;
import app.dati.money.core.callbacks.SettingCheckClickListener;
import app.dati.money.core.callbacks.SettingProxyClickListener;
import app.dati.money.core.callbacks.SettingSafeClickListener;
import app.dati.money.core.callbacks.SettingUserClickListener;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.quateto.money.jubaopen.R;

public class SettingActivity_ViewBinding implements Unbinder {

    public SettingActivity target;

    public View safeLayoutView;

    public View backView;

    public View aboutLayoutView;

    public View checkLayoutView;

    public View proxyLayoutView;

    public View userLayoutView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity settingActivity, View view) {
        this.target = settingActivity;
        settingActivity.settingCurrentVersion = Utils.findRequiredViewAsType(view, R.id.setting_current_version, "field 'settingCurrentVersion'", TextView.class);
        // The account row is both a field and a click target, so it is found once as a plain View
        // and then cast. The description names both uses for the error message if the id is
        // missing.
        View safeLayout = Utils.findRequiredView(view, R.id.setting_safe_layout, "field 'settingSafeLayout' and method 'onViewClicked'");
        // castView fails if the found view is not a RelativeLayout, the type of the activity's
        // field.
        settingActivity.settingSafeLayout = Utils.castView(safeLayout, R.id.setting_safe_layout, "field 'settingSafeLayout'", RelativeLayout.class);
        this.safeLayoutView = safeLayout;
        safeLayout.setOnClickListener(new SettingSafeClickListener(this, settingActivity));
        // The back button and the rows below have no activity field; they are looked up only to
        // attach listeners.
        View back = Utils.findRequiredView(view, R.id.back, "method 'onViewClicked'");
        this.backView = back;
        back.setOnClickListener(new SettingBackClickListener(this, settingActivity));
        View aboutLayout = Utils.findRequiredView(view, R.id.setting_about_layout, "method 'onViewClicked'");
        this.aboutLayoutView = aboutLayout;
        aboutLayout.setOnClickListener(new SettingAboutClickListener(this, settingActivity));
        View checkLayout = Utils.findRequiredView(view, R.id.setting_check_layout, "method 'onViewClicked'");
        this.checkLayoutView = checkLayout;
        checkLayout.setOnClickListener(new SettingCheckClickListener(this, settingActivity));
        View proxyLayout = Utils.findRequiredView(view, R.id.setting_proxy_layout, "method 'onViewClicked'");
        this.proxyLayoutView = proxyLayout;
        proxyLayout.setOnClickListener(new SettingProxyClickListener(this, settingActivity));
        View userLayout = Utils.findRequiredView(view, R.id.setting_user_layout, "method 'onViewClicked'");
        this.userLayoutView = userLayout;
        userLayout.setOnClickListener(new SettingUserClickListener(this, settingActivity));
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SettingActivity settingActivity = this.target;
        // A null target means unbind already ran. The guard makes a second call throw instead of
        // touching the views cleared below.
        if (settingActivity != null) {
            this.target = null;
            settingActivity.settingCurrentVersion = null;
            settingActivity.settingSafeLayout = null;
            // The listener is removed before the reference is dropped, so a view that outlives
            // this binding no longer calls into the activity.
            this.safeLayoutView.setOnClickListener(null);
            this.safeLayoutView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.aboutLayoutView.setOnClickListener(null);
            this.aboutLayoutView = null;
            this.checkLayoutView.setOnClickListener(null);
            this.checkLayoutView = null;
            this.proxyLayoutView.setOnClickListener(null);
            this.proxyLayoutView = null;
            this.userLayoutView.setOnClickListener(null);
            this.userLayoutView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
