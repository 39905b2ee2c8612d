/*
 * Counts how many instances of this package's widget providers are placed, and maps the integer
 * widget type codes from Constants to provider class names. The public counter walks a fixed array
 * of provider class names and adds up the per-class counts from the private overload. Adding a
 * provider means extending that array, getWidgetTypeList and the switch in getWidgetClass
 * together.
 */
package com.htc.widget.weatherclocktrans.util;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.htc.widget.weatherclocktrans.WeatherClock4x1;

public class AppUtils
{
    public static int getAppWidgetIdsSize(Context context)
    {
        int totalSize = 0;
        // If getInstance yields null, the loop is skipped and 0 is returned.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        if(appWidgetManager != null)
        {
            String pkgName = context.getPackageName();
            String[] widgetClassNames = {WeatherClock4x1.class.getName()};
            for(String widgetClassName : widgetClassNames)
                totalSize += getAppWidgetIdsSize(appWidgetManager,pkgName,widgetClassName);
        }
        return totalSize;
    }

    private static int getAppWidgetIdsSize(AppWidgetManager appWidgetManager, String pkgName, String widgetClassName)
    {
        int[] widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(pkgName, widgetClassName));
        // A null id array counts as zero instead of being dereferenced, so the sum never fails on
        // it.
        return (widgetIds == null) ? 0 : widgetIds.length;
    }

    public static int[] getWidgetTypeList()
    {
        return new int[] {Constants.WIDGET_TYPE_WEATHERCLOCK_4x1};
    }

    /**
     * Returns null for any type without a case, for example 6 or 1, so callers must handle a null
     * class name.
     */
    public static String getWidgetClass(int widgetType)
    {
        String widgetClassName = null;
        switch(widgetType)
        {
            case Constants.WIDGET_TYPE_WEATHERCLOCK_4x1:
                widgetClassName = WeatherClock4x1.class.getName();
                break;
        }
        return widgetClassName;
    }
}
