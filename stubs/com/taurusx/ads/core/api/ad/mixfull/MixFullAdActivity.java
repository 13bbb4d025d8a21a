// Stand-in for the TaurusX mediation SDK: the full-screen page of a mixed ad's native, feed or banner view, with a close button.
package com.taurusx.ads.core.api.ad.mixfull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.taurusx.ads.core.api.model.ILineItem;

public class MixFullAdActivity extends Activity {
    public interface MixFullAdCloseListener {
        void onClose();
    }

    // A view and a listener can't travel in an Intent, so the next page takes them from here
    public static View pendingView;
    public static MixFullAdCloseListener pendingListener;
    public MixFullAdCloseListener closeListener;

    public static void showNative(Context context, View adView, ILineItem lineItem, boolean unity,
                                  MixFullAdCloseListener listener) {
        show(context, adView, unity, listener);
    }

    public static void showBanner(Context context, View adView, ILineItem lineItem, boolean unity,
                                  MixFullAdCloseListener listener) {
        show(context, adView, unity, listener);
    }

    static void show(Context context, View adView, boolean unity, MixFullAdCloseListener listener) {
        pendingView = adView;
        pendingListener = listener;
        Intent intent = new Intent(context, MixFullAdActivity.class).putExtra("unity", unity);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A Unity game keeps the whole screen
        if (getIntent().getBooleanExtra("unity", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xCC000000);
        if (pendingView != null) {
            root.addView(pendingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        closeListener = pendingListener;
        pendingView = null;
        pendingListener = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (closeListener != null) {
            closeListener.onClose();
        }
    }
}
