/*
 * Reads and writes strings in the private preferences file named config. Each call fetches the
 * file through prefs, so no state is kept here.
 */
package cn.pk.mylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small string store in the app's shared preferences.
 */
public class SharePrefUtil {
    private static final String NAME = "config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    /**
     * Removes every stored value.
     */
    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
