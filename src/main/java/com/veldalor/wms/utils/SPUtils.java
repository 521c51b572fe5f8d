/*
 * Static wrappers over one private SharedPreferences file named wms_data. Strings and ints are
 * read with caller defaults, and single keys or the whole file can be removed.
 */
package com.veldalor.wms.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取工具
 */
public class SPUtils {
    private static final String FILE_NAME = "wms_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // commit writes to disk synchronously on the calling thread, and its success flag is
        // ignored.
        sp(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).commit();
    }

    /**
     * Removes every key in wms_data only. Other preference files are not touched.
     */
    public static void clearAll(Context context) {
        sp(context).edit().clear().commit();
    }
}
