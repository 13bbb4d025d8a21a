/*
 * Reads device identifiers and returns an empty string whenever one can't be had, never null; the
 * OAID is always empty.
 */
package app.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceInfo {
    // No OAID provider runs on this device
    public static String getOaid(Context context) {
        return "";
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    // Empty without the phone-state permission
    public static String getImei(Context context) {
        try {
            // A missing permission or a null service throws, and the catch turns that, like a null
            // IMEI, into an empty string.
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }
}
