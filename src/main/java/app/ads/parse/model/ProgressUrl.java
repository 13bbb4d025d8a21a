package app.ads.parse.model;

public class ProgressUrl {
    // share of the video played: 0.25, 0.5, 0.75
    public float progress;
    public String url;

    public ProgressUrl(float progress, String url) {
        this.progress = progress;
        this.url = url;
    }
}
