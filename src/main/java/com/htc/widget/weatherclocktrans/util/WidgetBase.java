/*
 * Base for per-widget renderers. The constructor captures the Context, its Resources and the
 * WidgetInfo, and builds a RemoteViews from the subclass's getLayout, which subclasses then fill
 * through getAllViews. The class also builds the world-clock launch Intent and schedules an alarm
 * that resends an APPWIDGET_UPDATE broadcast to WidgetReceiver carrying the widget type.
 */
package com.htc.widget.weatherclocktrans.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.RemoteViews;

public abstract class WidgetBase
{
    private static final String TAG = "TransparentClockWidget.WidgetBase";

    protected Context mContext;
    protected Resources mResources;
    private WidgetInfo mWidgetInfo;
    protected RemoteViews mRemoteViews;

    protected abstract RemoteViews getAllViews(WidgetData widgetData);

    protected abstract int getLayout();

    public WidgetBase(Context context, WidgetInfo widgetInfo)
    {
        mContext = context;
        mWidgetInfo = widgetInfo;
        mResources = mContext.getResources();
        // getLayout runs inside this constructor before subclass field initializers, so it must
        // return its id without relying on subclass instance state.
        mRemoteViews = new RemoteViews(mContext.getPackageName(), getLayout());
    }

    protected Context getContext()
    {
        return mContext;
    }

    protected int getAppWidgetId()
    {
        // This id is the request code for every PendingIntent built for the widget: weather click,
        // clock click and the reminder alarm.
        return mWidgetInfo.appWidgetId;
    }

    protected RemoteViews getRemoteViews()
    {
        return mRemoteViews;
    }

    protected Resources getResources()
    {
        return mResources;
    }

    protected Intent getClockIntent()
    {
        Intent result = new Intent();
        result.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        result.setClassName(Constants.APP_WORLD_CLOCK, Constants.APP_WORLD_CLOCK_TAB);
        return result;
    }

    protected void setTriggerReminder(long triggerTime)
    {
        // A trigger time of 0 means no reminder is wanted, so the method only logs and returns.
        if(triggerTime == 0)
        {
            LogUtils.d(TAG,"setTriggerReminder: triggerTime = 0 , type = "+mWidgetInfo.widgetType);
            return;
        }
        AlarmManager manager = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE);
        int requestCode = getAppWidgetId();
        Intent intent = new Intent(mContext, WidgetReceiver.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra("index",mWidgetInfo.widgetType);
        // With the widget id as request code and FLAG_UPDATE_CURRENT, a later call reuses the same
        // PendingIntent with fresh extras, and AlarmManager.set then replaces the earlier alarm
        // instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, requestCode, intent,  PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC does not wake the device, so if it is asleep at triggerTime the broadcast arrives
        // when it next wakes.
        manager.set(AlarmManager.RTC, triggerTime, pendingIntent);
    }
}
