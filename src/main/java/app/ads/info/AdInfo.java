/*
 * Holds the display fields and tracking URL lists for one ad in a single flat shape, whichever
 * source it came from. fromResponse fills it from a parsed ad response; AdInfoHelper.buildAdInfo
 * either copies config fields in directly or calls fromResponse, then records which path it took
 * in sourceType.
 */
package app.ads.info;

import android.text.TextUtils;

import app.ads.parse.model.AdResponseUrl;
import app.ads.parse.model.ParsedAdResponse;

import java.util.ArrayList;
import java.util.List;

public final class AdInfo {

  public String title;
  public String summary;
  public String landingUrl;
  public String actionText;
  public String brand;
  public String iconUrl;
  public int style;

  public ArrayList<String> clickUrls;

  public ArrayList<String> progressUrls;

  public ArrayList<String> impressionUrls;
  public ArrayList<String> endUrls;
  public ArrayList<String> startUrls;
  public ArrayList<String> fullScreenUrls;
  public ArrayList<String> pauseUrls;
  public ArrayList<String> resumeUrls;
  public ArrayList<String> muteUrls;
  public ArrayList<String> unmuteUrls;
  public ArrayList<String> skipUrls;
  public ArrayList<String> errorUrls;
  public ArrayList<String> closeButtonUrls;
  public ArrayList<String> replayUrls;

  /**
   * These start as empty lists, so an AdInfo built from config, which never assigns them, holds
   * empty lists rather than null.
   */
  public ArrayList<String> trackingUrls = new ArrayList<>();
  public ArrayList<String> clickTrackingUrls = new ArrayList<>();

  // 广告来源：1 表示直接取自配置字段，2 表示由配置中的地址解析得到
  public int sourceType;
  // 视频地址、封面图，各四分位进度的上报地址
  public String videoUrl;
  public String coverImageUrl;
  public ArrayList<String> firstQuartileTrackers;
  public ArrayList<String> midpointTrackers;
  public ArrayList<String> thirdQuartileTrackers;

  /**
   * Fields this method doesn't set, such as summary, actionText, progressUrls, muteUrls and
   * coverImageUrl, stay null and style stays 0; sourceType is left for the caller.
   */
  public static AdInfo fromResponse(ParsedAdResponse response) {
    AdInfo adInfo = new AdInfo();

    // <1> 品牌
    adInfo.brand = response.brand;
    // <2> 图标
    if (!TextUtils.isEmpty(response.iconUrl)) {
      adInfo.iconUrl = response.iconUrl;
    }
    adInfo.title = response.title;
    // <3> 跳转地址
    adInfo.landingUrl = response.landingUrl;
    // <4> 点击类型
    List<AdResponseUrl> adUrls = response.adUrls;
    ArrayList<String> clickUrls = new ArrayList<>();
    for (AdResponseUrl url : adUrls) {
      // Only ad URLs of type 0 count as click URLs; entries of any other type are dropped here.
      if (url.type == 0) {
        clickUrls.add(url.url);
      }
    }
    adInfo.clickUrls = clickUrls;
    // Quartile lists are picked by exact float match: an entry with progress 0.5 lands in
    // midpointTrackers and one with 1.0 in endUrls, while a progress such as 0.3 lands in none of
    // them.
    adInfo.firstQuartileTrackers = AdInfoHelper.extractUrlsAtProgress(response.progressUrls, 0.25f);
    adInfo.midpointTrackers = AdInfoHelper.extractUrlsAtProgress(response.progressUrls, 0.5f);
    adInfo.thirdQuartileTrackers = AdInfoHelper.extractUrlsAtProgress(response.progressUrls, 0.75f);
    adInfo.endUrls = AdInfoHelper.extractUrlsAtProgress(response.progressUrls, 1f);
    adInfo.videoUrl = response.videoUrl;
    adInfo.startUrls = AdInfoHelper.extractUrls(response.startUrls);
    adInfo.fullScreenUrls = AdInfoHelper.extractUrls(response.fullScreenUrls);
    adInfo.pauseUrls = AdInfoHelper.extractUrls(response.pauseUrls);
    adInfo.resumeUrls = AdInfoHelper.extractUrls(response.resumeUrls);
    adInfo.errorUrls = AdInfoHelper.extractUrls(response.errorUrls);
    adInfo.trackingUrls = AdInfoHelper.extractUrls(response.trackingUrls);
    // impressionUrls is the same list object as trackingUrls, so a change made through either
    // field shows in both.
    adInfo.impressionUrls = adInfo.trackingUrls;
    adInfo.clickTrackingUrls = AdInfoHelper.extractUrls(response.clickTrackingUrls);
    return adInfo;
  }
}
