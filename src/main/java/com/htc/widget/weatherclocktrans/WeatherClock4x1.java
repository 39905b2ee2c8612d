package com.htc.widget.weatherclocktrans;

import com.htc.widget.weatherclocktrans.util.Constants;
import com.htc.widget.weatherclocktrans.util.WidgetProvider;

/**
 * The 4x1 weather clock's AppWidgetProvider; WidgetProvider hands every callback to WidgetService.
 */
public class WeatherClock4x1 extends WidgetProvider {

    @Override
    protected int getWidgetType() {
        return Constants.WIDGET_TYPE_WEATHERCLOCK_4x1;
    }
}
