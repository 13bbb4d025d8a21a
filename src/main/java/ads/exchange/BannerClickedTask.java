/*
 * Runnable that forwards a banner click to the banner's listener, which must be set when it runs.
 */
package ads.exchange;

import com.obtador.ads.NathBannerAds;

public class BannerClickedTask implements Runnable {

  public final NathBannerAds banner;

  public BannerClickedTask(NathBannerAds banner) {
    this.banner = banner;
  }

  @Override
  public void run() {
    NathBannerAds.getListener(banner).onAdClicked();
  }
}
