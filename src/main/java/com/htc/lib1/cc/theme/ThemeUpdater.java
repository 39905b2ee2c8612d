/*
 * Reads the type 1 theme value under the common key. When forced, or when the returned object is
 * not the one already held, it keeps that value and tells ThemeResources to recreate.
 */
package com.htc.lib1.cc.theme;

import com.htc.lib1.theme.ThemeType;
import com.htc.lib1.theme.ThemeValue;

/**
 * Keeps the android theme (type 1) that the Theme was built with.
 */
class ThemeUpdater {
    static ThemeValue androidTheme;

    static void updateAndroid(boolean force) {
        ThemeValue value = ThemeType.getValue(ThemeCore.themeKey, 1);
        ThemeLog.log("[ThemeUpdater][updateAndroid] force=" + force + ", value="
                + (value != null ? value.value : null));
        if (force || value != androidTheme) {
            androidTheme = value;
            ThemeResources.setNeedRecreate(true);
        }
    }
}
