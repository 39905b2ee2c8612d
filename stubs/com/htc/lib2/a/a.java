/*
 * Stand-in for HTC's font scale helper: remembers the device's font scale and tells when it has
 * changed since.
 */
package com.htc.lib2.a;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

public class a {
    private static float sFontScale = 1f;

    /** Remembers the device's font scale; true when it is not the default scale. */
    public static boolean b(Context context) {
        sFontScale = readFontScale(context);
        return sFontScale != 1f;
    }

    /** True when the device's font scale differs from the one remembered; updateUi keeps the new one. */
    public static boolean a(Activity activity, boolean updateUi) {
        float fontScale = readFontScale(activity);
        boolean changed = fontScale != sFontScale;
        if (changed && updateUi) {
            sFontScale = fontScale;
        }
        return changed;
    }

    private static float readFontScale(Context context) {
        return Settings.System.getFloat(context.getContentResolver(), Settings.System.FONT_SCALE,
                context.getResources().getConfiguration().fontScale);
    }
}
