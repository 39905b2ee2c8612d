package com.htc.widget.weatherclocktrans;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.ILocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.htc.lib2.weather.WeatherProvider;
import com.htc.widget.weatherclocktrans.util.WidgetService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Does the launcher's and the system's part for tests and the example: holds the Weather data,
 * places widgets and runs the services that the program starts.
 */
public class Host {
    private static final int FIRST_DIGIT = 2130837685;
    public final Application app = RuntimeEnvironment.getApplication();
    public final AppWidgetManager manager = AppWidgetManager.getInstance(app);
    public final ShadowAppWidgetManager widgets = shadowOf(manager);
    /** Services started for other programs (the Weather app's sync service). */
    public final List<Intent> otherServices = new ArrayList<>();
    private ServiceController<WidgetService> mService;
    private int mStartId;

    public Host() {
        Robolectric.setupContentProvider(WeatherProvider.class, WeatherProvider.AUTHORITY);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        setLocation(true);
    }

    /** The device's location setting, as the system's location service answers it. */
    public void setLocation(boolean on) {
        ShadowServiceManager.addBinderService(Context.LOCATION_SERVICE, ILocationManager.class,
                (ILocationManager) Proxy.newProxyInstance(ILocationManager.class.getClassLoader(),
                        new Class<?>[] {ILocationManager.class},
                        (proxy, method, args) -> method.getName().equals("isProviderEnabledForUser") ? on : null));
    }

    public void addCity(String app, String code, String name, String timezoneId) {
        ContentValues values = new ContentValues();
        values.put("app", app);
        values.put("code", code);
        values.put("name", name);
        values.put("timezoneId", timezoneId);
        this.app.getContentResolver().insert(WeatherProvider.LOCATIONS, values);
    }

    public void setWeather(String code, int conditionId, String tempC, String tempF, long triggerTime) {
        ContentValues values = new ContentValues();
        values.put("code", code);
        values.put("conditionId", conditionId);
        values.put("tempC", tempC);
        values.put("tempF", tempF);
        values.put("triggerTime", triggerTime);
        app.getContentResolver().insert(WeatherProvider.WEATHER, values);
    }

    public void setWeatherSetting(String name, boolean on) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("value", Boolean.toString(on));
        app.getContentResolver().insert(WeatherProvider.SETTINGS, values);
    }

    /** Places a widget as the launcher does, then lets the program draw it. */
    public int placeWidget() {
        int id = widgets.createWidget(WeatherClock4x1.class, R.layout.specific_weather_clock_4x1);
        runServices();
        return id;
    }

    /** Sends the widgets an update as the launcher does. */
    public void update(int... appWidgetIds) {
        new WeatherClock4x1().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds));
        runServices();
    }

    /** Removes a placed widget as the launcher does; the last one also disables the provider. */
    public void removeWidget(int appWidgetId) {
        WeatherClock4x1 provider = (WeatherClock4x1) widgets.getAppWidgetProviderFor(appWidgetId);
        ReflectionHelpers.<java.util.Map<Integer, ?>>getField(widgets, "widgetInfos").remove(appWidgetId);
        if (manager.getAppWidgetIds(new ComponentName(app, WeatherClock4x1.class)).length == 0) {
            provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        }
        runServices();
    }

    /** Runs every service start the program asked for until none is left. */
    public void runServices() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (!WidgetService.class.getName().equals(intent.getComponent().getClassName())) {
                otherServices.add(intent);
                continue;
            }
            if (mService == null) {
                mService = Robolectric.buildService(WidgetService.class, intent).create();
            }
            mService.withIntent(intent).startCommand(0, ++mStartId);
            Looper worker = ReflectionHelpers.getField(mService.get(), "mLooper");
            shadowOf(worker).idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** Whether the service has released the last start id that it was given. */
    public boolean lastStartStopped() {
        return shadowOf(mService.get()).getStopSelfId() == mStartId;
    }

    public View view(int appWidgetId) {
        return widgets.getViewFor(appWidgetId);
    }

    public String text(int appWidgetId, int viewId) {
        return ((TextView) view(appWidgetId).findViewById(viewId)).getText().toString();
    }

    /** The digit that a clock image shows, from the digit drawable it was made of. */
    public int digit(int appWidgetId, int viewId) {
        ImageView image = view(appWidgetId).findViewById(viewId);
        return shadowOf(image.getDrawable()).getCreatedFromResId() - FIRST_DIGIT;
    }

    /** The names that the settings screen lists. */
    public static List<String> rows(Activity screen) {
        ListAdapter adapter = ((ListView) screen.findViewById(R.id.list_cities)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add((String) ((Map<?, ?>) adapter.getItem(i)).get("name"));
        }
        return names;
    }

    /** Taps a row of the settings screen. */
    public static void pick(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.list_cities);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    public boolean shown(int appWidgetId, int viewId) {
        return view(appWidgetId).findViewById(viewId).getVisibility() == View.VISIBLE;
    }
}
