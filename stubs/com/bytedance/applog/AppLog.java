// Stand-in for ByteDance AppLog's A/B config: reads the one local settings map of the CloudMatch stand-in, typed like the default, else the default.
package com.bytedance.applog;

import com.walkfun.cloudmatch.CloudMatch;

public class AppLog {

    @SuppressWarnings("unchecked")
    public static <T> T getAbConfig(String key, T def) {
        String v = CloudMatch.get().getCloudConfig(key, null);
        if (v == null) return def;
        if (def instanceof Integer) return (T) Integer.valueOf(v);
        if (def instanceof Boolean) return (T) Boolean.valueOf(v);
        return (T) v;
    }
}
