/*
 * Writes one tracking string to a new file in the cache directory, named by
 * TrackerCache.buildFileName. It runs on the cache's executor, so save returns before the file
 * exists. Open and write failures leave no file and are not reported.
 */
package app.ads.tracking;

import app.util.FileUtils;
import app.util.Logger;

import java.io.File;
import java.io.FileOutputStream;

/**
 * @description 保存 埋点上报失败的 track
 */
public final class TrackerFileWriter implements Runnable {

    public final TrackerCache cache;
    public final String content;

    public TrackerFileWriter(TrackerCache cache, String content) {
        this.cache = cache;
        this.content = content;
    }

    @Override
    public final void run() {
        try {

            String filename = TrackerCache.buildFileName(this.content);
            Logger.log("TrackerCache", "the filename is " + filename);

            File cacheDir = TrackerCache.getCacheDir(this.cache);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            byte[] bytes = content.getBytes();
            FileOutputStream stream = null;
            try {
                // false means overwrite, so saving the same content twice in one millisecond
                // replaces the earlier file.
                stream = new FileOutputStream(FileUtils.childFile(cacheDir, filename), false);
                stream.write(bytes);
                stream.flush();
            } catch (Exception | Error e) {
                // open and write failures are silently dropped
            } finally {

                // Closing in finally releases the stream even when the write failed; errors from
                // close are ignored.
                try {
                    if (stream != null) {
                        stream.close();
                    }
                } catch (Exception | Error e) {

                }
            }
        } catch (Exception | Error error) {
            error.printStackTrace();
        }
    }
}
