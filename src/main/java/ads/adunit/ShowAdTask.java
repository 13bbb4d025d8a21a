/*
 * Main-thread task posted by MixFullAd.showNative that shows whatever ad is current when it runs.
 * An Interstitial shows itself. For Native or FeedList the task builds a View, and for Banner it
 * takes the adapter's view. It then detaches that view from any parent and passes it to
 * MixFullAdActivity with the Unity flag and a close listener bound to the line item. With no
 * current ad, or an adapter of another type, it does nothing.
 */
package ads.adunit;

import android.app.Activity;
import android.view.View;

import com.taurusx.ads.core.api.ad.feedlist.Feed;
import com.taurusx.ads.core.api.ad.mixfull.MixFullAdActivity;
import com.taurusx.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.taurusx.ads.core.api.model.ILineItem;
import com.taurusx.ads.core.api.utils.ViewUtil;

import java.util.List;

import sdk.mediation.ads.core.internal.adapter.AdAdapter;
import sdk.mediation.ads.core.internal.adapter.BannerAdBase;
import sdk.mediation.ads.core.internal.adapter.FeedListAd;
import sdk.mediation.ads.core.internal.adapter.InterstitialAdapter;
import sdk.mediation.ads.core.internal.adapter.NativeAdapter;

public class ShowAdTask implements Runnable {
    public final Activity activity;
    public final NativeAdLayout layout;
    public final MixFullAd mixFull;

    public ShowAdTask(MixFullAd mixFull, Activity activity, NativeAdLayout layout) {
        this.mixFull = mixFull;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void run() {
        // Read at run time, so an ad that changed after posting is the one shown.
        AdAdapter adapter = mixFull.getCurrentAd();
        if (adapter != null) {
            // Interstitial
            if (adapter instanceof InterstitialAdapter) {
                // A null activity selects the no-argument innerShow.
                if (activity != null) {
                    ((InterstitialAdapter) adapter).innerShow(activity);
                } else {
                    ((InterstitialAdapter) adapter).innerShow();
                }
            } else if (adapter instanceof NativeAdapter || adapter instanceof FeedListAd) {
                View adView = null;
                // Native
                if (adapter instanceof NativeAdapter) {
                    // Chooses among four overloads. For example, with an activity and no layout
                    // the result is innerGetAdView(activity).
                    if (activity != null) {
                        if (layout != null) {
                            adView = ((NativeAdapter) adapter).innerGetAdView(activity, layout);
                        } else {
                            adView = ((NativeAdapter) adapter).innerGetAdView(activity);
                        }
                    } else {
                        if (layout != null) {
                            adView = ((NativeAdapter) adapter).innerGetAdView(layout);
                        } else {
                            adView = ((NativeAdapter) adapter).innerGetAdView();
                        }
                    }
                } else {
                    // FeedList
                    List<Feed> list = ((FeedListAd) adapter).innerGetFeedList();
                    // Only the first feed is shown. With a null or empty list, or a null first
                    // feed, adView stays null and is passed on as null.
                    if (list != null && !list.isEmpty()) {
                        Feed feed = list.get(0);
                        if (feed != null) {
                            if (layout != null) {
                                adView = feed.getView(layout);
                            } else {
                                adView = feed.getView();
                            }
                        }
                    }
                }
                // An Android view can have only one parent, so it is detached before
                // MixFullAdActivity adds it to its own layout.
                ViewUtil.removeFromParent(adView);
                ILineItem lineItem = adapter.getLineItem();
                // The listener keeps this task and the line item, so the close can be handled for
                // the ad that was shown.
                MixFullAdActivity.showNative(mixFull.context, adView, lineItem, MixFullAd.isUnityEnabled(mixFull),
                        new MixFullNativeCloseListener(ShowAdTask.this, lineItem));
            } else if (adapter instanceof BannerAdBase) {
                View adView = ((BannerAdBase) adapter).innerGetAdView();
                ViewUtil.removeFromParent(adView);
                ILineItem lineItem = adapter.getLineItem();
                MixFullAdActivity.showBanner(mixFull.context, adView, adapter.getLineItem(), MixFullAd.isUnityEnabled(mixFull),
                        new MixFullBannerCloseListener(ShowAdTask.this, lineItem));
            }
        }
    }
}
