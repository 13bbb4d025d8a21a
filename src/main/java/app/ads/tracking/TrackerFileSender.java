/*
 * Resends one cached tracking file. run reads the file named in record into record.content and
 * posts it with RequestSender. The callbacks then decide the file's fate: deleted on success, kept
 * on error.
 */
package app.ads.tracking;

import app.net.RequestSender;
import app.util.Logger;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * @description 重发一个缓存的 track：发出去就删除文件，再失败就留到下次启动
 */
public final class TrackerFileSender implements Runnable, RequestSender.ResponseCallback {

    public final TrackerCache cache;
    /**
     * The same record is filled in run and passed to cache.delete in onSuccess, so the file that
     * was read is the one removed.
     */
    public final TrackerCache.TrackerRecord record = new TrackerCache.TrackerRecord();

    public TrackerFileSender(TrackerCache cache, String fileName) {
        this.cache = cache;
        this.record.fileName = fileName;
    }

    @Override
    public final void run() {
        File file = new File(TrackerCache.getCacheDir(this.cache), this.record.fileName);
        // The buffer is sized from the file length, so readFully fills it exactly. The bytes are
        // decoded with the platform's default charset.
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream stream = new DataInputStream(new FileInputStream(file))) {
            stream.readFully(bytes);
            this.record.content = new String(bytes);
            RequestSender.send(this.record.content, null, this);
        } catch (Exception | Error error) {
            error.printStackTrace();
        }
    }

    @Override
    public final void onSuccess(String response) {
        cache.delete(record);
    }

    @Override
    public final void onError(int code) {
        Logger.log("TrackerCache", "resend failed with " + code + ", kept for the next start");
    }
}
