/*
 * Fills a widget's RemoteViews with weather and clock content and wires up their click intents.
 * updateWeather picks one of four states in priority order: location disabled, weather data
 * present, auto sync off, or no data. Each state hides and shows the view ids that the subclass
 * supplies through the abstract getters. Weather clicks launch the weather activity with the
 * current location in extras, clock clicks launch the world clock tab, and the data and no-data
 * states can schedule a refresh alarm through setTriggerReminder. WidgetBase's constructor runs
 * first, so mRemoteViews and mResources exist before any of these methods run.
 */
package com.htc.widget.weatherclocktrans.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.htc.lib2.weather.WeatherLocation;
import com.htc.widget.weatherclocktrans.R;

public abstract class WeatherBase extends WidgetBase
{

    private static final String TAG = "TransparentClockWidget.WeatherBase";
    /**
     * Built by appending ".WeatherActivity" to the weather package, so renaming the package also
     * changes the launched class.
     */
    private static final String WEATHER_LAUNCHAP_CLASSNAME = Constants.WEATHER_PACKAGENAME + ".WeatherActivity";


    public WeatherBase(Context context, WidgetInfo widgetInfo)
    {
        super(context, widgetInfo);
    }

    /**
     * With _NONE, showWeatherData shows or hides R.id.comma alongside the temperature text.
     */
    protected abstract WeatherBase.HL_TYPE getHighLowType();

    protected abstract int[] getWeatherClickIds();

    /**
     * Must hold two id arrays, with the ids to hide at index 0 and the ids to show at index 1;
     * setViewVisibility ignores an array with fewer than two rows.
     */
    protected abstract int[][] getNoWeatherDataIds();

    /**
     * Uses the same hide-then-show two-row layout as getNoWeatherDataIds.
     */
    protected abstract int[][] getWeatherDataIds();

    protected abstract int getNoWeatherDataId();

    protected abstract int getNoWeatherCityName();

    protected abstract int getClockClickId();

    protected abstract boolean hasUpperCase();

    /**
     * The returned Bundle goes to the digital clock view's "init" method in updateClock.
     */
    protected abstract Bundle getControls(Context context, WidgetData widgetData);

    /**
     * These ids are set to GONE whenever the location-off or auto-sync-off message takes over the
     * widget.
     */
    protected abstract int[] getOptionIds();

    /**
     * The order decides which message wins: location off beats existing data, and auto sync is
     * checked only when there is no data. For example, location on, no data and auto sync off
     * shows the auto-sync message, while the same with auto sync on shows weather unavailable.
     */
    protected void updateWeather(WidgetData widgetData)
    {
        if(!widgetData.isLocationEnable())
            showLocationOption(widgetData);
        else if(widgetData.hasWeatherData())
            showWeatherData(widgetData);
        else if(!widgetData.isAutoSync())
            showAutoSyncOption(widgetData);
        else
            showNoWeatherData(widgetData);
    }

    private void showLocationOption(WidgetData widgetData)
    {
        for(int id : getOptionIds())
            mRemoteViews.setViewVisibility(id, View.GONE);
        // location_block and location_text are shared with showAutoSyncOption, which differs only
        // in the string shown.
        mRemoteViews.setViewVisibility(R.id.location_block, View.VISIBLE);
        String title = ResUtils.toUpperCase( widgetData.isUpperCase(), mResources.getString( R.string.location_off ) );
        mRemoteViews.setTextViewText(R.id.location_text, title);
        Intent intent = getWeatherClickIntent(widgetData);
        // The widget id is the request code, so each widget instance keeps its own PendingIntent,
        // and FLAG_UPDATE_CURRENT replaces the extras of an existing one with the latest location.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, getAppWidgetId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.location_block, pendingIntent);
    }

    private void showWeatherData(WidgetData widgetData)
    {
        setViewVisibility(getWeatherDataIds());
        String degree;
        String CF;
        String cityName = widgetData.getCityName();
        int conditionId = widgetData.getConditionId();
        // The condition image is set before any text, using the resource chosen by
        // LocalStateResources.
        setTodayImage(conditionId);

        CF = widgetData.getDegreeCF();
        degree = widgetData.getLocTemp();
        // A null or empty temperature blanks both text fields, and for _NONE makes the comma
        // INVISIBLE, which keeps its space, rather than GONE.
        if(degree != null && degree.length() != 0)
        {
            mRemoteViews.setTextViewText(R.id.temparature, degree);
            mRemoteViews.setTextViewText(R.id.temparature_degree, CF);
            if(HL_TYPE._NONE.equals(getHighLowType()))
                mRemoteViews.setViewVisibility(R.id.comma, View.VISIBLE);
        } else
        {
            mRemoteViews.setTextViewText(R.id.temparature, "");
            mRemoteViews.setTextViewText(R.id.temparature_degree, "");
            if(HL_TYPE._NONE.equals(getHighLowType()))
                mRemoteViews.setViewVisibility(R.id.comma, View.INVISIBLE);
        }

        if(HL_TYPE._DEGREE.equals(getHighLowType()))
        {
            //TODO: set degree high/low dynamic layout;
        }

        if(HL_TYPE._CF.equals(getHighLowType()))
        {
            //TODO: set C/F high/low dynamic layout;
        }

        if(cityName != null)
            mRemoteViews.setTextViewText(R.id.city_name, hasUpperCase() ? ResUtils.toUpperCase( widgetData.isUpperCase(), cityName ) : cityName);

        // setTriggerReminder ignores a time of 0; any other value schedules an update broadcast
        // for that time.
        setTriggerReminder(widgetData.getTriggerTime());
    }

    private void showAutoSyncOption(WidgetData widgetData)
    {
        for(int id : getOptionIds())
            mRemoteViews.setViewVisibility(id, View.GONE);
        mRemoteViews.setViewVisibility(R.id.location_block, View.VISIBLE);
        String title = ResUtils.toUpperCase( widgetData.isUpperCase(), mResources.getString( R.string.auto_sync_off ) );
        mRemoteViews.setTextViewText(R.id.location_text, title);
        Intent intent = getWeatherClickIntent(widgetData);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, getAppWidgetId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.location_block, pendingIntent);
    }

    private void showNoWeatherData(WidgetData widgetData)
    {
        setViewVisibility(getNoWeatherDataIds());
        String cityString = null;
        String noWeather = null;
        WidgetData.LocationState locState = widgetData.getLocState();
        // NO_DATA shows the generic not-available string; any other state shows the stored city
        // name, and if that is null the field is not set.
        if(WidgetData.LocationState.NO_DATA == locState)
            cityString = mResources.getString(R.string.weather_city_not_available);
        else cityString = widgetData.getCityName();

        noWeather = hasUpperCase() ? ResUtils.toUpperCase( widgetData.isUpperCase(), mResources.getString( R.string.weather_unavailable ) ) : mResources.getString( R.string.weather_unavailable );

        mRemoteViews.setTextViewText(getNoWeatherDataId(), noWeather);
        if(cityString != null)
            mRemoteViews.setTextViewText(getNoWeatherCityName(), hasUpperCase() ? ResUtils.toUpperCase( widgetData.isUpperCase(), cityString ) : cityString);

        // Unlike showWeatherData, this path sets an alarm only when hasNoWeatherTrigger is true.
        if(widgetData.hasNoWeatherTrigger())
        {
            LogUtils.d(TAG, "showNoWeatherData: hasNoWeatherTrigger");
            setTriggerReminder(widgetData.getTriggerTime());
        }
    }

    protected void setWeatherClick(WidgetData widgetData)
    {
        Intent intent = getWeatherClickIntent(widgetData);
        // One PendingIntent is shared by every id from getWeatherClickIds, so all of them open the
        // same location.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, getAppWidgetId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        int[] ids = getWeatherClickIds();
        for(int id : ids)
            mRemoteViews.setOnClickPendingIntent(id, pendingIntent);
    }

    protected void setClockClick()
    {
        // This uses the same widget-id request code as the weather PendingIntent; the two stay
        // distinct because their Intents target different components.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, getAppWidgetId(), getClockIntent(), 0);
        mRemoteViews.setOnClickPendingIntent(getClockClickId(), pendingIntent);
    }

    protected void updateClock(WidgetData widgetData)
    {
        // RemoteViews calls these named methods on the digital_clock view, so that view must
        // expose setTimeZone and setDateFormat taking a String and init taking a Bundle.
        mRemoteViews.setString(R.id.digital_clock, "setTimeZone", widgetData.getTimeZoneId());
        mRemoteViews.setString(R.id.digital_clock, "setDateFormat", widgetData.getDateFormat());
        mRemoteViews.setBundle(R.id.digital_clock, "init", getControls(mContext, widgetData));
        mRemoteViews.setViewVisibility(R.id.digital_clock, View.VISIBLE);
    }

    private void setViewVisibility(int[][] ids)
    {
        // With fewer than two rows nothing changes; otherwise every hide id becomes GONE before
        // the show ids become VISIBLE, so an id in both lists ends up visible.
        if(ids.length >= 2)
        {
            int[] hide = ids[0];
            int[] show = ids[1];
            for(int idHide : hide)
                mRemoteViews.setViewVisibility(idHide, View.GONE);
            for(int idShow : show)
                mRemoteViews.setViewVisibility(idShow, View.VISIBLE);
        }
    }

    private void setTodayImage(int conditionId)
    {
        Drawable conditionDrawble = mResources.getDrawable( LocalStateResources.getConditionResourceId_Dark_XL( conditionId ) );
        if(conditionDrawble != null)
        {
            conditionDrawble.setDither(false);
            // Dithering is switched off before the bitmap is extracted, and the cast succeeds only
            // if the resource from LocalStateResources is a BitmapDrawable.
            mRemoteViews.setImageViewBitmap(R.id.sun, ((BitmapDrawable) conditionDrawble).getBitmap());
            mRemoteViews.setViewVisibility(R.id.sun, View.VISIBLE);
        }
    }

    private Intent getWeatherClickIntent(WidgetData widgetData)
    {
        Intent result = new Intent();
        result.setClassName(Constants.WEATHER_PACKAGENAME, WEATHER_LAUNCHAP_CLASSNAME);
        // NEW_TASK lets the activity start from the widget's PendingIntent outside any existing
        // task, and CLEAR_TOP reuses an instance already on the stack by clearing the activities
        // above it.
        result.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        WeatherLocation wl = widgetData.getWeatherLocation();
        // Without a location the Intent carries no extras and simply opens the activity.
        if(wl != null)
        {
            String cityName = getWeatherApCityName(wl);
            result.putExtra(Constants.KEY_SELECT_NAME, cityName);
            result.putExtra(Constants.KEY_SELECT_CITY_CODE, wl.getCode());
            result.putExtra(Constants.KEY_SELECT_APP, wl.getApp());
            result.putExtra("name", wl.getName());
            result.putExtra("state", wl.getState());
            result.putExtra("country", wl.getCountry());
            result.putExtra("timezone", wl.getTimezone());
            result.putExtra("timezoneid", wl.getTimezoneId());
            result.putExtra("auto_sync", widgetData.isAutoSync());
            // The city name and code are logged through sd, while the app value goes through d.
            LogUtils.sd(TAG, "getWeatherClickIntent: cityName = " + cityName);
            LogUtils.sd(TAG, "getWeatherClickIntent: code = " + wl.getCode());
            LogUtils.d(TAG, "getWeatherClickIntent: app = " + wl.getApp());
        }
        return result;
    }

    private String getWeatherApCityName(WeatherLocation wl)
    {
        // State is preferred over country: name "Springfield", state "IL" and country "US" give
        // "Springfield, IL"; an empty state with country "US" gives "Springfield, US".
        String ap = "";
        if(wl != null)
        {
            if(wl.getName() != null && wl.getName().length() > 0)
                ap = wl.getName();
            if(wl.getState() != null && wl.getState().length() > 0)
                ap = ap.concat(", ").concat(wl.getState());
            else if(wl.getCountry() != null && wl.getCountry().length() > 0)
                ap = ap.concat(", ").concat(wl.getCountry());
        }
        return ap;
    }

    protected enum HL_TYPE
    {
        _NONE, _DEGREE, _CF
    }
}
