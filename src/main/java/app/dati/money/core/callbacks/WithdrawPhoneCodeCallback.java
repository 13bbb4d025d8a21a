/*
 * Handles the SMS SDK's reply to a code request. Any result other than RESULT_COMPLETE only shows
 * a failure toast and leaves the button untouched. On success the button is disabled for a
 * 60-second countdown and enabled again when the countdown finishes.
 */
package app.dati.money.core.callbacks;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.util.ToastUtil;

import cn.smssdk.SMSSDK;

import com.quateto.money.jubaopen.activity.WithDrawCheckActivity;

/**
 * Result of a code request: on success the send button counts down 60 s before it can resend.
 */
public class WithdrawPhoneCodeCallback implements WithDrawCheckActivity.PhoneCodeCallback {

    public final WithDrawCheckActivity activity;
    public final View button;

    public WithdrawPhoneCodeCallback(WithDrawCheckActivity activity, View button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onResult(int event, int result, Object data) {
        if (result != SMSSDK.RESULT_COMPLETE) {
            ToastUtil.show("验证码发送失败, 请稍后重试");
            return;
        }
        ToastUtil.show("验证码已发送");
        // Disabling the button stops the user from asking for another code while the countdown
        // runs.
        button.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                ((TextView) button).setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                ((TextView) button).setText("重新发送");
                button.setEnabled(true);
            }
        }.start();
    }
}
