package app.downloader.core;

public interface RetryPolicy {
    // How often a failed download is tried again
    int getRetries();
}
