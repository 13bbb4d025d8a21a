/*
 * Re-exports the library's drawable resource ids as static int fields with unchanged names, each
 * read from the generated ads.exchange.R class when this class initializes. Because every field
 * names an R entry, renaming or deleting a drawable breaks compilation here instead of failing at
 * lookup.
 */
package ads.exchange;

public final class DrawableRes {

  /**
   * Fields follow the ASCII order of the R names, so where a name would sit shows at once whether
   * it is already mirrored.
   */
  public final static int ic_nath_ads_close = ads.exchange.R.drawable.ic_nath_ads_close;
  public final static int ic_nath_ads_feedback_back = ads.exchange.R.drawable.ic_nath_ads_feedback_back;
  public final static int ic_nath_ads_feedback_next = ads.exchange.R.drawable.ic_nath_ads_feedback_next;
  public final static int ic_nath_ads_leftback = ads.exchange.R.drawable.ic_nath_ads_leftback;
  public final static int ic_nath_ads_pause = ads.exchange.R.drawable.ic_nath_ads_pause;
  public final static int ic_nath_ads_skip = ads.exchange.R.drawable.ic_nath_ads_skip;
  public final static int ic_nath_ads_titlebar_close = ads.exchange.R.drawable.ic_nath_ads_titlebar_close;
  public final static int ic_nath_ads_volume_off = ads.exchange.R.drawable.ic_nath_ads_volume_off;
  public final static int ic_nath_ads_volume_on = ads.exchange.R.drawable.ic_nath_ads_volume_on;
  public final static int nath_ads_advertise_text_bg = ads.exchange.R.drawable.nath_ads_advertise_text_bg;
  public final static int nath_ads_bottom_text_bg = ads.exchange.R.drawable.nath_ads_bottom_text_bg;
  public final static int nath_ads_circle_bg = ads.exchange.R.drawable.nath_ads_circle_bg;
  public final static int nath_ads_close_titlebar = ads.exchange.R.drawable.nath_ads_close_titlebar;
  public final static int nath_ads_feedback_dialog_bg = ads.exchange.R.drawable.nath_ads_feedback_dialog_bg;
  public final static int nath_ads_feedback_text_bg = ads.exchange.R.drawable.nath_ads_feedback_text_bg;
  public final static int nath_ads_leftback_title = ads.exchange.R.drawable.nath_ads_leftback_title;
  public final static int nath_ads_splash_text_bg = ads.exchange.R.drawable.nath_ads_splash_text_bg;
  public final static int nath_ads_timer_bg = ads.exchange.R.drawable.nath_ads_timer_bg;
  public final static int nath_ads_toast_text_bg = ads.exchange.R.drawable.nath_ads_toast_text_bg;
  public final static int nath_ads_volume_bg = ads.exchange.R.drawable.nath_ads_volume_bg;
  public final static int notification_action_background = ads.exchange.R.drawable.notification_action_background;
  public final static int notification_bg = ads.exchange.R.drawable.notification_bg;
  public final static int notification_bg_low = ads.exchange.R.drawable.notification_bg_low;
  public final static int notification_bg_low_normal = ads.exchange.R.drawable.notification_bg_low_normal;
  public final static int notification_bg_low_pressed = ads.exchange.R.drawable.notification_bg_low_pressed;
  public final static int notification_bg_normal = ads.exchange.R.drawable.notification_bg_normal;
  public final static int notification_bg_normal_pressed = ads.exchange.R.drawable.notification_bg_normal_pressed;
  public final static int notification_icon_background = ads.exchange.R.drawable.notification_icon_background;
  public final static int notification_template_icon_bg = ads.exchange.R.drawable.notification_template_icon_bg;
  public final static int notification_template_icon_low_bg = ads.exchange.R.drawable.notification_template_icon_low_bg;
  public final static int notification_tile_bg = ads.exchange.R.drawable.notification_tile_bg;
  public final static int notify_panel_notification_icon_bg = ads.exchange.R.drawable.notify_panel_notification_icon_bg;

}
