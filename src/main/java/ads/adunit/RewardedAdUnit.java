package ads.adunit;

import android.content.Context;

import com.taurusx.ads.core.api.model.AdType;

/**
 * Rewarded-video unit: an interstitial unit for RewardedVideo line items, whose video events and
 * reward reach a RewardedVideoAdListener.
 */
public class RewardedAdUnit extends InterstitialAdUnit {
    public RewardedAdUnit(Context context) {
        super(context, AdType.RewardedVideo);
    }
}
