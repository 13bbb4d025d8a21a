package core.dati.app.base.callback;

import app.util.ToastUtil;
import core.dati.app.base.api.WechatAuth;

import com.quateto.money.jubaopen.fragment.MineFragment;

/**
 * Result of binding WeChat on the mine tab: success shows the profile again, every failure toasts.
 */
public class BindWechatCallback implements WechatAuth.BindListener {
    public final MineFragment fragment;

    public BindWechatCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindSuccess() {
        // onShow repaints the user and switches the bind button to the invite code.
        fragment.onShow();
    }

    @Override
    public void onAuthFailed(String msg) {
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
