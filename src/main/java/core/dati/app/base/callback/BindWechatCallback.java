package core.dati.app.base.callback;

import app.net.ApiCallback;
import app.net.ApiService;
import app.util.ToastUtil;
import core.dati.app.base.api.WechatAuth;
import core.dati.app.base.user.data.model.UserInfo;
import core.dati.app.base.user.data.model.UserManager;

import com.quateto.money.jubaopen.fragment.MineFragment;

/**
 * Result of binding WeChat on the mine tab: success fetches the bound user and shows the profile
 * again; every failure toasts.
 */
public class BindWechatCallback extends ApiCallback<UserInfo> implements WechatAuth.BindListener {
    public final MineFragment fragment;

    public BindWechatCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindSuccess() {
        ApiService.fetchUserInfo(fragment, false, false, null, this);
    }

    @Override
    public void onSuccess(UserInfo user) {
        UserManager.save(user);
        // onShow repaints the user and turns the bind button into the invite code.
        fragment.onShow();
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        ToastUtil.show(errMsg);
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
