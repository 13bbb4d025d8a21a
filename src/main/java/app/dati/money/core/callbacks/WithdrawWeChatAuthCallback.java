package app.dati.money.core.callbacks;

import app.util.ToastUtil;

import core.dati.app.base.api.WechatAuth;

import com.quateto.money.jubaopen.activity.WithDrawCheckActivity;

/**
 * Result of the WeChat authorization asked for by the check screen.
 */
public class WithdrawWeChatAuthCallback implements WechatAuth.BindListener {

    /**
     * The check screen whose authorized flag and status text are updated on success.
     */
    public final WithDrawCheckActivity activity;

    public WithdrawWeChatAuthCallback(WithDrawCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindSuccess() {
        // The flag is set before the label, so the screen's state says authorized even if the text
        // update fails.
        WithDrawCheckActivity.accessSetWeChatAuthorized(activity, true);
        activity.weChatCheckStatusText.setText("已授权");
    }

    @Override
    public void onAuthFailed(String msg) {
        // Auth failure, bind failure and cancel all just toast the message and leave the flag as
        // it was.
        ToastUtil.show(msg);
    }

    @Override
    public void onBindFailed(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onCanceled(String msg) {
        ToastUtil.show(msg);
    }
}
