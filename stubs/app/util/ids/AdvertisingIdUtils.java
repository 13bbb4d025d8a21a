// Stand-in for Google's advertising id (GAID): no Play services here, so the zero id of opted-out devices.
package app.util.ids;

import android.content.Context;

public class AdvertisingIdUtils {
    public static String getAdvertisingId(Context context) {
        return "00000000-0000-0000-0000-000000000000";
    }
}
