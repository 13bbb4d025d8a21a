/*
 * Wires the withdraw-check screen's views into a WithDrawCheckActivity. The constructor looks up
 * six text and input views by id and stores them on the target. It then attaches a click listener
 * object to five clickable views, each listener built with this binding and the target. Those five
 * views are also kept in fields here so unbind can detach their listeners later. unbind works only
 * once: it checks and clears the target reference first, so a second call throws instead of
 * clearing fields again.
 */
package com.quateto.money.jubaopen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.dati.callbacks.WithDrawSendCodeClick;
import app.dati.callbacks.WithDrawRecordClick;
import app.dati.callbacks.WithDrawNavBackClick;
import app.dati.callbacks.WithDrawWeChatCheckClick;
import app.dati.callbacks.WithDrawDoneClick;

import com.quateto.money.jubaopen.R;

public class WithDrawCheckActivity_ViewBinding implements Unbinder {
    public WithDrawCheckActivity target;

    /**
     * Kept so unbind can remove the listener. The same view is also stored on the target as
     * sendPhoneCodeBtn, the only clickable view here that is also exposed as a target field.
     */
    public View viewSendPhoneCode;

    public View viewRecord;

    public View viewBack;

    public View viewCheckWeChat;

    public View viewDone;

    @UiThread
    public WithDrawCheckActivity_ViewBinding(final WithDrawCheckActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source or the view has another
        // type, so the layout must contain every id used in this constructor.
        target.myCashText = Utils.findRequiredViewAsType(source, R.id.withdraw_check_real_money, "field 'myCashText'", TextView.class);
        target.weChatCheckStatusText = Utils.findRequiredViewAsType(source, R.id.withdraw_check_check_weChat_action, "field 'weChatCheckStatusText'", TextView.class);
        target.myNameInput = Utils.findRequiredViewAsType(source, R.id.withdraw_check_name_input, "field 'myNameInput'", EditText.class);
        target.myIdNumberInput = Utils.findRequiredViewAsType(source, R.id.withdraw_check_idcard_input, "field 'myIdNumberInput'", EditText.class);
        target.myPhoneInput = Utils.findRequiredViewAsType(source, R.id.withdraw_check_phone_input, "field 'myPhoneInput'", EditText.class);
        target.myPhoneCodeInput = Utils.findRequiredViewAsType(source, R.id.withdraw_check_phone_code_input, "field 'myPhoneCodeInput'", EditText.class);
        // The send-code view is fetched once as a plain View and then cast for the field, so the
        // target field and the listener share one instance.
        view = Utils.findRequiredView(source, R.id.withdraw_check_send_phone_code_btn, "field 'sendPhoneCodeBtn' and method 'onSendPhoneCodeAction'");
        target.sendPhoneCodeBtn = Utils.castView(view, R.id.withdraw_check_send_phone_code_btn, "field 'sendPhoneCodeBtn'", TextView.class);
        viewSendPhoneCode = view;
        view.setOnClickListener(new WithDrawSendCodeClick(this, target));
        view = Utils.findRequiredView(source, R.id.withdraw_check_record_rl, "method 'onWithDrawRecordAction'");
        viewRecord = view;
        view.setOnClickListener(new WithDrawRecordClick(this, target));
        view = Utils.findRequiredView(source, R.id.back, "method 'onNavBackAction'");
        viewBack = view;
        view.setOnClickListener(new WithDrawNavBackClick(this, target));
        view = Utils.findRequiredView(source, R.id.withdraw_check_check_weChat_action_layout, "method 'onCheckWeChatAction'");
        viewCheckWeChat = view;
        view.setOnClickListener(new WithDrawWeChatCheckClick(this, target));
        view = Utils.findRequiredView(source, R.id.withdraw_check_done_btn, "method 'onDoneAction'");
        viewDone = view;
        view.setOnClickListener(new WithDrawDoneClick(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawCheckActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myCashText = null;
        target.weChatCheckStatusText = null;
        target.myNameInput = null;
        target.myIdNumberInput = null;
        target.myPhoneInput = null;
        target.myPhoneCodeInput = null;
        target.sendPhoneCodeBtn = null;

        // Listeners are cleared before the references are dropped, so the views stop holding
        // listener objects that were built with this binding and the target.
        viewSendPhoneCode.setOnClickListener(null);
        viewSendPhoneCode = null;
        viewRecord.setOnClickListener(null);
        viewRecord = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCheckWeChat.setOnClickListener(null);
        viewCheckWeChat = null;
        viewDone.setOnClickListener(null);
        viewDone = null;
    }
}
