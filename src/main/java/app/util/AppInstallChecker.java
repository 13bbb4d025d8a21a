/*
 * Package-manager lookups: whether a package is installed, and this app's own version name.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

public class AppInstallChecker {
    public static boolean isInstalled(Context context, String packageName) {
        // A null or empty name answers false without a lookup.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // An unknown package makes getPackageInfo throw, and the catch turns that into false.
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
