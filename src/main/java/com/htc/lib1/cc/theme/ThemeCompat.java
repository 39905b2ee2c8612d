package com.htc.lib1.cc.theme;

import android.content.Context;

import com.htc.lib2.theme.ThemeDeviceChecker;

/**
 * Compatibility helpers for the theme engine; deprecated, please do not use it.
 */
@Deprecated
public class ThemeCompat {

    /**
     *
     * The method of checking whether a device support theme engine or not.
     * @param context the context from which the information of device is extracted, and must not be null.
     * @return true if a device support theme engine, and otherwise false.
     */
    public static boolean isDeviceSupported(Context context) {
        boolean result = false;
        // A RuntimeException from the checker is printed and reported as unsupported (false).
        try {
            result = ThemeDeviceChecker.isDeviceSupported(context);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     *
     * The method of checking whether a device support theme engine or not, with a scale value.
     * @param context the context from which the information of device is extracted, and must not be null.
     * @param scale the scale value of the maximum value.
     * @return true if a device support theme engine, and otherwise false.
     */
    public static boolean isDeviceSupportedWithScale(Context context, float scale) {
        boolean result = false;
        try {
            // Same handling as isDeviceSupported: a RuntimeException yields false.
            result = ThemeDeviceChecker.isDeviceSupportedWithScale(context, scale);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return result;
    }

}
