// Stand-in for the TaurusX mediation core: exposure (impression) state, refreshed when a unit config arrives.
package ads.exposure;

import com.taurusx.ads.core.api.utils.LogUtil;

public class ExposureHelper {
    public static int refreshCount;

    public static void refresh() {
        refreshCount++;
        LogUtil.d("ExposureHelper", "refresh " + refreshCount);
    }
}
