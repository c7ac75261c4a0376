/*
 * Each read and write goes to the private preferences file punch_sp of the app instance. Writes
 * use apply, so they return before reaching disk while later reads already see the new value. The
 * generic get and put pick the typed accessor from the runtime type of the default or of the
 * value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrilin.punch.app.App;

/**
 * The app's preference store. PrefsUtil is the same store under another name.
 */
public class SpUtil {
    public static SharedPreferences prefs() {
        // getSharedPreferences returns the same cached object per name within the process, so
        // calling it on each access does not reopen the file.
        return App.getInstance().getSharedPreferences("punch_sp", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Reads the value stored under the type of the default.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def) {
        Object value;
        // The default's runtime type picks the getter: get("k", 0) reads an int, get("k", 0L) a
        // long; a key stored under another type makes that getter throw ClassCastException.
        if (def instanceof Boolean) {
            value = getBoolean(key, (Boolean) def);
        } else if (def instanceof Integer) {
            value = getInt(key, (Integer) def);
        } else if (def instanceof Long) {
            value = getLong(key, (Long) def);
        } else {
            // Any other default is read as text, converted with String.valueOf; a null default
            // reads with null.
            value = getString(key, def == null ? null : String.valueOf(def));
        }
        return (T) value;
    }

    /**
     * Stores the value under its own type; any other object is stored as its text.
     */
    public static void put(String key, Object value) {
        if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            putLong(key, (Long) value);
        } else {
            // A null value is written as a null string, which SharedPreferences treats as removing
            // the key; put("k", 1.5f) stores "1.5".
            putString(key, value == null ? null : String.valueOf(value));
        }
    }
}
