/*
 * Shows a titled WebView page. start stores the page type in a static field and passes the title
 * and URL as extras. onCreate binds the views, and loadContent reads the extras, configures the
 * WebView and loads either a bundled asset page or the URL. Download URLs ending in .apk are
 * opened with an ACTION_VIEW intent.
 */
package com.quateto.money.jubaopen.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import core.dati.app.base.AppConfig;
import app.dati.callbacks.CommonWebChromeClient;
import app.dati.callbacks.CommonWebViewClient;

import com.quateto.money.jubaopen.R;

public class CommonWebActivity extends _BaseActivity {

    public String title;
    public String url;

    public Unbinder unbinder;

    public TextView commonWebNavTitleText;

    public WebView webView;

    public WebSettings webSettings;

    /**
     * Static, so it is shared by all instances and holds the value from the latest start call. It
     * is -1 until start runs, and loadContent compares it with 1 and 2.
     */
    public static int pageType = -1;

    /**
     * The page type is written before the intent is fired, so loadContent in the launched activity
     * reads it; only the title and URL travel as extras.
     */
    public static void start(Context context, String title, String url, int pageType) {
        CommonWebActivity.pageType = pageType;
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("param_title", title);
        intent.putExtra("param_url", url);
        context.startActivity(intent);
    }

    public final void loadContent() {
        Intent intent = getIntent();
        // Without an intent both fields stay null, and the title view then shows empty text.
        if (intent != null) {
            title = intent.getStringExtra("param_title");
            url = intent.getStringExtra("param_url");
        }

        // Settings and clients are applied before any loadUrl call, so the first page already uses
        // them.
        configureWebView();

        commonWebNavTitleText.setText(title);

        // With local agreements on, type 1 (privacy) and type 2 (service) load bundled asset pages and every other
        // type loads the passed URL. With local agreements off, the URL is always used.
        if (AppConfig.getInstance().useLocalAgreement) {
            if (pageType == 1) {
                webView.loadUrl("file:///android_asset/user_privacy.html");
            } else if (pageType == 2) {
                webView.loadUrl("file:///android_asset/user_service.html");
            } else {
                webView.loadUrl(url);
            }
        } else {
            webView.loadUrl(url);
        }

    }

    //设置WebView的各种属性
    public final void configureWebView() {
        webView.setWebViewClient(new CommonWebViewClient(this));

        webSettings = webView.getSettings();

        webSettings.setDomStorageEnabled(true);
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);

        // 设置网页缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //不允许访问本地文件（android_asset 资源不受影响）
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

        // 关闭WebView缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_COMPATIBILITY_MODE
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new CommonWebChromeClient(this));
        // This listener decides what happens to downloads: it passes .apk URLs on as a view intent
        // and drops the rest.
        webView.setDownloadListener(new ApkDownloadListener(this));
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_web_layout);
        unbinder = ButterKnife.bind(this);

        loadContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife bindings, so the activity no longer holds the title view and
        // WebView.
        unbinder.unbind();
    }

    public void onViewClicked() {
        finish();
    }

    /**
     * Being a static nested class, it keeps no reference to an outer instance; it holds only the
     * context it is given.
     */
    static class ApkDownloadListener implements DownloadListener {

        public Context context;
        public ApkDownloadListener(Context context){
            this.context = context;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // A URL not ending in .apk is ignored, so such a download does nothing; the suffix
            // match is case sensitive.
            if (url.endsWith(".apk")){ // 只对apk下载行为进行拦截
                Uri uri=Uri.parse(url);
                Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                context.startActivity(intent);
            }
        }
    }
}
