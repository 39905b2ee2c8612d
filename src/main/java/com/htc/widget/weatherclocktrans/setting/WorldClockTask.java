/*
 * Reloads the city list for HtcClockSetting. The background step sets the home flag, rows, mLocs,
 * adapter and preferences editor in that order, because getWorldClockCity reads mHasHomeClock. The
 * main-thread step attaches the adapter and click listener, so rows become clickable only after
 * loading finishes.
 */
package com.htc.widget.weatherclocktrans.setting;

import android.os.AsyncTask;

import com.htc.widget.weatherclocktrans.util.WidgetConfigure;

class WorldClockTask
  extends AsyncTask<Boolean, Void, Void>
{
  final HtcClockSetting activity;
  
  WorldClockTask(HtcClockSetting setting)
  {
    this.activity = setting;
  }
  
  protected Void doInBackground(Boolean... params)
  {
    this.activity.mHasHomeClock = this.activity.checkHomeClock();
    this.activity.mAllDataList = this.activity.getWorldClockCity();
    this.activity.mTimeZoneAdapter = new TimeZoneAdapter(this.activity, this.activity.mAllDataList);
    WidgetConfigure configure = new WidgetConfigure(this.activity, this.activity.mAppWidgetId, this.activity.mWidgetType);
    this.activity.mPrefEditor = configure.getPrefEditor();
    return null;
  }
  
  protected void onPostExecute(Void result)
  {
    // Runs on the main thread, the thread that may touch the list view.
    this.activity.mTimeZoneList.setAdapter(this.activity.mTimeZoneAdapter);
    this.activity.mTimeZoneList.setOnItemClickListener(this.activity.mItemClicklistener);
  }
}
