/*
 * Serializable holder for one ad creative that the bid parser fills. Every tracker list starts as
 * an empty ArrayList rather than null, so callers can add to or loop over any list without a null
 * check. The scalar fields start unset (null, or 0 for style).
 */
package app.core.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Creative of a native or video bid: its texts and tracker lists, or the address of its VAST XML.
 */
public class AdConfig implements Serializable {
    public String title;
    public String summary;
    public String landingUrl;
    public String actionText;
    public int style;
    public String adXmlUrl;
    public String videoUrl;
    public String coverImageUrl;
    /**
     * As ArrayList is Serializable, the tracker lists travel with the object when it is
     * serialized.
     */
    public ArrayList<String> clickUrls = new ArrayList<>();
    public ArrayList<String> progressUrls = new ArrayList<>();
    public ArrayList<String> impressionUrls = new ArrayList<>();
    public ArrayList<String> endUrls = new ArrayList<>();
    public ArrayList<String> startUrls = new ArrayList<>();
    public ArrayList<String> fullScreenUrls = new ArrayList<>();
    public ArrayList<String> pauseUrls = new ArrayList<>();
    public ArrayList<String> resumeUrls = new ArrayList<>();
    public ArrayList<String> muteUrls = new ArrayList<>();
    public ArrayList<String> unmuteUrls = new ArrayList<>();
    public ArrayList<String> skipUrls = new ArrayList<>();
    public ArrayList<String> errorUrls = new ArrayList<>();
    public ArrayList<String> closeButtonUrls = new ArrayList<>();
    public ArrayList<String> replayUrls = new ArrayList<>();
}
