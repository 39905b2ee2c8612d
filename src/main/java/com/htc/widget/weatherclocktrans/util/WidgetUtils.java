/*
 * Builds the RemoteViews for one widget from its WidgetData, choosing a view class by the widget
 * type stored in its WidgetInfo. Only the 4x1 weather clock type produces views. Missing data,
 * missing info or any other type returns null, so callers must handle a null result.
 */
package com.htc.widget.weatherclocktrans.util;

import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.htc.widget.weatherclocktrans.view.WeatherClock4x1View;

public class WidgetUtils {

    private static final String TAG = "TransparentClockWidget.WidgetUtils";

    public RemoteViews getAllViews(Context context, WidgetData wtData, Bundle bundle) {
        if (wtData == null) {
            LogUtils.d(TAG, "getAllViews: widgetData is null");
            return null;
        }
        RemoteViews views = null;
        WidgetInfo widgetInfo = wtData.getWidgetInfo();
        if (widgetInfo == null) {
            LogUtils.d(TAG, "getAllViews: widgetInfo is null");
            return null;
        } else {
            LogUtils.d(TAG, "getAllViews: widgetType =" + widgetInfo.widgetType);
            switch (widgetInfo.widgetType) {
                case Constants.WIDGET_TYPE_WEATHERCLOCK_4x1:
                    WeatherClock4x1View weatherClock4x1 = new WeatherClock4x1View(context, widgetInfo);
                    // A new view object is created on each call, and it fills its views from the
                    // whole WidgetData.
                    views = weatherClock4x1.getAllViews(wtData);
                    break;
                default:
                    break;
            }
        }
        return views;
    }

}
