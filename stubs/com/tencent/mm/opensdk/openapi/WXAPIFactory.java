// Stand-in for the WeChat Open SDK and the WeChat app: a sign-in request is answered with a fresh auth code, delivered to the app's wxapi.WXEntryActivity as WeChat does.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WXAPIFactory {

    // Whether WeChat is on this device, and whether its user confirms the sign-in
    public static boolean installed = true;
    public static boolean userConfirms = true;
    private static int codes;

    /**
     * This stub ignores appId and check; the real factory binds the handle to that app id.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean check) {
        return new Api(context.getApplicationContext());
    }

    private static class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return installed;
        }

        @Override
        public boolean isWXAppInstalled() {
            return installed;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!installed || !(req instanceof SendAuth.Req)) return false;
            Intent i = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("_wxapi_errcode", userConfirms ? BaseResp.ERR_OK : BaseResp.ERR_USER_CANCEL)
                    .putExtra("_wxapi_state", ((SendAuth.Req) req).state);
            if (userConfirms) i.putExtra("_wxapi_code", "wxcode" + (++codes));
            context.startActivity(i);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (!intent.hasExtra("_wxapi_errcode")) return false;
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = intent.getIntExtra("_wxapi_errcode", BaseResp.ERR_OK);
            resp.code = intent.getStringExtra("_wxapi_code");
            resp.state = intent.getStringExtra("_wxapi_state");
            // Each answer becomes a SendAuth.Resp and onReq never runs, unlike the real SDK, which
            // passes WeChat's requests to onReq.
            handler.onResp(resp);
            return true;
        }
    }
}
