/*
 * Checks on a background thread whether another city may be added, then either warns that the list
 * is full or opens the add-city screen. For every type except WIDGET_TYPE_WEATHER_2x1,
 * doInBackground reads the weather app's stored locations. onPostExecute runs on the main thread,
 * makes the decision and hands it to the owning HtcClockSetting.
 */
package com.htc.widget.weatherclocktrans.setting;

import android.os.AsyncTask;

import com.htc.lib2.weather.WeatherLocation;
import com.htc.lib2.weather.WeatherUtility;
import com.htc.widget.weatherclocktrans.util.Constants;

class AddCityTask
  extends AsyncTask<Void, Void, WeatherLocation[]>
{
  /**
   * Activity whose mWidgetType, mAllDataList and mMaxCityCount are read in both steps, and which
   * receives the outcome.
   */
  final HtcClockSetting activity;
  
  AddCityTask(HtcClockSetting setting)
  {
    this.activity = setting;
  }
  
  protected WeatherLocation[] doInBackground(Void... params)
  {
    if (this.activity.mWidgetType != Constants.WIDGET_TYPE_WEATHER_2x1) {
      return WeatherUtility.loadLocations(this.activity.getContentResolver(), "com.htc.elroy.Weather");
    }
    // Null is never read: for WIDGET_TYPE_WEATHER_2x1, onPostExecute counts mAllDataList instead.
    return null;
  }
  
  protected void onPostExecute(WeatherLocation[] locations)
  {
    if (this.activity.mWidgetType != Constants.WIDGET_TYPE_WEATHER_2x1)
    {
      // Other types count the weather app's stored cities against MAX_CITY. Type 5 counts shown
      // rows, current location included, against mMaxCityCount (16).
      if (locations.length >= HtcClockSetting.MAX_CITY)
      {
        this.activity.showCityFullDialog();
        return;
      }
    }
    else if (this.activity.mAllDataList.size() >= this.activity.mMaxCityCount)
    {
      this.activity.showCityFullDialog();
      return;
    }
    this.activity.launchAddCity();
  }
}
