/*
 * Small helpers: the installed app's version code, and number formatting without a trailing .0.
 */
package core.dati.app.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package info gives 0 instead of throwing.
            return 0;
        }
    }

    // 12.0 shows as "12", 12.5 as "12.5"
    public static String formatNumber(float value) {
        // Values beyond int range print in float form; for example, 3e9 gives "3.0E9".
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
