/*
 * Turns the widget host's update, options-changed, enabled and disabled callbacks into intents for
 * WidgetService, each carrying the matching AppWidgetManager action and the subclass's widget type
 * under "index". Subclasses only supply getWidgetType. Each callback only starts the service and
 * returns, so none of the widget work runs inside the callback.
 */
package com.htc.widget.weatherclocktrans.util;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

// Every widget callback is forwarded to WidgetService, which does the actual work.
public abstract class WidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        Intent widgetIntent = new Intent(context, WidgetService.class);
        widgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        // Sending both the ids and "index" lets WidgetService queue the redraw straight away,
        // without looking up placed widgets by class.
        widgetIntent.putExtra("index", getWidgetType());
        context.startService(widgetIntent);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        Intent widgetIntent = new Intent(context, WidgetService.class);
        widgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED);
        widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, newOptions);
        widgetIntent.putExtra("index", getWidgetType());
        context.startService(widgetIntent);

    }

    @Override
    public void onEnabled(Context context) {
        Intent widgetIntent = new Intent(context, WidgetService.class);
        widgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_ENABLED);
        widgetIntent.putExtra("index", getWidgetType());
        context.startService(widgetIntent);
    }

    @Override
    public void onDisabled(Context context) {
        Intent widgetIntent = new Intent(context, WidgetService.class);
        widgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_DISABLED);
        widgetIntent.putExtra("index", getWidgetType());
        context.startService(widgetIntent);
    }

    /**
     * Sent as the "index" extra; WidgetService reads 0 whenever the extra is absent.
     */
    protected abstract int getWidgetType();

}
