// Stand-in for the ad SDK's remote config: a key's value is the setting "ads.config.<key>", else none.
package app.util;

import android.content.Context;

public class ConfigManager {
    public static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    public String getString(Context context, String key) {
        return System.getProperty("ads.config." + key);
    }

    public int getInt(Context context, String key) {
        String value = getString(context, key);
        return value == null ? 0 : Integer.parseInt(value);
    }
}
