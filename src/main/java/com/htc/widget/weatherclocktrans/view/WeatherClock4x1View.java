/*
 * Configures a one-row weather clock layout by overriding the protected methods of WeatherBase
 * with a layout, view-id tables and fixed values. getAllViews runs the clock update, then the
 * weather update, then wires the clock and weather click targets, and returns the RemoteViews
 * built from those steps. getControls packs view ids and night-mode values into a Bundle under
 * fixed string keys.
 */
package com.htc.widget.weatherclocktrans.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.htc.widget.weatherclocktrans.R;
import com.htc.widget.weatherclocktrans.util.WeatherBase;
import com.htc.widget.weatherclocktrans.util.WidgetData;
import com.htc.widget.weatherclocktrans.util.WidgetInfo;

public class WeatherClock4x1View extends WeatherBase {
    /**
     * Holds ten values at indices 0 to 9, set once in the constructor and never changed;
     * getControls puts this same array into every bundle it builds.
     */
    private final int[] mNumber_res_night;

    public WeatherClock4x1View(Context context, WidgetInfo widgetInfo) {
        super(context, widgetInfo);
        mNumber_res_night = new int[10];
        mNumber_res_night[0] = 2130837685;
        mNumber_res_night[1] = 2130837686;
        mNumber_res_night[2] = 2130837687;
        mNumber_res_night[3] = 2130837688;
        mNumber_res_night[4] = 2130837689;
        mNumber_res_night[5] = 2130837690;
        mNumber_res_night[6] = 2130837691;
        mNumber_res_night[7] = 2130837692;
        mNumber_res_night[8] = 2130837693;
        mNumber_res_night[9] = 2130837694;
    }

    protected int getLayout() {
        return R.layout.specific_weather_clock_4x1;
    }

    /**
     * Both update calls read the same widgetData, and the click targets are set only after the
     * clock and weather views have been updated.
     */
    public RemoteViews getAllViews(WidgetData widgetData) {
        updateClock(widgetData);
        updateWeather(widgetData);
        setClockClick();
        setWeatherClick(widgetData);
        return getRemoteViews();
    }

    /**
     * Lists every id from getWeatherDataIds except location_block, which sits in the first row of
     * both tables.
     */
    protected int[] getOptionIds() {
        return new int[]{R.id.no_weather_data, R.id.no_weather_data_area, R.id.separatrix, R.id.city_name, R.id.temp_block, R.id.sun};
    }

    protected int[][] getWeatherDataIds() {
        // Each id here also appears in getNoWeatherDataIds, with no_weather_data/no_weather_data_area
        // and temp_block/sun swapped between the two rows, so edit both tables together.
        return new int[][]{{R.id.location_block, R.id.no_weather_data, R.id.no_weather_data_area}, {R.id.separatrix, R.id.city_name, R.id.temp_block, R.id.sun}};
    }

    protected int[][] getNoWeatherDataIds() {
        return new int[][]{{R.id.location_block, R.id.temp_block, R.id.sun}, {R.id.separatrix, R.id.city_name, R.id.no_weather_data, R.id.no_weather_data_area}};
    }

    /**
     * Always true here, while the upper_case entry in getControls comes from
     * widgetData.isUpperCase().
     */
    protected boolean hasUpperCase() {
        return true;
    }

    protected HL_TYPE getHighLowType() {
        return HL_TYPE._NONE;
    }

    protected int getNoWeatherDataId() {
        return R.id.no_weather_data;
    }

    /**
     * The no-data views and the sun view take the weather click, but temp_block does not.
     */
    protected int[] getWeatherClickIds() {
        return new int[]{R.id.no_weather_data, R.id.no_weather_data_area, R.id.sun};
    }

    protected int getClockClickId() {
        return R.id.background_panel;
    }

    /**
     * Each call builds a new Bundle. The view ids come straight from R, and only the two colour
     * entries read from resources. text_night and error_night look up the same colour, so both
     * entries get one value. digital_type is always 0 and shift_hour is always true.
     */
    protected Bundle getControls(Context context, WidgetData widgetData) {
        Bundle bundle = new Bundle();
        bundle.putString("package_name", context.getPackageName());
        Resources resources = context.getResources();
        bundle.putInt("digital_hour_ten", R.id.digital_hour_tens);
        bundle.putInt("digital_hour_unit", R.id.digital_hour_units);
        bundle.putInt("digital_minute_ten", R.id.digital_minute_tens);
        bundle.putInt("digital_minute_unit", R.id.digital_minute_units);
        bundle.putInt("digital_am_pm", R.id.digital_am_pm);
        bundle.putInt("digital_point", R.id.digital_dot);
        bundle.putInt("digital_divider", R.id.separatrix);
        bundle.putInt("digital_date", R.id.week_date);
        bundle.putInt("digital_city_name", R.id.city_name);
        // getTextIds and getErrorIds return new arrays on each call, so each bundle gets its own
        // copies.
        bundle.putIntArray("digital_text_controls", getTextIds());
        bundle.putIntArray("digital_error_controls", getErrorIds());
        bundle.putIntArray("number_night", mNumber_res_night);
        bundle.putInt("point_night", 2130837695);
        bundle.putInt("divider_night", 2130837820);
        bundle.putInt("text_night", resources.getColor(2131755141));
        bundle.putInt("error_night", resources.getColor(2131755141));
        bundle.putInt("am_pm_of_day", 2131361812);
        bundle.putInt("digital_type", 0);
        bundle.putBoolean("shift_hour", true);
        bundle.putBoolean("upper_case", widgetData.isUpperCase());
        return bundle;
    }

    private int[] getTextIds() {
        return new int[]{R.id.comma, R.id.temparature, R.id.temparature_degree};
    }

    private int[] getErrorIds() {
        return new int[]{R.id.location_text, R.id.no_weather_data};
    }

    /**
     * city_name is also sent as digital_city_name in getControls and appears in both id tables, so
     * a change to this id affects all three uses.
     */
    protected int getNoWeatherCityName() {
        return R.id.city_name;
    }
}
