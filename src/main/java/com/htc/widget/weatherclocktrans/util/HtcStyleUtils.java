/*
 * Helpers for an Activity to detect font-scale or theme changes and rebuild itself.
 * checkHtcThemeChanged compares a theme id the caller kept against the current getHtcThemeId, so
 * the caller must keep the id it read earlier. The font-scale methods only forward to library
 * calls.
 */
package com.htc.widget.weatherclocktrans.util;

import android.app.Activity;
import android.content.Context;

import com.htc.lib1.cc.theme.ThemeCore;
import com.htc.lib2.a.a;

public class HtcStyleUtils {

    /*
    * @see com.htc.lib2.a.a.b(context)
    */
    public static boolean initHtcFontscale(Context context) {
        return a.b(context);
    }

    public static int getHtcThemeId(Context context) {
        return ThemeCore.getThemeId(context, 0);
    }

    /*
    * @see com.htc.lib2.a.a.a(activity,updateUi)
    * true: fontscale changed, false: not changed
    */
    public static boolean checkHtcFontscaleChanged(Activity activity, boolean updateUi) {
        return a.a(activity, updateUi);
    }

    public static boolean checkHtcThemeChanged(Activity activity, int themeId) {
        // True whenever the ids differ: a stored 3 and a current 5 give true, and equal ids give
        // false.
        return getHtcThemeId( activity ) != themeId;
    }

    /**
     * The parameter is final so the anonymous Runnable can capture it; the post lets the current
     * call return before the activity is torn down and rebuilt.
     */
    public static void recreate( final Activity activity ) {
        /* recreate later from the decor view's message queue instead of immediately */
        activity.getWindow().getDecorView().post( new Runnable() {
            @Override
            public void run() {
                activity.recreate();
            }

        });
    }

}
