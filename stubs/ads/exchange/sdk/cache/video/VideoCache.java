// Stand-in for AndroidVideoCache's proxy server: a pass-through; a file on this device counts as cached.
package ads.exchange.sdk.cache.video;

import android.content.Context;
import android.net.Uri;
import java.io.File;

public class VideoCache {
    public static final VideoCache instance = new VideoCache();
    public Proxy proxy;

    public static class Proxy {
        public boolean isCached(String url) {
            Uri uri = Uri.parse(String.valueOf(url));
            return "file".equals(uri.getScheme()) && new File(uri.getPath()).exists();
        }

        public String getProxyUrl(String url) {
            return url;
        }
    }

    public static VideoCache getInstance() {
        return instance;
    }

    public void init(Context context) {
        proxy = new Proxy();
    }
}
