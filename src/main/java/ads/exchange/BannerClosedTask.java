/*
 * Runnable that forwards a banner close to the banner's listener, which must be set when it runs.
 */
package ads.exchange;

import com.obtador.ads.NathBannerAds;

public class BannerClosedTask implements Runnable {

  public final NathBannerAds banner;

  public BannerClosedTask(NathBannerAds banner) {
    this.banner = banner;
  }

  @Override
  public void run() {
    NathBannerAds.getListener(banner).onAdClosed();
  }
}
