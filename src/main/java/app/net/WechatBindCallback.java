package app.net;

import core.dati.app.base.api.WechatAuth;

/**
 * The server's answer to binding a WeChat code, handed to the sign-in listener.
 */
public class WechatBindCallback extends ApiCallback<Object> {

    public final WechatAuth.BindListener listener;

    public WechatBindCallback(WechatAuth.BindListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data) {
        listener.onBindSuccess();
    }

    @Override
    public void onFailure(int code, String message) {
        listener.onBindFailed(message);
    }
}
