/*
 * Holds the shared string keys, component names and integer widget type codes used by the widget
 * classes. The KEY_SELECT_* strings serve as Intent extra keys when WeatherBase launches the
 * weather activity. WEATHER_PACKAGENAME, APP_WORLD_CLOCK and APP_WORLD_CLOCK_TAB name the
 * components that the click intents open, and the WIDGET_TYPE_* codes are what AppUtils switches
 * on.
 */
package com.htc.widget.weatherclocktrans.util;

public class Constants {

    public static final String BACKUP_KEY = "appWidgetBackup";
    public static final String CURRENT_CITY = "Current City";
    public static final String HOME_CITY = "Home City";
    public static final String TRAVEL_CURRENT_CITY = "Travel Current City";
    public static final String APP_LOCATION_SERVICE = "com.htc.htclocationservice";
    public static final String ACTION_CLICK_TRAVEL_L = "action_click_travel_l";
    public static final String ACTION_CLICK_TRAVEL_R = "action_click_travel_r";
    public static final String APP_WORLD_CLOCK_TAB = "com.htc.android.worldclock.WorldClockTabControl";
    public static final String APP_WORLD_CLOCK_PICKER = "com.htc.android.worldclock.TimeZonePicker";
    public static final String APP_MY_HOME = "com.htc.android.worldclock.home";
    public static final String APP_WORLD_CLOCK = "com.htc.android.worldclock";
    /**
     * WeatherBase also uses this as the prefix of the launched activity's class name, so changing
     * it changes both the package and the class targeted.
     */
    public static final String WEATHER_PACKAGENAME = "com.htc.Weather";
    public static final String WEATHER_PROVIDER_KEYNAME = "com.htc.elroy.Weather";
    public static final String KEY_RETRY_WEATHER = "retry_weather";
    public static final String KEY_RETRY_WEATHER_TIME = "retry_weather_time";
    public static final String KEY_RETRY_WEATHER_CITY = "retry_weather_city";
    /**
     * The trailing underscore is part of the key as sent; getWeatherClickIntent puts these keys
     * alongside plain keys such as "name" and "state", so a receiver sees both forms.
     */
    public static final String KEY_SELECT_NAME = "name_";
    public static final String KEY_SELECT_STATE = "state_";
    public static final String KEY_SELECT_COUNTRY = "country_";
    public static final String KEY_SELECT_CITY_CODE = "code_";
    public static final String KEY_SELECT_CITY_CODE2 = "code2_";
    public static final String KEY_SELECT_TIMEZONE = "timezone_";
    public static final String KEY_SELECT_LATITUDE = "latitude_";
    public static final String KEY_SELECT_LONGITUDE = "longitude_";
    public static final String KEY_SELECT_APP = "app_";
    public static final String KEY_SELECT_CUR_LOCATION = "currentLocation";

    /**
     * Each code must stay unique because AppUtils.getWidgetClass switches on these values; in the
     * shown switch only WIDGET_TYPE_WEATHERCLOCK_4x1 maps to a class.
     */
    public static final int WIDGET_TYPE_DIGITALCLOCK = 1;
    public static final int WIDGET_TYPE_TRAVELCLOCK = 2;
    public static final int WIDGET_TYPE_TRAVELCLOCK2 = 3;
    public static final int WIDGET_TYPE_RESIZECLOCK = 4;
    public static final int WIDGET_TYPE_WEATHER_2x1 = 5;
    public static final int WIDGET_TYPE_WEATHERCLOCK_4x2 = 6;
    public static final int WIDGET_TYPE_WEATHERCLOCK_4x1 = 7;
    /**
     * Has the same text as the extra key that WidgetBase.setTriggerReminder writes as a literal,
     * so the two must change together.
     */
    public static final String WIDGET_TYPE = "index";

    public static final String WIDGET_EDIT_KEY = "com.htc.launcher.widget_edit";

}
