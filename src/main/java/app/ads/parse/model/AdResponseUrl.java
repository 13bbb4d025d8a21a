/*
 * Pairs an address with a type; AdParser stores ClickTracking addresses as type 0.
 */
package app.ads.parse.model;

public class AdResponseUrl {
    // 0 点击上报
    public int type;
    public String url;

    public AdResponseUrl(int type, String url) {
        this.type = type;
        this.url = url;
    }
}
