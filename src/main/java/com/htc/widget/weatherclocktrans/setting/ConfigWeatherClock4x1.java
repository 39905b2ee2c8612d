/*
 * Opens the city picker with the widget type fixed to the 4x1 weather clock.
 */
package com.htc.widget.weatherclocktrans.setting;

import com.htc.widget.weatherclocktrans.util.Constants;

public class ConfigWeatherClock4x1 extends HtcClockSetting {
  @Override
  public int getWidgetType() {
    return Constants.WIDGET_TYPE_WEATHERCLOCK_4x1;
  }
}
