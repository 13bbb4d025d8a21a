// Stand-in for the TaurusX mediation core: the core's start-up with the app's context.
package ads.init;

import android.content.Context;

import com.taurusx.ads.core.api.utils.LogUtil;

public class SdkInitializer {
    public static Context context;

    public static void init(Context context) {
        SdkInitializer.context = context;
        LogUtil.d("SdkInitializer", "init " + context.getPackageName());
    }
}
