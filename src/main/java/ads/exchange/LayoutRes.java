/*
 * Re-exports the library's layout resource ids as static int fields with unchanged names, each
 * read from ads.exchange.R when this class initializes, so a renamed or deleted layout fails
 * compilation here. Fields keep the ASCII order of the R names.
 */
package ads.exchange;

public final class LayoutRes {

  public final static int activity_nath_ads_feedback = ads.exchange.R.layout.activity_nath_ads_feedback;
  public final static int activity_nath_ads_rewarded_fullscreen = ads.exchange.R.layout.activity_nath_ads_rewarded_fullscreen;
  public final static int activity_nath_ads_rewarded_vast = ads.exchange.R.layout.activity_nath_ads_rewarded_vast;
  public final static int activity_nath_ads_webview = ads.exchange.R.layout.activity_nath_ads_webview;
  public final static int layout_nath_ads_feedback_item = ads.exchange.R.layout.layout_nath_ads_feedback_item;
  public final static int layout_nath_ads_mediaview = ads.exchange.R.layout.layout_nath_ads_mediaview;
  public final static int layout_nath_ads_mute = ads.exchange.R.layout.layout_nath_ads_mute;
  /**
   * SplashView inflates this layout with itself as root, so the layout's top-level children attach
   * directly to the SplashView frame and the three splash ids must exist inside it.
   */
  public final static int layout_nath_ads_splash = ads.exchange.R.layout.layout_nath_ads_splash;
  public final static int layout_nath_ads_timer = ads.exchange.R.layout.layout_nath_ads_timer;
  public final static int layout_nath_ads_video_bottom_view = ads.exchange.R.layout.layout_nath_ads_video_bottom_view;
  public final static int layout_nath_ads_video_end_view = ads.exchange.R.layout.layout_nath_ads_video_end_view;
  public final static int notification_action = ads.exchange.R.layout.notification_action;
  public final static int notification_action_tombstone = ads.exchange.R.layout.notification_action_tombstone;
  public final static int notification_media_action = ads.exchange.R.layout.notification_media_action;
  public final static int notification_media_cancel_action = ads.exchange.R.layout.notification_media_cancel_action;
  public final static int notification_template_big_media = ads.exchange.R.layout.notification_template_big_media;
  public final static int notification_template_big_media_custom = ads.exchange.R.layout.notification_template_big_media_custom;
  public final static int notification_template_big_media_narrow = ads.exchange.R.layout.notification_template_big_media_narrow;
  public final static int notification_template_big_media_narrow_custom = ads.exchange.R.layout.notification_template_big_media_narrow_custom;
  public final static int notification_template_custom_big = ads.exchange.R.layout.notification_template_custom_big;
  public final static int notification_template_icon_group = ads.exchange.R.layout.notification_template_icon_group;
  public final static int notification_template_lines_media = ads.exchange.R.layout.notification_template_lines_media;
  public final static int notification_template_media = ads.exchange.R.layout.notification_template_media;
  public final static int notification_template_media_custom = ads.exchange.R.layout.notification_template_media_custom;
  public final static int notification_template_part_chronometer = ads.exchange.R.layout.notification_template_part_chronometer;
  public final static int notification_template_part_time = ads.exchange.R.layout.notification_template_part_time;

}
