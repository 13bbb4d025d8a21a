// Stand-in for the TaurusX mediation SDK: screen state.
package com.taurusx.ads.core.api.utils;

import android.content.Context;
import android.os.PowerManager;

public class ScreenUtil {
    public static boolean isScreenOn(Context context) {
        return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive();
    }
}
