/*
 * Sets up the application when it starts. It keeps its own Context in a static field for helpers
 * such as ToastUtil, then starts the TaurusX and exchange ad SDKs. Finally it creates and
 * registers the WeChat API object that getWxApi returns.
 */
package com.quateto.money.jubaopen;

import android.app.Application;
import android.content.Context;

import ads.exchange.AdSdkHelper;
import com.taurusx.ads.core.api.TaurusXAds;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: hands its Context to the app's helpers and starts the ad and WeChat SDKs.
 */
public class App extends Application {

    public static final String TAURUSX_APP_ID = "jubaopen-taurusx";
    public static final String WX_APP_ID = "wx-jubaopen";
    public static final String EXCHANGE_APP_ID = "jubaopen-exchange";

    /**
     * Null until onCreate runs, so getContext and getWxApi give null to anyone calling them
     * earlier.
     */
    private static Context context;
    private static IWXAPI wxApi;

    public static Context getContext() {
        return context;
    }

    public static IWXAPI getWxApi() {
        return wxApi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the SDKs start, so later getContext calls find it.
        context = this;
        TaurusXAds.getDefault().init(this, TAURUSX_APP_ID);
        AdSdkHelper.initSdk(this, EXCHANGE_APP_ID);
        // The third argument tells the WeChat SDK to check the app's signature.
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
    }
}
