/*
 * Sends theme messages to the debug log when its static check holds.
 */
package com.htc.lib1.cc.theme;

import android.util.Log;

class ThemeLog {
    static void log(String msg) {
        if (com.htc.a.b.a.a) {
            Log.d("HtcThemeUtils", msg);
        }
    }
}
