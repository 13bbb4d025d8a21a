/*
 * Handles the SMS SDK's answer to the code check. The name, ID number and phone captured when the
 * callback was built are carried to the withdraw submission.
 */
package app.dati.money.core.callbacks;

import app.util.ToastUtil;

import cn.smssdk.SMSSDK;

import com.quateto.money.jubaopen.activity.WithDrawCheckActivity;

/**
 * Result of the SMS code check: a verified code sends the withdraw request.
 */
public class WithdrawVerifyCallback implements WithDrawCheckActivity.VerifyCallback {

    public final WithDrawCheckActivity activity;
    public final String name;
    public final String idNumber;
    public final String phone;

    public WithdrawVerifyCallback(WithDrawCheckActivity activity, String name, String idNumber, String phone) {
        this.activity = activity;
        this.name = name;
        this.idNumber = idNumber;
        this.phone = phone;
    }

    @Override
    public void onResult(int event, int result, Object data) {
        // Only RESULT_COMPLETE submits the withdrawal. Every other result shows an error toast and
        // sends nothing.
        if (result == SMSSDK.RESULT_COMPLETE) {
            WithDrawCheckActivity.accessSubmitWithdraw(activity, activity, name, idNumber, phone);
        } else {
            ToastUtil.show("验证码错误");
        }
    }
}
