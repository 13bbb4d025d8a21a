/*
 * Retry policy whose getRetries always returns one.
 */
package app.downloader.core;

public class DefaultRetryPolicy implements RetryPolicy {
    @Override
    public int getRetries() {
        return 1;
    }
}
