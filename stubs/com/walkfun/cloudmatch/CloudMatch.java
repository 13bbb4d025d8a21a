// Stand-in for the CloudMatch remote-config SDK: answers from one local settings map (shared with StatConfig and AppLog), else the caller's default.
package com.walkfun.cloudmatch;

import java.util.HashMap;

public class CloudMatch {
    private static final CloudMatch INSTANCE = new CloudMatch();

    // The remote settings that are set (also -Dcloud.<key>=value); a key that is not set gives the caller's default
    public static final HashMap<String, String> settings = new HashMap<>();

    public static CloudMatch get() {
        return INSTANCE;
    }

    public String getCloudConfig(String key, String def) {
        String v = settings.containsKey(key) ? settings.get(key) : System.getProperty("cloud." + key);
        return v == null ? def : v;
    }
}
