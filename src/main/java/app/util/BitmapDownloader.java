package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.InputStream;
import java.net.URL;

public class BitmapDownloader {
    // Blocking: call it off the main thread. Null when the address gives no image.
    public static Bitmap download(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Logger.warn("BitmapDownloader", url + ": " + e);
            return null;
        }
    }
}
