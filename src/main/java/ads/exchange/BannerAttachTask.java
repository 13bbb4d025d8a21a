/*
 * Runnable that places a renderer's view inside a banner. It registers a BannerEventListener tied
 * to this task and builds the view for the placement. It then replaces every existing banner child
 * with that view, sized to the ad dimensions converted from dp to pixels, and centres it.
 */
package ads.exchange;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.view.BaseAdView;
import app.util.DisplayUtil;

import com.obtador.ads.NathBannerAds;

public class BannerAttachTask implements Runnable {

  public final NathBannerAds banner;

  public final BaseAdView renderer;

  public final String placement;

  public BannerAttachTask(NathBannerAds banner, BaseAdView renderer, String placement) {
    this.banner = banner;
    this.renderer = renderer;
    this.placement = placement;
  }

  @Override
  public void run() {
    this.renderer.setAdListener(new BannerEventListener(this));
    View view = this.renderer.createView(placement);
    this.banner.removeAllViews();
    this.banner.addView(view,
        DisplayUtil.dpToPx(NathBannerAds.getAdContext(this.banner), NathBannerAds.getAdSize(this.banner).getWidth()),
        DisplayUtil.dpToPx(NathBannerAds.getAdContext(this.banner), NathBannerAds.getAdSize(this.banner).getHeight()));
    // Gravity is written into the params object the view received from addView, so this cast
    // requires the banner to give its children FrameLayout.LayoutParams.
    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
    lp.gravity = Gravity.CENTER;
  }

}
