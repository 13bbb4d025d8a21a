/*
 * Runnable that hands a stored AdError unchanged to the banner's listener, which must be set when
 * it runs.
 */
package ads.exchange;

import com.obtador.ads.NathBannerAds;

public class BannerFailedTask implements Runnable {

  public final NathBannerAds banner;

  public final AdError error;

  public BannerFailedTask(NathBannerAds banner, AdError error) {
    this.banner = banner;
    this.error = error;
  }

  @Override
  public void run() {
    NathBannerAds.getListener(banner).onAdFailedToLoad(error);
  }
}
