/*
 * Auto-refresh step for a banner: it loads a new ad only while the banner is not hidden, and
 * otherwise calls scheduleAutoRequest again, so the refresh is deferred instead of dropped.
 */
package ads.exchange;

import app.util.Logger;

import com.obtador.ads.NathBannerAds;

public class BannerAutoRequestTask implements Runnable {

  public final NathBannerAds banner;

  public BannerAutoRequestTask(NathBannerAds banner) {
    this.banner = banner;
  }

  @Override
  public void run() {
    if (!NathBannerAds.isHidden(banner)) {
      Logger.debug("ExchangeBannerAd", "Auto Request");
      banner.loadAd();
    } else {
      Logger.debug("ExchangeBannerAd", "Auto Request Delay When Hidden");
      NathBannerAds.scheduleAutoRequest(banner);
    }
  }
}
