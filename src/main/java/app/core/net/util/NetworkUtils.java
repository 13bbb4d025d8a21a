/*
 * Reads the active network from ConnectivityManager and reduces it to a small connection code.
 */
package app.core.net.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    // OpenRTB connection type: 0 unknown or none, 2 wifi, 3 cellular
    public static int getConnectionType(Context context) {
        try {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 0;
            }
            // Every connected type other than wifi, such as ethernet, is reported as 3.
            return info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 3;
        } catch (Exception e) {
            return 0;
        }
    }
}
