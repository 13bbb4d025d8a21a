/*
 * Picks cached tracking files by their "nath_track_" prefix alone. The directory argument and the
 * held cache are not consulted, so any file with that prefix matches.
 */
package app.ads.tracking;

import java.io.File;
import java.io.FilenameFilter;

/**
 * @description 用来过滤 trackerCache(上报失败的埋点)
 */
public final class TrackerFileFilter implements FilenameFilter {

    public final TrackerCache cache;

    public TrackerFileFilter(TrackerCache cache) {
        this.cache = cache;
    }

    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith("nath_track_");
    }
}
