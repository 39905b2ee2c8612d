/*
 * Turns any broadcast it receives into an update request for WidgetService, passing on the widget
 * type only when the broadcast itself is an update that names one.
 */
package com.htc.widget.weatherclocktrans.util;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WidgetReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        updateRemoteViews(context, intent);
    }

    private void updateRemoteViews(Context context, Intent intent) {

        Intent widgetIntent = new Intent(context, WidgetService.class);
        widgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

        // Any other action, or an update without "index", starts the service with no "index". The
        // service then refreshes every widget type.
        if (intent != null && AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
            if(intent.hasExtra("index")){
                widgetIntent.putExtra("index", intent.getIntExtra("index",0));
            }
        }
        // No widget ids are attached, so the service always looks up the placed widgets itself.
        context.startService(widgetIntent);
    }

}
