package app.ads;

public interface ImpressionListener {
    // The tracked view is on screen
    void onImpression(boolean visible);

    // The tracked view left the window
    void onHide();
}
