/*
 * Handles the network reply for one banner request. On success the JSON body is parsed into an
 * AdResponse and tagged with the banner's client and request ids. The response is then matched to
 * a renderer by its content, and that renderer is stored on the banner and attached. A response
 * with no usable content reports error 204. A JSON parse error or a sender error also calls
 * onRequestFailed, which the 204 paths do not, and both callbacks reset the banner's loading
 * state.
 */
package ads.exchange;

import android.text.TextUtils;

import ads.exchange.core.ErrorFactory;
import app.ads.view.BannerAdView;
import app.ads.view.ImageAdView;
import app.ads.view.VideoAdView;
import app.net.RequestSender;
import app.model.response.AdCreative;
import app.model.response.AdMedia;
import ads.exchange.protocol.response.AdResponseParser;
import app.model.response.AdResponse;
import app.util.Logger;

import com.obtador.ads.NathBannerAds;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerResultHandler implements RequestSender.ResponseCallback {

  public final NathBannerAds banner;

  public BannerResultHandler(NathBannerAds banner) {
    this.banner = banner;
  }

  @Override
  public void onSuccess(String msg) {
    try {
      // A body that is not a JSON object throws JSONException here and ends in the unknown-error
      // path below.
      JSONObject result = new JSONObject(msg);
      Logger.debug("Dsp", "Banner Result: " + result);
      AdResponse response = AdResponseParser.parse(result).getResult().getAd();
      if (response != null) {
        // Copying the ids ties the response to the banner and request that produced it before any
        // renderer receives it.
        response.clientId = NathBannerAds.getClientId(banner);
        response.sessionId = NathBannerAds.getRequestId(banner);
        // When media is non-null the creative is never examined, even if both media URLs are
        // empty.
        if (response.media != null) {
          AdMedia media = response.media;
          // HTML is preferred over an image: a media block with both htmlUrl and imageUrl set
          // renders as HTML with index 1.
          if (!TextUtils.isEmpty(media.htmlUrl)) {
            banner.renderer = new BannerAdView(NathBannerAds.getAdContext(banner), response);
            banner.renderer.index = 1;
            NathBannerAds.attachRenderer(banner, banner.renderer, media.htmlUrl);
          } else if (!TextUtils.isEmpty(media.imageUrl)) {
            banner.renderer = new ImageAdView(NathBannerAds.getAdContext(banner), response);
            banner.renderer.index = 2;
            NathBannerAds.attachRenderer(banner, banner.renderer, media.imageUrl);
          } else {
            NathBannerAds.notifyFailed(banner, ErrorFactory.fromCode(204));
          }
        } else if (response.creative != null) {
          AdCreative creative = response.creative;
          // Video info is checked before image items, and its renderer is attached with a null URL
          // and index 4.
          if (creative.info != null) {
            banner.renderer = new VideoAdView(NathBannerAds.getAdContext(banner), response);
            banner.renderer.index = 4;
            NathBannerAds.attachRenderer(banner, banner.renderer, null);
          } else if (creative.items != null && creative.items.size() > 0) {
            banner.renderer = new ImageAdView(NathBannerAds.getAdContext(banner), response);
            banner.renderer.index = 3;
            NathBannerAds.attachRenderer(banner, banner.renderer, creative.items.get(0).url);
          } else {
            NathBannerAds.notifyFailed(banner, ErrorFactory.fromCode(204));
          }
        } else {
          NathBannerAds.notifyFailed(banner, ErrorFactory.fromCode(204));
        }
      } else {
        NathBannerAds.notifyFailed(banner,
            ErrorFactory.fromCode(204));
      }
    } catch (JSONException e) {
      // A parse failure reports code 0 through unknownError and then calls onRequestFailed.
      e.printStackTrace();
      NathBannerAds.notifyFailed(banner, AdError.unknownError("Parse Result Exception"));
      NathBannerAds.onRequestFailed(banner);
    }
    // Runs after every outcome of onSuccess, the caught parse failure included, so loading is
    // cleared only after listeners have been notified.
    NathBannerAds.resetLoading(banner);
  }

  @Override
  public void onError(int errorCode) {
    // Here loading is cleared before the failure is reported, the reverse of the order in
    // onSuccess.
    NathBannerAds.resetLoading(banner);
    NathBannerAds.notifyFailed(banner, ErrorFactory.fromCode(errorCode));
    NathBannerAds.onRequestFailed(banner);
  }

}
