// Stand-in for the TaurusX mediation core: an interstitial or rewarded video that plays at once when shown.
package sdk.mediation.ads.core.internal.adapter;

import android.app.Activity;

import com.taurusx.ads.core.api.model.AdType;

import ads.listener.AdLoadListener;

public abstract class InterstitialAdapter extends AdAdapter {
    public void innerShow(Activity activity) {
        innerShow();
    }

    // Shown, then for a rewarded video started, completed and the line item's reward (none: reward failed), then closed
    public void innerShow() {
        report(SHOWN, null);
        AdLoadListener listener = listener();
        if (listener == null) return;
        String id = lineItem.getLineItemId();
        if (lineItem.getAdType() == AdType.RewardedVideo) {
            listener.onVideoStarted(id);
            listener.onVideoCompleted(id);
            if (lineItem.reward != null) {
                listener.onRewarded(id, lineItem.reward);
            } else {
                listener.onRewardFailed(id);
            }
        }
        report(CLOSED, null);
    }
}
