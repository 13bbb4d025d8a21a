/*
 * Runnable that tells the banner's listener its ad loaded; the listener must be set when it runs.
 */
package ads.exchange;

import com.obtador.ads.NathBannerAds;

public class BannerLoadedTask implements Runnable {

  public final NathBannerAds banner;

  public BannerLoadedTask(NathBannerAds banner) {
    this.banner = banner;
  }

  @Override
  public void run() {
    NathBannerAds.getListener(banner).onAdLoaded();
  }
}
