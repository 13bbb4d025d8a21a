/*
 * Converts ad data into AdInfo and offers list helpers that flatten parsed URL objects into plain
 * strings. buildAdInfo prefers the ad fields given directly in the ad config, and only when the
 * config has no title does it parse the document at the config's ad XML address through AdParser.
 */
package app.ads.info;

import android.content.Context;
import android.text.TextUtils;

import app.ads.parse.model.AdParser;
import app.ads.parse.model.ClickUrl;
import app.ads.parse.model.ParsedAdResponse;
import app.ads.parse.model.ProgressUrl;
import app.core.bean.AdConfig;
import app.model.response.AdResponse;

import java.util.ArrayList;
import java.util.List;

public final class AdInfoHelper {
    // 从 List<ClickUrl> 中提取地址
    public static ArrayList<String> extractUrls(List<ClickUrl> clickUrls) {
        ArrayList<String> extractedUrls = new ArrayList<>();
        for (ClickUrl url : clickUrls) {
            extractedUrls.add(url.url);
        }
        return extractedUrls;
    }

    // 从 List<ProgressUrl> 中提取 progress 等于给定值的地址
    public static ArrayList<String> extractUrlsAtProgress(List<ProgressUrl> progressUrls, float progress) {
        ArrayList<String> extractedUrls = new ArrayList<>();
        for (ProgressUrl url : progressUrls) {
            if (url.progress == progress) {
                extractedUrls.add(url.url);
            }
        }
        return extractedUrls;
    }

    /**
     * adData.config must be non-null; the result is null when the config has neither a non-empty
     * title nor a non-empty XML address.
     */
    public static AdInfo buildAdInfo(Context context, AdResponse adResponse) {
        AdConfig config = adResponse.adData.config;
        if (!TextUtils.isEmpty(config.title)) {
            AdInfo result = new AdInfo();
            result.title = config.title;
            result.summary = config.summary;
            result.landingUrl = config.landingUrl;
            result.actionText = config.actionText;
            result.style = config.style;

            // The lists are assigned by reference, so this AdInfo and the config share the same
            // list objects.
            result.clickUrls = config.clickUrls;
            result.progressUrls = config.progressUrls;
            result.impressionUrls = config.impressionUrls;
            result.endUrls = config.endUrls;
            result.startUrls = config.startUrls;
            result.fullScreenUrls = config.fullScreenUrls;
            result.pauseUrls = config.pauseUrls;
            result.resumeUrls = config.resumeUrls;
            result.muteUrls = config.muteUrls;
            result.unmuteUrls = config.unmuteUrls;
            result.skipUrls = config.skipUrls;
            result.errorUrls = config.errorUrls;
            result.closeButtonUrls = config.closeButtonUrls;
            result.replayUrls = config.replayUrls;
            result.videoUrl = config.videoUrl;
            result.coverImageUrl = config.coverImageUrl;

            // On this path trackingUrls and clickTrackingUrls are never assigned and keep their
            // empty initial lists.
            result.sourceType = 1;
            return result;
        }  else if(!TextUtils.isEmpty(config.adXmlUrl)){
            String url = config.adXmlUrl;
            AdParser parser = new AdParser(url, context);
            ArrayList sessions = new ArrayList();
            // The document is parsed within this call, and its result is handed straight to
            // fromResponse.
            ParsedAdResponse response = parser.parse(url, sessions);
            AdInfo result = AdInfo.fromResponse(response);
            result.sourceType = 2;
            return result;
        } else {
            return null;
        }
    }
}
