/*
 * Wraps one address; AdParser stores Impression, Error and most Tracking entries this way.
 */
package app.ads.parse.model;

public class ClickUrl {
    public String url;

    public ClickUrl(String url) {
        this.url = url;
    }
}
