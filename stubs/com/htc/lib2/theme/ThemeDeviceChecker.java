/*
 * Stand-in for HTC's theme device check: the theme engine needs a heap of at least 128 MB per app,
 * and scale scales that need.
 */
package com.htc.lib2.theme;

import android.app.ActivityManager;
import android.content.Context;

public class ThemeDeviceChecker {
    private static final int MIN_MEMORY_CLASS_MB = 128;

    public static boolean isDeviceSupported(Context context) {
        return isDeviceSupportedWithScale(context, 1f);
    }

    public static boolean isDeviceSupportedWithScale(Context context, float scale) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am.getMemoryClass() >= MIN_MEMORY_CLASS_MB * scale;
    }
}
