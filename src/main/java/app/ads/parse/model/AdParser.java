/*
 * Reads VAST documents one after another into a single ParsedAdResponse. read parses one document
 * with an XmlPullParser and returns the VASTAdTagURI found in it. parse feeds that address back
 * into read, so a wrapper's trackers and the wrapped ad's creative end up in the same result. The
 * visited list bounds the chain.
 */
package app.ads.parse.model;

import android.content.Context;
import android.util.Xml;
import app.util.Logger;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import org.xmlpull.v1.XmlPullParser;

/**
 * Reads the VAST XML at an address: the creative's texts, video, click-through and trackers.
 * A Wrapper's VASTAdTagURI is followed; each address read is added to the given list.
 */
public class AdParser {
    public final String url;
    public final Context context;

    public AdParser(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    public ParsedAdResponse parse(String address, ArrayList visited) {
        ParsedAdResponse result = new ParsedAdResponse();
        // The chain stops when a document has no VASTAdTagURI or when the list holds five
        // addresses. Entries already in the list count: a list passed in with three entries allows
        // two reads (size 3 to 4, then 4 to 5).
        while (address != null && visited.size() < 5) {
            visited.add(address);
            // Text fields set by a later document overwrite earlier ones, while list entries from
            // every document accumulate.
            address = read(address, result);
        }
        return result;
    }

    // Fills result from one document; returns the wrapped document's address, if any
    public String read(String address, ParsedAdResponse result) {
        String next = null;
        // The stream is closed on every path. Any failure, whether network or malformed XML, is
        // logged and keeps what was collected so far. The chain continues only if a VASTAdTagURI
        // was already read.
        try (InputStream in = new URL(address).openStream()) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "utf-8");
            // Holds the event attribute of the latest Tracking tag for addTracking.
            String event = null;
            for (int t = p.getEventType(); t != XmlPullParser.END_DOCUMENT; t = p.next()) {
                if (t != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = p.getName();
                if ("Tracking".equals(tag)) {
                    // The attribute must be read before nextText moves the parser past the
                    // element.
                    event = p.getAttributeValue(null, "event");
                }
                // Only these tags have their text read. Any tag starting with "Click" qualifies,
                // but only ClickThrough and ClickTracking are stored below; a ClickTracking text,
                // for example, becomes an AdResponseUrl of type 0.
                String text = "Tracking".equals(tag) || "AdTitle".equals(tag) || "Advertiser".equals(tag)
                        || "StaticResource".equals(tag) || "MediaFile".equals(tag) || "Impression".equals(tag)
                        || tag.startsWith("Click") || "Error".equals(tag) || "VASTAdTagURI".equals(tag) ? p.nextText().trim() : null;
                // Empty or whitespace-only text is skipped, so it never replaces a value already
                // found.
                if (text == null || text.isEmpty()) {
                    continue;
                }
                switch (tag) {
                    case "AdTitle": result.title = text; break;
                    case "Advertiser": result.brand = text; break;
                    case "StaticResource": result.iconUrl = text; break;
                    case "MediaFile": result.videoUrl = text; break;
                    case "ClickThrough": result.landingUrl = text; break;
                    case "ClickTracking": result.adUrls.add(new AdResponseUrl(0, text)); break;
                    case "Impression": result.trackingUrls.add(new ClickUrl(text)); break;
                    case "Error": result.errorUrls.add(new ClickUrl(text)); break;
                    case "VASTAdTagURI": next = text; break;
                    case "Tracking": addTracking(result, event, text); break;
                    default: break;
                }
            }
        } catch (Exception e) {
            Logger.warn("AdParser", address + ": " + e);
        }
        return next;
    }

    /**
     * Sorts one Tracking address by its event name. start, fullscreen, pause and resume go to
     * their own lists. The quartiles and complete go to progressUrls with 0.25, 0.5, 0.75 and 1. A
     * null or any other event is dropped.
     */
    public static void addTracking(ParsedAdResponse result, String event, String url) {
        if ("start".equals(event)) result.startUrls.add(new ClickUrl(url));
        else if ("firstQuartile".equals(event)) result.progressUrls.add(new ProgressUrl(0.25f, url));
        else if ("midpoint".equals(event)) result.progressUrls.add(new ProgressUrl(0.5f, url));
        else if ("thirdQuartile".equals(event)) result.progressUrls.add(new ProgressUrl(0.75f, url));
        else if ("complete".equals(event)) result.progressUrls.add(new ProgressUrl(1f, url));
        else if ("fullscreen".equals(event)) result.fullScreenUrls.add(new ClickUrl(url));
        else if ("pause".equals(event)) result.pauseUrls.add(new ClickUrl(url));
        else if ("resume".equals(event)) result.resumeUrls.add(new ClickUrl(url));
    }
}
