/*
 * Receives WeChat's responses through the SDK and finishes at once without showing anything. A
 * sign-in response goes to the listener that WechatAuth.login stored in authCallback. Cancel and
 * failure are reported to it directly, while a success passes the auth code to
 * ApiService.bindWechat.
 */
package com.quateto.money.jubaopen.wxapi;

import android.app.Activity;
import android.os.Bundle;

import app.net.ApiService;
import app.net.WechatBindCallback;
import com.quateto.money.jubaopen.App;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import core.dati.app.base.api.WechatAuth;

/**
 * WeChat answers a sign-in here: the auth code is bound to the account on the server and the
 * waiting listener is told the outcome.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * A static handoff from WechatAuth.login to this activity, which WeChat starts on its own.
     */
    public static WechatAuth.BindListener authCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getWxApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WechatAuth.BindListener listener = authCallback;
        // Clearing it first means each login's listener gets at most one response; a response with
        // no pending listener is dropped.
        authCallback = null;
        if (listener == null) {
            return;
        }
        if (resp.errCode == BaseResp.ERR_USER_CANCEL) {
            listener.onCanceled("取消授权");
        } else if (resp.errCode != BaseResp.ERR_OK || !(resp instanceof SendAuth.Resp)) {
            listener.onAuthFailed("微信授权失败");
        } else {
            ApiService.bindWechat(((SendAuth.Resp) resp).code, new WechatBindCallback(listener));
        }
    }
}
