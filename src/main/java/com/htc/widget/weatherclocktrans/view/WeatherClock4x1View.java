package com.htc.widget.weatherclocktrans.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.htc.widget.weatherclocktrans.util.WeatherBase;
import com.htc.widget.weatherclocktrans.util.WidgetData;
import com.htc.widget.weatherclocktrans.util.WidgetInfo;

public class WeatherClock4x1View extends WeatherBase {
    /**
     * Ten entries, filled in ascending order and handed over whole under "number_night"; keep the
     * count and the order in step.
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
        return 2130968626;
    }

    /**
     * The clock and weather content is filled in before the click handlers are attached, and the
     * same RemoteViews is returned.
     */
    public RemoteViews getAllViews(WidgetData widgetData) {
        updateClock(widgetData);
        updateWeather(widgetData);
        setClockClick();
        setWeatherClick(widgetData);
        return getRemoteViews();
    }

    protected int[] getOptionIds() {
        return new int[]{2131820712, 2131820711, 2131820722, 2131820723, 2131820710, 2131820707};
    }

    protected int[][] getWeatherDataIds() {
        // Each id here also appears in getNoWeatherDataIds, with 2131820712/2131820711 and
        // 2131820710/2131820707 swapped between the two rows, so edit both tables together.
        return new int[][]{{2131820713, 2131820712, 2131820711}, {2131820722, 2131820723, 2131820710, 2131820707}};
    }

    protected int[][] getNoWeatherDataIds() {
        return new int[][]{{2131820713, 2131820710, 2131820707}, {2131820722, 2131820723, 2131820712, 2131820711}};
    }

    protected boolean hasUpperCase() {
        return true;
    }

    protected HL_TYPE getHighLowType() {
        return HL_TYPE._NONE;
    }

    /**
     * This is also the second entry of getErrorIds.
     */
    protected int getNoWeatherDataId() {
        return 2131820712;
    }

    protected int[] getWeatherClickIds() {
        return new int[]{2131820712, 2131820711, 2131820707};
    }

    protected int getClockClickId() {
        return 2131820705;
    }

    protected Bundle getControls(Context context, WidgetData widgetData) {
        Bundle bundle = new Bundle();
        bundle.putString("package_name", context.getPackageName());
        Resources resources = context.getResources();
        bundle.putInt("digital_hour_ten", 2131820714);
        bundle.putInt("digital_hour_unit", 2131820715);
        bundle.putInt("digital_minute_ten", 2131820717);
        bundle.putInt("digital_minute_unit", 2131820718);
        bundle.putInt("digital_am_pm", 2131820719);
        bundle.putInt("digital_point", 2131820716);
        bundle.putInt("digital_divider", 2131820722);
        bundle.putInt("digital_date", 2131820721);
        bundle.putInt("digital_city_name", 2131820723);
        bundle.putIntArray("digital_text_controls", getTextIds());
        bundle.putIntArray("digital_error_controls", getErrorIds());
        bundle.putIntArray("number_night", mNumber_res_night);
        bundle.putInt("point_night", 2130837695);
        bundle.putInt("divider_night", 2130837820);
        // The text and error colours read the same resource, so night text and error text always
        // match.
        bundle.putInt("text_night", resources.getColor(2131755141));
        bundle.putInt("error_night", resources.getColor(2131755141));
        bundle.putInt("am_pm_of_day", 2131361812);
        bundle.putInt("digital_type", 0);
        bundle.putBoolean("shift_hour", true);
        bundle.putBoolean("upper_case", widgetData.isUpperCase());
        return bundle;
    }

    private int[] getTextIds() {
        return new int[]{2131820725, 2131820726, 2131820727};
    }

    private int[] getErrorIds() {
        return new int[]{2131820724, 2131820712};
    }

    /**
     * This must stay equal to the "digital_city_name" id in getControls.
     */
    protected int getNoWeatherCityName() {
        return 2131820723;
    }
}
