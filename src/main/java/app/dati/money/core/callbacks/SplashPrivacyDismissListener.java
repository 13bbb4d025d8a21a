package app.dati.money.core.callbacks;

import android.content.DialogInterface;

import com.quateto.money.jubaopen.activity.SplashActivity;

/**
 * Consent given: the splash goes on with the permissions, then the cloud config.
 */
public class SplashPrivacyDismissListener implements DialogInterface.OnDismissListener {

    public final SplashActivity activity;

    public SplashPrivacyDismissListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (SplashActivity.accessCheckPermissions(activity)) {
            SplashActivity.accessLoadCloudConfig(activity);
        }
    }
}
