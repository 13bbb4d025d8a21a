/*
 * Runnable that tells the banner's listener its ad was shown; the listener must be set when it
 * runs.
 */
package ads.exchange;

import com.obtador.ads.NathBannerAds;

public class BannerShownTask implements Runnable {

  public final NathBannerAds banner;

  public BannerShownTask(NathBannerAds banner) {
    this.banner = banner;
  }

  @Override
  public void run() {
    NathBannerAds.getListener(banner).onAdShown();
  }
}
