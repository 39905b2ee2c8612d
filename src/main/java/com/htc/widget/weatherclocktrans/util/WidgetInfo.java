/*
 * Holds a widget's type, ID and its city codes.
 */
package com.htc.widget.weatherclocktrans.util;

public class WidgetInfo {
    public int widgetType;
    public int appWidgetId;
    public String cityCode;
    public String cityCode2;
}
