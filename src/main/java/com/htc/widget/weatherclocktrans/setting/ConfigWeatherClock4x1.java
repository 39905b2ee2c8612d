package com.htc.widget.weatherclocktrans.setting;

public class ConfigWeatherClock4x1 extends HtcClockSetting {
  /**
   * Type 7 is written into the "index" extra by customizeWidgetType.
   */
  @Override
  public int getWidgetType() {
    return 7;
  }
}
