/*
 * Stand-in for HTC's theme store, which the theme app fills: the theme types, the URI on which a
 * change of each type is notified, and the values that a theme sets. A type no theme has set gives
 * null.
 */
package com.htc.lib1.theme;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class ThemeType {
    private static final String[] NAMES = {"full", "android", "wallpaper", "lockscreen", "icons",
            "font", "sound", "color", "common_texture"};
    private static final Uri CONTENT_URI = Uri.parse("content://com.htc.lib1.theme/type");
    private static final Map<String, ThemeValue> VALUES = new HashMap<>();

    public static int getTypeCount() {
        return NAMES.length;
    }

    public static String getTypeName(int type) {
        return type >= 0 && type < NAMES.length ? NAMES[type] : null;
    }

    public static Uri getUri(int type) {
        return Uri.withAppendedPath(CONTENT_URI, getTypeName(type));
    }

    public static ThemeValue getValue(String key, int type) {
        return getValue(key, type, 0);
    }

    public static synchronized ThemeValue getValue(String key, int type, int category) {
        return VALUES.get(key + "/" + type + "/" + category);
    }

    /** The theme app's side: stores a theme's value and notifies the type's URI. */
    public static void setValue(Context context, String key, int type, int category, ThemeValue value) {
        synchronized (ThemeType.class) {
            VALUES.put(key + "/" + type + "/" + category, value);
        }
        context.getContentResolver().notifyChange(getUri(type), null);
    }
}
