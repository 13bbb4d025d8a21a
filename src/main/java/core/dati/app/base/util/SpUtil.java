/*
 * put picks the editor method from the value's runtime type, and get reads the raw map and coerces
 * the stored value toward the default's type. The typed helpers route through these two.
 */
package core.dati.app.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quateto.money.jubaopen.App;

/**
 * The app's one key-value store: every prefs name of the app reads and writes this file.
 */
public class SpUtil {

    public static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("jubaopen_prefs", Context.MODE_PRIVATE);
    }

    // The stored value, converted to the type of the default; the default when the key is unset
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def) {
        Object v = prefs().getAll().get(key);
        if (v == null || def == null) {
            // A null default returns the raw value unchecked.
            return v == null ? def : (T) v;
        }
        if (v instanceof Number) {
            Number n = (Number) v;
            // For example, a Long 5 read with default 0 returns Integer 5, and a Float 2.5 read
            // with an Integer default returns 2.
            if (def instanceof Integer) return (T) Integer.valueOf(n.intValue());
            if (def instanceof Long) return (T) Long.valueOf(n.longValue());
            if (def instanceof Float) return (T) Float.valueOf(n.floatValue());
        }
        if (def instanceof String) return (T) String.valueOf(v);
        // A mismatch returns the default; for example, a stored Boolean read with an Integer
        // default gives the default.
        return def.getClass().isInstance(v) ? (T) v : def;
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor e = prefs().edit();
        if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else e.putString(key, value == null ? null : String.valueOf(value));
        e.apply();
    }

    public static int getInt(String key, int def) {
        return get(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return get(key, def);
    }

    public static void putInt(String key, int value) {
        put(key, value);
    }

    public static void putLong(String key, long value) {
        put(key, value);
    }
}
