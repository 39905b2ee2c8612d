/*
 * Stand-in for HTC's build flags. a is the debug-log flag: on when the widget's log tag is
 * loggable at DEBUG.
 */
package com.htc.a.b;

import android.util.Log;

public class a {
    public static final boolean a = Log.isLoggable("TransparentClockWidget", Log.DEBUG);
}
