/*
 * Feed-list ad unit: three setters keep a single layout form (plain layout, layout policy or
 * multi-style layout) by clearing the other two. createAdapter screens each AdRequest by ad type,
 * impression cap and pace. It then builds the adapter through AdapterFactory and hands it the
 * count, the layouts, the network configs and adConfig. getFeedList reads the feeds from the
 * loader's ready adapter.
 */
package ads.adunit;

import android.content.Context;

import androidx.annotation.NonNull;

import sdk.mediation.ads.core.internal.adapter.AdAdapter;
import sdk.mediation.ads.core.internal.adapter.FeedListAd;
import sdk.mediation.ads.core.internal.capping.ImpressionCapManager;
import sdk.mediation.ads.core.internal.lineitem.AdRequest;
import sdk.mediation.ads.core.internal.factory.AdapterFactory;
import sdk.mediation.ads.core.internal.load.AdSource;

import com.taurusx.ads.core.api.ad.feedlist.Feed;
import com.taurusx.ads.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.taurusx.ads.core.api.ad.nativead.layout.MultiStyleNativeAdLayout;
import com.taurusx.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.model.AdType;
import com.taurusx.ads.core.api.utils.LogUtil;
import com.taurusx.ads.core.custom.CustomFeedList;

import java.util.List;

public class FeedListAdUnit extends AdUnitBase<FeedListAd> {

  public NativeAdLayout nativeAdLayout;
  public INativeAdLayoutPolicy nativeAdLayoutPolicy;
  public MultiStyleNativeAdLayout multiStyleNativeAdLayout;
  /**
   * The number of feeds passed to each adapter; it stays 0 unless setCount is called.
   */
  public int count;

  public FeedListAdUnit(Context context) {
    super(context);
    logTag = AdType.FeedList.getName();
  }

  public void setNativeAdLayout(NativeAdLayout nativeAdLayout) {
    // Each setter clears the other two layout fields and logs an error, so the last setter called
    // wins.
    if (nativeAdLayoutPolicy != null) {
      nativeAdLayoutPolicy = null;
      LogUtil.e(logTag, "NativeAdLayout Will Override NativeAdLayoutPolicy");
    }
    if (multiStyleNativeAdLayout != null) {
      multiStyleNativeAdLayout = null;
      LogUtil.e(logTag, "NativeAdLayout Will Override MultiStyleNativeAdLayout");
    }
    this.nativeAdLayout = nativeAdLayout;
  }

  public void setNativeAdLayoutPolicy(INativeAdLayoutPolicy nativeAdLayoutPolicy) {
    if (nativeAdLayout != null) {
      nativeAdLayout = null;
      LogUtil.e(logTag, "NativeAdLayoutPolicy Will Override NativeAdLayout");
    }
    if (multiStyleNativeAdLayout != null) {
      multiStyleNativeAdLayout = null;
      LogUtil.e(logTag, "NativeAdLayoutPolicy Will Override MultiStyleNativeAdLayout");
    }
    this.nativeAdLayoutPolicy = nativeAdLayoutPolicy;
  }

  public void setMultiStyleNativeAdLayout(MultiStyleNativeAdLayout multiStyleNativeAdLayout) {
    if (nativeAdLayout != null) {
      nativeAdLayout = null;
      LogUtil.e(logTag, "MultiStyleNativeAdLayout Will Override NativeAdLayout");
    }
    if (nativeAdLayoutPolicy != null) {
      nativeAdLayoutPolicy = null;
      LogUtil.e(logTag, "MultiStyleNativeAdLayout Will Override NativeAdLayoutPolicy");
    }
    this.multiStyleNativeAdLayout = multiStyleNativeAdLayout;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public List<Feed> getFeedList() {
    FeedListAd currentAd = getCurrentAd();
    // Null while no adapter is ready, for instance before the first load completes.
    return currentAd != null ? currentAd.innerGetFeedList() : null;
  }

  @NonNull
  @Override
  public AdSource.AdLoadResult createAdapter(AdRequest adRequest) {
    AdSource.AdLoadResult result = new AdSource.AdLoadResult<>();
    // Checks run in order (ad type, impression cap, impression pace, adapter creation); the first
    // failure sets result.error and leaves result.adapter null.
    if (adRequest.getAdType() == AdType.FeedList) {
      if (ImpressionCapManager.getInstance().isOverImpCap(adRequest)) {
        result.error = AdError.OVER_IMP_CAP()
                .appendError(adRequest.getImpCap().toString());
      } else if (ImpressionCapManager.getInstance().isInImpPace(adRequest)) {
        result.error = AdError.IN_IMP_PACE()
                .appendError(adRequest.getImpPace().toString());
      } else {
        AdAdapter adapter = AdapterFactory.create(context, adRequest);
        if (adapter instanceof CustomFeedList) {
          result.adapter = adapter;
          CustomFeedList customFeedList = (CustomFeedList) adapter;
          customFeedList.setCount(count);
          // All three layout fields are passed; when they are set through the setters, at most one
          // of them is non-null.
          customFeedList.setNativeAdLayout(nativeAdLayout);
          customFeedList.setNativeAdLayout(nativeAdLayoutPolicy);
          customFeedList.setNativeAdLayout(multiStyleNativeAdLayout);
          customFeedList.setNetworkConfigs(networkConfigs);
          customFeedList.setAdConfig(adConfig);
        } else {
          // The message tells a null adapter ("Create Adapter Failed") apart from one of another
          // type ("Is Not FeedList").
          result.error = AdError.INVALID_REQUEST()
                  .appendError("LineItem[" + adRequest.getLineItemName() + "]" +
                          (adapter != null ? " Is Not FeedList" : " Create Adapter Failed"));
        }
      }
    } else {
      result.error = AdError.INVALID_REQUEST()
              .appendError("LineItem AdType[" + adRequest.getAdType().getName() + "] Can't Be Used In FeedList");
    }
    return result;
  }

}
