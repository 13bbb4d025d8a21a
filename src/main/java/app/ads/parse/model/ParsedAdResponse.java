/*
 * Holds what AdParser fills in: single strings for the creative and landing page, and lists of
 * tracking addresses grouped by when they are sent. Lists start empty, so callers can iterate
 * without null checks.
 */
package app.ads.parse.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What an ad's VAST XML holds; every list is non-null.
 */
public class ParsedAdResponse {
    public String brand;
    public String iconUrl;
    public String title;
    public String landingUrl;
    public String videoUrl;
    public List<AdResponseUrl> adUrls = new ArrayList<>();
    public List<ProgressUrl> progressUrls = new ArrayList<>();
    public List<ClickUrl> startUrls = new ArrayList<>();
    public List<ClickUrl> fullScreenUrls = new ArrayList<>();
    public List<ClickUrl> pauseUrls = new ArrayList<>();
    public List<ClickUrl> resumeUrls = new ArrayList<>();
    public List<ClickUrl> errorUrls = new ArrayList<>();
    /**
     * AdParser puts Impression addresses here; its ClickTracking addresses go to adUrls instead.
     */
    public List<ClickUrl> trackingUrls = new ArrayList<>();
    public List<ClickUrl> clickTrackingUrls = new ArrayList<>();
}
