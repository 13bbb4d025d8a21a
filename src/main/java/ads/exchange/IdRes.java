/*
 * Re-exports the library's view id resources as static int fields with unchanged names, each read
 * from ads.exchange.R when this class initializes. Renaming or removing an id in R breaks
 * compilation here, not at lookup.
 */
package ads.exchange;

public final class IdRes {

  /**
   * Fields follow ASCII order of the R names, capitals before lower case, which is why
   * imageView_mute precedes imageview_close and webView_content precedes webview_back.
   */
  public final static int action0 = ads.exchange.R.id.action0;
  public final static int action_container = ads.exchange.R.id.action_container;
  public final static int action_divider = ads.exchange.R.id.action_divider;
  public final static int action_image = ads.exchange.R.id.action_image;
  public final static int action_text = ads.exchange.R.id.action_text;
  public final static int actions = ads.exchange.R.id.actions;
  public final static int async = ads.exchange.R.id.async;
  public final static int blocking = ads.exchange.R.id.blocking;
  public final static int cancel_action = ads.exchange.R.id.cancel_action;
  public final static int choc_close_ads = ads.exchange.R.id.choc_close_ads;
  public final static int choc_count_down = ads.exchange.R.id.choc_count_down;
  public final static int chronometer = ads.exchange.R.id.chronometer;
  public final static int end_cover_view = ads.exchange.R.id.end_cover_view;
  public final static int end_padder = ads.exchange.R.id.end_padder;
  public final static int endcover_call_action = ads.exchange.R.id.endcover_call_action;
  public final static int endcover_desc = ads.exchange.R.id.endcover_desc;
  public final static int endcover_icon = ads.exchange.R.id.endcover_icon;
  public final static int endcover_title = ads.exchange.R.id.endcover_title;
  public final static int feedback_back = ads.exchange.R.id.feedback_back;
  public final static int feedback_item_desc = ads.exchange.R.id.feedback_item_desc;
  public final static int feedback_item_go = ads.exchange.R.id.feedback_item_go;
  public final static int feedback_list = ads.exchange.R.id.feedback_list;
  public final static int feedback_title = ads.exchange.R.id.feedback_title;
  public final static int forever = ads.exchange.R.id.forever;
  public final static int icon = ads.exchange.R.id.icon;
  public final static int icon_group = ads.exchange.R.id.icon_group;
  public final static int imageView_endCover = ads.exchange.R.id.imageView_endCover;
  public final static int imageView_mute = ads.exchange.R.id.imageView_mute;
  public final static int imageview_close = ads.exchange.R.id.imageview_close;
  public final static int info = ads.exchange.R.id.info;
  public final static int italic = ads.exchange.R.id.italic;
  public final static int line1 = ads.exchange.R.id.line1;
  public final static int line3 = ads.exchange.R.id.line3;
  public final static int media_actions = ads.exchange.R.id.media_actions;
  public final static int media_bottom_view = ads.exchange.R.id.media_bottom_view;
  public final static int media_end_cover = ads.exchange.R.id.media_end_cover;
  public final static int media_view_mute = ads.exchange.R.id.media_view_mute;
  public final static int media_view_pause = ads.exchange.R.id.media_view_pause;
  public final static int media_view_progress = ads.exchange.R.id.media_view_progress;
  public final static int media_view_videoView = ads.exchange.R.id.media_view_videoView;
  public final static int ms_app_call_action = ads.exchange.R.id.ms_app_call_action;
  public final static int ms_app_description = ads.exchange.R.id.ms_app_description;
  public final static int ms_app_icon = ads.exchange.R.id.ms_app_icon;
  public final static int ms_app_title = ads.exchange.R.id.ms_app_title;
  public final static int ms_bottom_view = ads.exchange.R.id.ms_bottom_view;
  public final static int ms_image_content = ads.exchange.R.id.ms_image_content;
  public final static int ms_imageview_close = ads.exchange.R.id.ms_imageview_close;
  public final static int ms_img_mute = ads.exchange.R.id.ms_img_mute;
  public final static int ms_interstitial_bottom_view = ads.exchange.R.id.ms_interstitial_bottom_view;
  public final static int ms_layout_root = ads.exchange.R.id.ms_layout_root;
  public final static int ms_textView_feedback = ads.exchange.R.id.ms_textView_feedback;
  public final static int ms_textView_skip = ads.exchange.R.id.ms_textView_skip;
  public final static int ms_textView_time = ads.exchange.R.id.ms_textView_time;
  public final static int normal = ads.exchange.R.id.normal;
  public final static int notification_background = ads.exchange.R.id.notification_background;
  public final static int notification_main_column = ads.exchange.R.id.notification_main_column;
  public final static int notification_main_column_container = ads.exchange.R.id.notification_main_column_container;
  public final static int progress_root = ads.exchange.R.id.progress_root;
  public final static int right_icon = ads.exchange.R.id.right_icon;
  public final static int right_side = ads.exchange.R.id.right_side;
  public final static int roundProgressBar = ads.exchange.R.id.roundProgressBar;
  /**
   * SplashView looks up splash_image_content, splash_time_view and splash_skip in the splash
   * layout it inflates; if that layout lacks one, findViewById returns null and the matching field
   * stays null.
   */
  public final static int splash_image_content = ads.exchange.R.id.splash_image_content;
  public final static int splash_layout_root = ads.exchange.R.id.splash_layout_root;
  public final static int splash_skip = ads.exchange.R.id.splash_skip;
  public final static int splash_time_view = ads.exchange.R.id.splash_time_view;
  public final static int status_bar_latest_event_content = ads.exchange.R.id.status_bar_latest_event_content;
  public final static int text = ads.exchange.R.id.text;
  public final static int text2 = ads.exchange.R.id.text2;
  public final static int textView_time = ads.exchange.R.id.textView_time;
  public final static int time = ads.exchange.R.id.time;
  public final static int title = ads.exchange.R.id.title;
  public final static int videoView = ads.exchange.R.id.videoView;
  public final static int webView_content = ads.exchange.R.id.webView_content;
  public final static int webview_back = ads.exchange.R.id.webview_back;
  public final static int webview_colse = ads.exchange.R.id.webview_colse;
  public final static int webview_title = ads.exchange.R.id.webview_title;

}
