package app.model.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The exchange's bid: one bean for every part of the SDK (splash, banner, video, click, download,
 * feedback). Fields are named as the JSON reply of the ad server names them.
 */
public class AdResponse implements Serializable {
    public String clientId;
    public String sessionId;
    public String listenerKey;
    public String seat;
    public String adId;
    public String appId;
    public String tagId;
    // 0 打开落地页，1 下载或打开应用
    public int clickType;
    // 0 打开，1 下载
    public int actionMode;
    public String vastUrl;
    public String imageUrl;
    public String buttonText;
    public DeepLink deepLink;
    public AppInfo app;
    public AdMedia media;
    public AdCreative creative;
    public AdItem image;
    public AdData adData;
    public DownloadInfo downloadInfo;
    public ArrayList<String> clickUrls = new ArrayList<>();
    public ArrayList<String> impressionUrls = new ArrayList<>();
    public ArrayList<String> clickTrackUrls = new ArrayList<>();
    public ArrayList<String> showTrackUrls = new ArrayList<>();
    public ArrayList<String> impressionTrackers = new ArrayList<>();
    public ArrayList<String> clickTrackers = new ArrayList<>();

    // The bare request data the "ad_request" event carries
    public static AdResponse eventData(String requestId, String slotId) {
        AdResponse data = new AdResponse();
        data.sessionId = requestId;
        data.tagId = slotId;
        return data;
    }
}
