package ads.exchange;

import com.obtador.ads.NathBannerAds;

/**
 * Runnable so the failure callback can be posted to a Handler.
 */
public class BannerFailedTask implements Runnable {

  public final NathBannerAds banner;

  public final AdError2 error;

  public BannerFailedTask(NathBannerAds banner, AdError2 error) {
    this.banner = banner;
    this.error = error;
  }

  @Override
  public void run() {
    NathBannerAds.getListener(banner).onAdFailedToLoad(error);
  }
}
