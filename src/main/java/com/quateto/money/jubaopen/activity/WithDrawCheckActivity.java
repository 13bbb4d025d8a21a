/*
 * Withdrawal check screen. It requires WeChat authorization, a real name, an ID card number, a
 * phone number and an SMS code before sending a withdrawal request for the task id and amount that
 * start passed in. SMS results come through SmsEventHandler, move to the UI thread and reach
 * dispatchSmsResult, which hands each to the one-shot callback stored when the request was made.
 * The WeChat code arrives as an EventBus event. The activity therefore registers with EventBus and
 * the SMS SDK in onCreate and unregisters both in onDestroy.
 */
package com.quateto.money.jubaopen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.dati.callbacks.WithdrawCheckCallback;
import app.dati.money.core.callbacks.WithdrawPhoneCodeCallback;
import app.dati.money.core.callbacks.WithdrawVerifyCallback;
import app.dati.money.core.callbacks.WithdrawWeChatAuthCallback;
import app.net.ApiService;
import app.dati.money.core.model.event.WxLoginCodeEvent;
import app.dati.money.core.stat.EventTracker;
import app.dati.money.core.util.StringUtil;
import app.dati.money.core.util.ThreadUtil;
import app.util.ToastUtil;
import app.dati.money.core.util.ValidateUtil;

import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.quateto.money.jubaopen.App;
import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

public class WithDrawCheckActivity extends _BaseActivity {

    /**
     * Read from the intent; an empty value makes onDoneAction stop with a toast.
     */
    public String taskId;
    /**
     * Whole units, truncated from the float extra by readIntentExtras.
     */
    public int amount;
    /**
     * Changed only through accessSetWeChatAuthorized. While it is false, onCheckWeChatAction
     * starts authorization and onDoneAction refuses to continue.
     */
    public boolean weChatAuthorized = false;
    public SmsEventHandler smsEventHandler = null;
    /**
     * One-shot: stored by onSendPhoneCodeAction and cleared by dispatchSmsResult after the first
     * code-request result.
     */
    public PhoneCodeCallback phoneCodeCallback;
    public WeChatCodeCallback weChatCodeCallback = null;
    /**
     * One-shot: stored by onDoneAction just before the code is submitted and cleared after the
     * first submit result.
     */
    public VerifyCallback verifyCallback;

    public TextView myCashText;

    public EditText myIdNumberInput;

    public EditText myNameInput;

    public EditText myPhoneInput;

    public EditText myPhoneCodeInput;

    public TextView sendPhoneCodeBtn;

    public TextView weChatCheckStatusText;

    /**
     * Registered with SMSSDK, whose afterEvent results are posted to the UI thread here. It holds
     * the activity through a WeakReference so registration does not keep the activity reachable,
     * and it drops a result once the activity is collected.
     */
    private static class SmsEventHandler extends EventHandler {

        public WeakReference<WithDrawCheckActivity> activityRef;

        public SmsEventHandler(WithDrawCheckActivity withDrawCheckActivity) {
            this.activityRef = new WeakReference<>(withDrawCheckActivity);
        }

        @Override // cn.smssdk.EventHandler
        public void afterEvent(final int event, final int result, final Object data) {
            super.afterEvent(event, result, data);
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    WithDrawCheckActivity activity = activityRef.get();
                    if (activity != null) {
                        WithDrawCheckActivity.accessDispatchSmsResult(activity, event, result, data);
                    }
                }
            });
        }
    }

    public static void accessSubmitWithdraw(WithDrawCheckActivity activity, Context context, String name, String idNumber, String phone) {
        activity.submitWithdraw(context, name, idNumber, phone);
    }

    public static void accessDispatchSmsResult(WithDrawCheckActivity activity, int event, int result, Object data) {
        activity.dispatchSmsResult(event, result, data);
    }

    /**
     * Returns the value it stored so the call can be used inside an expression.
     */
    public static boolean accessSetWeChatAuthorized(WithDrawCheckActivity activity, boolean authorized) {
        activity.weChatAuthorized = authorized;
        return authorized;
    }

    public final void showCashAmount() {
        // For example, amount 5 shows "￥5". It is called from onResume, so the label is set each
        // time the screen comes back.
        this.myCashText.setText(String.format("￥%d", this.amount));
    }

    // Event 2: verification code requested, event 3: verification code submitted
    public final void dispatchSmsResult(int event, final int result, final Object data) {
        if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
            HashMap hashMap = new HashMap();
            try {
                hashMap.put("result", result + "");
                EventTracker.getInstance().onEvent("withdraw_next_request_phone_code", hashMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The callback runs before the field is cleared. A later result with no new request
            // finds null, and only the tracking event is sent.
            final PhoneCodeCallback phoneCodeCallback = this.phoneCodeCallback;
            if (phoneCodeCallback != null) {
                phoneCodeCallback.onResult(event, result, data);
                this.phoneCodeCallback = null;
            }
        }
        if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
            HashMap hashMap = new HashMap();
            try {
                hashMap.put("result", result + "");
                EventTracker.getInstance().onEvent("withdraw_next_verify_phone_code", hashMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final VerifyCallback verifyCallback = this.verifyCallback;
            if (verifyCallback != null) {
                verifyCallback.onResult(event, result, data);
                this.verifyCallback = null;
            }
        }
    }

    public final void requestWeChatAuth() {
        // Without the WeChat app installed, only a toast and a tracking event happen; no
        // authorization request is sent.
        if (!App.getWxApi().isWXAppInstalled()) {
            ToastUtil.show("未检测到微信, 请下载并安装最新版微信");
            try {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("scene", "提现授权");
                EventTracker.getInstance().onEvent("wechat_not_install", hashMap);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        App.getWxApi().sendReq(req);
        // The callback goes into a static field of WXEntryActivity, so only the latest
        // authorization request's callback is kept there.
        WXEntryActivity.authCallback = new WithdrawWeChatAuthCallback(this);
    }

    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            this.taskId = intent.getStringExtra("param_key_use_withdraw_task_id");
            // The amount arrives as a float and is cast to int, dropping the fraction: 9.9 becomes
            // 9.
            this.amount = (int) intent.getFloatExtra("param_key_use_withdraw_amount", 0);
        }
    }

    public void onCheckWeChatAction() {
        if (this.weChatAuthorized) {
            return;
        }
        requestWeChatAuth();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // EventBus registration needs a @Subscribe method, here onWXLoginCodeRetrieved. It is
        // undone first thing in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(bundle);
        setContentView(R.layout.act_withdraw_check_layout);
        ButterKnife.bind(this);
        this.smsEventHandler = new SmsEventHandler(this);
        SMSSDK.registerEventHandler(this.smsEventHandler);
        readIntentExtras();
        this.myNameInput.requestFocus();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        SMSSDK.unregisterEventHandler(this.smsEventHandler);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: authorization, name,
     * ID number presence and format, task id, phone, then code. Spaces are stripped from the name
     * and the ID number ("A B" becomes "AB"), but the phone is used as typed.
     */
    public void onDoneAction() {
        if (!this.weChatAuthorized) {
            ToastUtil.show("请先去微信授权");
            return;
        }
        String name = this.myNameInput.getText().toString().replace(" ", "");
        if (StringUtil.isEmpty(name)) {
            ToastUtil.show("请输入您的实名姓名");
            return;
        }
        String idNumber = this.myIdNumberInput.getText().toString().replace(" ", "");
        if (StringUtil.isEmpty(idNumber)) {
            ToastUtil.show("请输入您的身份证号码");
            return;
        } else if (!ValidateUtil.isIdCard(idNumber)) {
            ToastUtil.show("请输入有效的身份证号码");
            return;
        } else if (StringUtil.isEmpty(this.taskId)) {
            ToastUtil.show("状态异常, 请联系客服反馈");
            return;
        } else {
            String phone = this.myPhoneInput.getText().toString();
            if (StringUtil.isEmpty(phone) || !ValidateUtil.isPhone(phone)) {
                ToastUtil.show("请输入正确的手机号");
                return;
            }
            String phoneCode = this.myPhoneCodeInput.getText().toString();
            if (StringUtil.isEmpty(phoneCode)) {
                ToastUtil.show("请输入手机验证码");
                return;
            }
            // Stored before submitting, so the SMS result arriving later through SmsEventHandler
            // finds a callback carrying the validated name, ID number and phone.
            this.verifyCallback = new WithdrawVerifyCallback(this, name, idNumber, phone);
            SMSSDK.submitVerificationCode("86", phone, phoneCode);
        }
    }

    public void onNavBackAction() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        showCashAmount();
    }

    public void onSendPhoneCodeAction(View view) {
        String phone = this.myPhoneInput.getText().toString();
        if (StringUtil.isEmpty(phone) || !ValidateUtil.isPhone(phone)) {
            ToastUtil.show("请输入正确的手机号");
            return;
        } else {
            // The clicked view goes to the callback. "86" is passed as the zone here and in the
            // submit call.
            this.phoneCodeCallback = new WithdrawPhoneCodeCallback(this, view);
            SMSSDK.getVerificationCode("86", phone);
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginCodeRetrieved(WxLoginCodeEvent event) {
        // An empty code shows a toast and leaves any pending callback in place.
        if (StringUtil.isEmpty(event.code)) {
            ToastUtil.show("未授权");
            return;
        }
        WeChatCodeCallback weChatCodeCallback = this.weChatCodeCallback;
        if (weChatCodeCallback != null) {
            weChatCodeCallback.onCodeReceived(event.code);
            this.weChatCodeCallback = null;
        }
    }

    public void onWithDrawRecordAction() {
        startActivity(new Intent(this, WithdrawRecordsActivity.class));
    }

    /**
     * Holds one pending SMS request; dispatchSmsResult passes event, result and data through
     * unchanged.
     */
    public interface PhoneCodeCallback {
        void onResult(int event, int result, Object data);
    }

    public interface VerifyCallback {
        void onResult(int event, int result, Object data);
    }

    interface WeChatCodeCallback {
        void onCodeReceived(String code);
    }

    public static void start(Context context, String taskId, float amount) {
        Intent intent = new Intent(context, WithDrawCheckActivity.class);
        intent.putExtra("param_key_use_withdraw_task_id", taskId);
        intent.putExtra("param_key_use_withdraw_amount", amount);
        context.startActivity(intent);
    }

    public final void submitWithdraw(Context context, String name, String idNumber, String phone) {
        // Sends the task id, the validated fields and a fixed description string;
        // WithdrawCheckCallback receives the result along with the caller's context.
        ApiService.getInstance().requestWithdraw(this, this.taskId, name, idNumber, phone, "无门槛红包提现", new WithdrawCheckCallback(this, context));
    }
}
