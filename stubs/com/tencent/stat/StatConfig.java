// Stand-in for Tencent MTA's remote custom properties: reads the one local settings map of the CloudMatch stand-in, else the caller's default.
package com.tencent.stat;

import com.walkfun.cloudmatch.CloudMatch;

public class StatConfig {

    public static String getCustomProperty(String key, String def) {
        return CloudMatch.get().getCloudConfig(key, def);
    }
}
