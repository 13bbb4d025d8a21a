/*
 * Re-exports three string resource ids under unchanged names; the bare R resolves to
 * ads.exchange.R, which the sibling classes name in full.
 */
package ads.exchange;

public final class StringRes {

  public final static int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;

  public final static int com_obtador_ads_feedback_post_again = R.string.com_obtador_ads_feedback_post_again;

  public final static int com_obtador_ads_feedback_thanks = R.string.com_obtador_ads_feedback_thanks;
}
