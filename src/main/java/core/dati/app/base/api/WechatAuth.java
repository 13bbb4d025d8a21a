package core.dati.app.base.api;

import com.quateto.money.jubaopen.App;
import com.quateto.money.jubaopen.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Binds the account to WeChat: asks WeChat for an auth code; WXEntryActivity receives it, binds it
 * on the server and tells the listener.
 */
public class WechatAuth {

    public interface BindListener {
        void onAuthFailed(String message);

        void onBindFailed(String message);

        void onCanceled(String message);

        void onBindSuccess();
    }

    public static void login(Object host, String from, BindListener listener) {
        if (!App.getWxApi().isWXAppInstalled()) {
            listener.onAuthFailed("未检测到微信, 请下载并安装最新版微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = from;
        WXEntryActivity.authCallback = listener;
        App.getWxApi().sendReq(req);
    }
}
