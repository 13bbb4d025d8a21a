/*
 * Close callback for a banner line item shown inside the mix-full activity. It logs the close
 * under the unit's log tag and forwards the line item id to MixFullAd.forwardBannerAdClosed.
 */
package ads.adunit;

import com.taurusx.ads.core.api.ad.mixfull.MixFullAdActivity;
import com.taurusx.ads.core.api.model.ILineItem;
import com.taurusx.ads.core.api.utils.LogUtil;

import sdk.mediation.ads.core.internal.lineitem.AdRequest;

public class MixFullBannerCloseListener implements MixFullAdActivity.MixFullAdCloseListener {
    public final ILineItem lineItem;
    public final ShowAdTask task;

    /**
     * task supplies the mix-full unit (task.mixFull) whose log tag and close forwarding are used.
     */
    public MixFullBannerCloseListener(ShowAdTask task, ILineItem lineItem) {
        this.task = task;
        this.lineItem = lineItem;
    }

    @Override
    public void onClose() {
        LogUtil.d(task.mixFull.logTag, "onAdClosed, LineItem: " + ((AdRequest) lineItem).getDescription());
        // MixFullAd.onAdClosed drops Banner closes, so this goes through forwardBannerAdClosed.
        // lineItem must be an AdRequest for both casts.
        MixFullAd.forwardBannerAdClosed(task.mixFull, ((AdRequest) lineItem).getLineItemId());
    }
}
