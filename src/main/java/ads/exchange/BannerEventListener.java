/*
 * Turns renderer events for the banner held by a BannerAttachTask into banner state and
 * notifications. Load outcomes set the loaded flag before notifying. A show notifies, clears the
 * closed flag and arms the next auto request, and a close notifies before marking the banner
 * closed.
 */
package ads.exchange;

import com.obtador.ads.NathBannerAds;

public class BannerEventListener implements AdEventListener {

  public final BannerAttachTask bannerTask;

  public BannerEventListener(BannerAttachTask bannerTask) {
    this.bannerTask = bannerTask;
  }

  @Override
  public void onAdLoaded() {
    NathBannerAds.setLoaded(bannerTask.banner, true);
    NathBannerAds.notifyLoaded(bannerTask.banner);
  }

  @Override
  public void onAdFailedToLoad(AdError error) {
    NathBannerAds.setLoaded(bannerTask.banner, false);
    NathBannerAds.notifyFailed(bannerTask.banner, error);
  }

  @Override
  public void onAdShown() {
    NathBannerAds.notifyShown(bannerTask.banner);
    NathBannerAds.setClosed(bannerTask.banner, false);
    // Refresh is armed on each show, not on load, so a loaded banner that is never shown schedules
    // no refresh from here.
    NathBannerAds.scheduleAutoRequest(bannerTask.banner);
  }

  @Override
  public void onAdClicked() {
    NathBannerAds.notifyClicked(bannerTask.banner);
  }

  @Override
  public void onAdClosed() {
    NathBannerAds.notifyClosed(bannerTask.banner);
    NathBannerAds.setClosed(bannerTask.banner, true);
  }
}
