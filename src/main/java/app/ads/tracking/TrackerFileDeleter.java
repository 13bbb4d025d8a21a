/*
 * Removes one cached tracking file, named by a TrackerRecord, from the TrackerCache directory; it
 * runs as a task on the cache's executor. A missing file is ignored, and any exception or error is
 * printed rather than passed up.
 */
package app.ads.tracking;

import java.io.File;

/**
 * @description 用来删除 埋点缓存文件
 */
public final class TrackerFileDeleter implements Runnable {

    public final TrackerCache cache;
    public final TrackerCache.TrackerRecord record;

    public TrackerFileDeleter(TrackerCache cache, TrackerCache.TrackerRecord record) {
        this.cache = cache;
        this.record = record;
    }

    @Override
    public final void run() {
        try {

            File file = new File(TrackerCache.getCacheDir(this.cache), this.record.fileName);
            if (file.exists()) {
                file.delete();
            }

        } catch (Exception | Error error) {
            error.printStackTrace();
        }
    }
}
