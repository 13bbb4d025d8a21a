/*
 * Runs the launch sequence: privacy consent, then runtime permissions, then a cloud-config check
 * that may switch the ad unit, then a splash ad; goToMain leaves for the main screen. Until
 * consent is stored, onCreate shows a privacy dialog. After consent it checks permissions and goes
 * straight to loadCloudConfig when all are held. When some are missing, the sequence resumes in
 * onRequestPermissionsResult. isPaused and pendingRunnable let work scheduled while the screen is
 * in the background run on the next onResume.
 */
package com.quateto.money.jubaopen.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.dati.app.base.AppConfig;
import app.ads.unit.AdUnitManager;
import app.dati.money.core.callbacks.SplashAdCallback;
import app.dati.money.core.callbacks.SplashPrivacyDismissListener;
import app.util.AdHelper;
import core.dati.app.base.util.AppUtil;
import app.dati.money.core.util.PermissionUtil;
import core.dati.app.base.util.SpUtil;

import butterknife.ButterKnife;

import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.view.dialog.PrivacyDialog;
import com.taurusx.ads.core.api.ad.SplashAd;
import com.walkfun.cloudmatch.CloudMatch;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {

    /**
     * Set just before the ad request in loadSplashAd and read through accessAdStartTime.
     */
    public long adStartTime;

    public SplashAd splashAd;

    /**
     * True between onPause and onResume; read through accessIsPaused.
     */
    public boolean isPaused = false;

    /**
     * One-shot task that onResume runs and clears; stored through accessSetPendingRunnable.
     */
    public Runnable pendingRunnable;

    public RelativeLayout splashAdContainer;

    // Static accessors used by the splash callbacks
    public static boolean accessCheckPermissions(SplashActivity activity) {
        return activity.checkPermissions();
    }

    public static void accessLoadCloudConfig(SplashActivity activity) {
        activity.loadCloudConfig();
    }

    public static Runnable accessPendingRunnable(SplashActivity activity) {
        return activity.pendingRunnable;
    }

    public static void accessGoToMain(SplashActivity activity) {
        activity.goToMain();
    }

    public static boolean accessIsPaused(SplashActivity activity) {
        return activity.isPaused;
    }

    public static long accessAdStartTime(SplashActivity activity) {
        return activity.adStartTime;
    }

    /**
     * Returns the stored runnable so the call can be used as an expression.
     */
    public static Runnable accessSetPendingRunnable(SplashActivity activity, Runnable runnable) {
        activity.pendingRunnable = runnable;
        return runnable;
    }

    // Uses the "shenhe" ad unit when this version is not opened in the cloud config
    public final void loadCloudConfig() {
        int versionCode = AppUtil.getVersionCode(this);
        // The key is "version_open_<versionCode>_<channel>" with default "true". For example,
        // versionCode 12 and channel "abc" look up "version_open_12_abc". Only a value other than
        // "true" switches the ad unit.
        if (!"true".equals(CloudMatch.get().getCloudConfig("version_open_" + versionCode + "_" + AppConfig.channel, "true"))) {
            AdUnitManager.selectAdUnit("shenhe");
        }
        loadSplashAd();
    }

    public final void loadSplashAd() {
        this.adStartTime = System.currentTimeMillis();
        this.splashAd = AdHelper.getInstance().loadSplashAd(this, AdUnitManager.adUnit.getSplashAdUnitId(), this.splashAdContainer, new SplashAdCallback(this));
    }

    /**
     * Returns true only when both permissions are already held. Otherwise it requests the missing
     * ones under request code 1024, returns false and leaves the next step to
     * onRequestPermissionsResult. For example, with phone state held and storage not, the request
     * holds only WRITE_EXTERNAL_STORAGE.
     */
    public final boolean checkPermissions() {
        List permissions = new ArrayList<>();
        if (!PermissionUtil.hasPhoneStatePermission(this)) {
            permissions.add("android.permission.READ_PHONE_STATE");
        }
        if (!PermissionUtil.hasStoragePermission(this)) {
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (permissions.size() == 0) {
            return true;
        }
        String[] permissionArray = new String[permissions.size()];
        permissions.toArray(permissionArray);
        PermissionUtil.requestPermissions(this, permissionArray, 1024);
        return false;
    }

    public final void goToMain() {
        // When other activities sit below this one in the task, finishing alone returns to them
        // instead of starting a second main screen.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        MainActivity.start(this);
        finish();
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back and home keys are swallowed while the splash is shown
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_HOME) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        return true;
    }

    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
        this.isPaused = true;
    }

    @Override // android.app.Activity
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1024) {
            // Continues whether or not the permissions were granted; grantResults is not read.
            loadCloudConfig();
        }
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        this.isPaused = false;
        // A task deferred while paused runs once here and is then cleared.
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            runnable.run();
            this.pendingRunnable = null;
        }
    }

    @Override // android.app.Activity
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_splash_layout);
        ButterKnife.bind(this);
        // Until consent is stored, permissions and ads wait for the dialog. setCancelable(false)
        // stops the back key from cancelling it, and the dismiss listener takes over from there.
        if (!SpUtil.getBoolean("sp_is_agree_privacy", false)) {
            PrivacyDialog privacyDialog = new PrivacyDialog(this, R.style.dialogNoBg);
            privacyDialog.show();
            privacyDialog.setOnDismissListener(new SplashPrivacyDismissListener(this));
            privacyDialog.setCancelable(false);
        } else if (checkPermissions()) {
            loadCloudConfig();
        }
    }
}
