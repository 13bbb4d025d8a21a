/*
 * Keeps tracking URLs that failed to send as files in an app-private "nath_track_cache" directory,
 * so they can be sent again later. One instance is shared through getInstance. Writes, deletes and
 * resends each run as a task on its cached thread pool, so they happen off the caller's thread and
 * in no fixed order. Each file holds one content string and is named from that string's hash code
 * and the time it was saved.
 */
package app.ads.tracking;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 务必使用单例
 */
public class TrackerCache {

    public final String logTag = "TrackerCache";
    /**
     * volatile together with the double check in getInstance keeps a second instance from being
     * built when threads race on first use.
     */
    public static volatile TrackerCache instance;
    public final String cacheDirName = "nath_track_cache";
    public Context context;
    public File cacheDir;
    public ExecutorService executor;
    public final String filePrefix = "nath_track_";

    public TrackerCache(Context context) {
        this.context = context;
        // getFilesDir is internal storage private to the app; the directory is created here if it
        // is missing.
        String cacheDirPath = this.context.getFilesDir().getAbsolutePath()
                .concat(File.separator).concat("nath_track_cache");
        cacheDir = new File(cacheDirPath);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        executor = Executors.newCachedThreadPool();
    }

    public static File getCacheDir(TrackerCache cache) {
        return cache.cacheDir;
    }

    /**
     * For example, content with hash code 12345 saved at 1700000000000 gives
     * "nath_track_12345_1700000000000". The timestamp keeps equal contents saved in different
     * milliseconds in separate files.
     */
    public static String buildFileName(String content) {
        StringBuilder builder = new StringBuilder();
        builder.append("nath_track_");
        builder.append(String.valueOf(content.hashCode()));
        builder.append("_");
        builder.append(String.valueOf(System.currentTimeMillis()));
        return builder.toString();
    }

    /**
     * The context passed on the first call is kept for the life of the instance; later calls
     * ignore their argument.
     */
    public static TrackerCache getInstance(Context context) {
        if (TrackerCache.instance == null) {
            synchronized (TrackerCache.class) {
                if (TrackerCache.instance == null) {
                    TrackerCache.instance = new TrackerCache(context);
                }
            }
        }

        return TrackerCache.instance;
    }

    /**
     * Null or empty content is dropped without creating a file.
     */
    public final void save(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        TrackerFileWriter fileWriter = new TrackerFileWriter(this, content);
        executor.execute(fileWriter);
    }

    public final void delete(TrackerRecord record) {
        TrackerFileDeleter fileDeleter = new TrackerFileDeleter(this, record);
        executor.execute(fileDeleter);
    }

    // 重发上次上报失败的 track
    public final void resend() {
        // The filter keeps only names with the "nath_track_" prefix, and each match gets its own
        // sender task.
        for (String fileName : cacheDir.list(new TrackerFileFilter(this))) {
            executor.execute(new TrackerFileSender(this, fileName));
        }
    }

    /**
     * Pairs cached content with its file name so that a deleter can locate the file.
     */
    public static final class TrackerRecord {
        public String content;
        public String fileName;
    }
}
