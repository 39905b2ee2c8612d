/*
 * Wraps android.util.Log so that every call is dropped unless DEBUG_FLAG is true; its value is
 * read from a.a when the class loads. sd also requires SECURITY_FLAG and is the call used for
 * messages that carry location details.
 */
package com.htc.widget.weatherclocktrans.util;

import android.util.Log;

import com.htc.a.b.a;

public class LogUtils
{
    /**
     * Ends in a dot, matching the prefix of the TAG strings in WeatherBase and WidgetBase.
     */
    public static final String LOG_TAG = "TransparentClockWidget.";
    private static final boolean SECURITY_FLAG = false;
    /**
     * Fixed once at class initialization, so later changes to a.a do not turn logging on or off.
     */
    private static final boolean DEBUG_FLAG = a.a;

    public static void d(String tag, String msg)
    {
        if(DEBUG_FLAG)
            Log.d(tag, msg);
    }

    public static void sd(String tag, String msg)
    {
        // sensitive messages are logged only when SECURITY_FLAG is on
        if(DEBUG_FLAG && SECURITY_FLAG)
            d(tag, msg);
    }

    public static void v(String tag, String msg)
    {
        if(DEBUG_FLAG)
            Log.v(tag, msg);
    }

    public static void e(String tag, String msg)
    {
        if(DEBUG_FLAG)
            Log.e(tag, msg);
    }

    public static void w(String tag, String msg)
    {
        if(DEBUG_FLAG)
            Log.w(tag, msg);
    }
}
