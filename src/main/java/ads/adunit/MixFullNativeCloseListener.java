/*
 * Close callback for a native or feed-list line item shown in the mix-full activity. It logs the
 * close and forwards the line item id to MixFullAd.forwardAdClosed.
 */
package ads.adunit;

import com.taurusx.ads.core.api.ad.mixfull.MixFullAdActivity;
import com.taurusx.ads.core.api.model.ILineItem;
import com.taurusx.ads.core.api.utils.LogUtil;

import sdk.mediation.ads.core.internal.lineitem.AdRequest;

public class MixFullNativeCloseListener implements MixFullAdActivity.MixFullAdCloseListener {
    public final ILineItem lineItem;
    public final ShowAdTask task;

    public MixFullNativeCloseListener(ShowAdTask task, ILineItem lineItem) {
        this.task = task;
        this.lineItem = lineItem;
    }

    @Override
    public void onClose() {
        // lineItem must be an AdRequest; any other ILineItem makes this cast throw
        // ClassCastException.
        LogUtil.d(task.mixFull.logTag, "onAdClosed, LineItem: " + ((AdRequest) lineItem).getDescription());
        // MixFullAd.onAdClosed drops Native and FeedList closes, so this goes through forwardAdClosed.
        MixFullAd.forwardAdClosed(task.mixFull, ((AdRequest) lineItem).getLineItemId());
    }
}
