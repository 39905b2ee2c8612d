/*
 * Robolectric tests of the 4x1 weather clock, driven through Host. They cover what the widget
 * shows for the current city, a chosen city, missing data, location off and auto sync off. They
 * also cover the three-minute retry alarm and its sync request, backup restore through widget
 * options, the enabling and disabling of WidgetReceiver, which broadcasts redraw, the tap targets
 * and the clock face. Each widget keeps its settings in shared preferences named after the package
 * plus the widget id, which the tests read directly.
 */
package com.htc.widget.weatherclocktrans;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import com.htc.lib2.weather.WeatherUtility;
import com.htc.widget.weatherclocktrans.util.Constants;
import com.htc.widget.weatherclocktrans.util.WidgetConfigure;
import com.htc.widget.weatherclocktrans.util.WidgetReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own Host with an empty provider
     * and location on.
     */
    private final Host host = new Host();
    private final ShadowAlarmManager alarms =
            shadowOf((AlarmManager) host.app.getSystemService(Context.ALARM_SERVICE));

    /**
     * Stores Taipei as the location service's current city, with condition 1, the given °C value
     * and 73 °F, valid for one hour ahead.
     */
    private void currentCityWithWeather(String temp) {
        host.addCity(Constants.APP_LOCATION_SERVICE, "TWXX0021", "Taipei", "Asia/Taipei");
        host.setWeather("TWXX0021", 1, temp, "73", System.currentTimeMillis() + 3600000);
    }

    /**
     * Saves a city as the settings screen would: not the current location, and belonging to the
     * Weather provider app.
     */
    private void chooseCity(int appWidgetId, String code, String name, String timezoneId) {
        Bundle choice = new Bundle();
        choice.putString("code_", code);
        choice.putBoolean("currentLocation", false);
        choice.putString("name_", name);
        choice.putString("timezone_", timezoneId);
        choice.putString("app_", Constants.WEATHER_PROVIDER_KEYNAME);
        new WidgetConfigure(host.app, appWidgetId, Constants.WIDGET_TYPE_WEATHERCLOCK_4x1).savePropertyData(choice, null);
    }

    private SharedPreferences prefs(int appWidgetId) {
        // The preferences name joins the package name and the id, so each widget has its own file.
        return host.app.getSharedPreferences(host.app.getPackageName() + appWidgetId, Context.MODE_PRIVATE);
    }

    /** The three minutes to the retry pass: the stored retry time now lies behind. */
    private void retryTimePassed(int appWidgetId) {
        // Moves the stored retry time 1 ms into the past, standing in for the three-minute wait.
        prefs(appWidgetId).edit().putString("retry_weather_time",
                Long.toString(System.currentTimeMillis() - 1)).commit();
    }

    @Test
    public void placedWidgetShowsCurrentCityWeather() {
        currentCityWithWeather("23");
        int id = host.placeWidget();
        // The city name is shown upper-cased.
        assertEquals("TAIPEI", host.text(id, R.id.city_name));
        assertEquals("23", host.text(id, R.id.temparature));
        assertEquals("°C", host.text(id, R.id.temparature_degree));
        assertTrue(host.shown(id, R.id.sun));
        assertEquals(2130837696, shadowOf(((ImageView) host.view(id).findViewById(R.id.sun))
                .getDrawable()).getCreatedFromResId());
        // Turning Celsius off switches both the value and the unit on the next update.
        host.setWeatherSetting(WeatherUtility.SETTING_CELSIUS, false);
        host.update(id);
        assertEquals("73", host.text(id, R.id.temparature));
        assertEquals("°F", host.text(id, R.id.temparature_degree));
    }

    @Test
    public void locationPromptWinsOverDataWhichShowsEvenWithAutoSyncOff() {
        currentCityWithWeather("23");
        host.setLocation(false);
        int id = host.placeWidget();
        // With location off, the prompt replaces the city and the weather icon even though data
        // exists.
        assertTrue(host.shown(id, R.id.location_block));
        assertEquals("TURN ON LOCATION TO SEE THE WEATHER HERE", host.text(id, R.id.location_text));
        assertFalse(host.shown(id, R.id.city_name));
        assertFalse(host.shown(id, R.id.sun));

        host.setLocation(true);
        // Once location is back on, stored data shows even with auto sync off.
        host.setWeatherSetting(WeatherUtility.SETTING_AUTO_SYNC, false);
        host.update(id);
        assertFalse(host.shown(id, R.id.location_block));
        assertEquals("TAIPEI", host.text(id, R.id.city_name));
    }

    @Test
    public void withoutDataAutoSyncOffPromptsElseCityNotAvailableWithRetryAlarm() {
        host.setWeatherSetting(WeatherUtility.SETTING_AUTO_SYNC, false);
        int id = host.placeWidget();
        // Without data and with auto sync off, the prompt asks for sync and no retry alarm is set.
        assertEquals("TURN ON AUTO SYNC IN WEATHER", host.text(id, R.id.location_text));
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        host.setWeatherSetting(WeatherUtility.SETTING_AUTO_SYNC, true);
        long now = System.currentTimeMillis();
        // Without data but with auto sync on, the widget reports the city as not available.
        host.update(id);
        assertFalse(host.shown(id, R.id.location_block));
        assertEquals("CITY NOT AVAILABLE", host.text(id, R.id.city_name));
        assertEquals("CHECK SETTINGS", host.text(id, R.id.no_weather_data));
        assertTrue(host.shown(id, R.id.no_weather_data_area));
        assertFalse(host.shown(id, R.id.sun));
        ScheduledAlarm retry = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, retry.type);
        // The retry falls 180000 ms (three minutes) after the update, within a second of slack.
        assertEquals(now + 180000, retry.triggerAtTime, 1000);
        Intent fired = shadowOf(retry.operation).getSavedIntent();
        assertEquals(WidgetReceiver.class.getName(), fired.getComponent().getClassName());
        // The alarm wakes WidgetReceiver, and the index extra names this widget type so that only
        // widgets of this type are redrawn.
        assertEquals(Constants.WIDGET_TYPE_WEATHERCLOCK_4x1, fired.getIntExtra("index", 0));
    }

    @Test
    public void retryAsksForSyncOnceItsTimeHasPassed() {
        int id = host.placeWidget();
        // Placing a widget with no data arms the retry and stores its time.
        assertEquals("true", prefs(id).getString("retry_weather", null));
        String firstTime = prefs(id).getString("retry_weather_time", null);
        host.update(id);
        // An update before the retry time only moves that time forward and starts no sync.
        assertNotEquals(firstTime, prefs(id).getString("retry_weather_time", null));
        assertTrue(host.otherServices.isEmpty());

        retryTimePassed(id);
        // The alarm broadcast reaches the receiver on the main looper; runServices then runs the
        // service it started.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        host.runServices();
        // The retry is spent: the flag turns false and one sync for the current location goes to
        // the Weather app's sync service.
        assertEquals("false", prefs(id).getString("retry_weather", null));
        Intent sync = host.otherServices.get(0);
        assertEquals(new ComponentName("com.htc.Weather", "com.htc.Weather.WeatherSyncService"),
                sync.getComponent());
        assertArrayEquals(new String[] {"current"}, sync.getStringArrayExtra("requests"));
    }

    @Test
    public void retryWithoutNetworkDoesNotSync() {
        int id = host.placeWidget();
        retryTimePassed(id);
        shadowOf((android.net.ConnectivityManager) host.app.getSystemService(
                Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        host.update(id);
        // Without a network the retry is still spent, but no sync is started.
        assertEquals("false", prefs(id).getString("retry_weather", null));
        assertTrue(host.otherServices.isEmpty());
    }

    @Test
    public void retryCityIsDroppedOnceWeatherArrives() {
        host.addCity(Constants.WEATHER_PROVIDER_KEYNAME, "FRXX0076", "Paris", "Europe/Paris");
        int id = host.placeWidget();
        chooseCity(id, "FRXX0076", "Paris", "Europe/Paris");
        host.update(id);
        // A chosen city without weather is remembered as the one to retry.
        assertEquals("FRXX0076", prefs(id).getString("retry_weather_city", null));
        host.setWeather("FRXX0076", 3, "18", "64", System.currentTimeMillis() + 3600000);
        host.update(id);
        assertEquals("PARIS", host.text(id, R.id.city_name));
        // Once the city's weather is drawn, the remembered retry city is removed.
        assertFalse(prefs(id).contains("retry_weather_city"));
    }

    @Test
    public void removedWidgetIsNotDrawn() {
        currentCityWithWeather("23");
        int id = host.placeWidget();
        long reminder = alarms.peekNextScheduledAlarm().triggerAtTime;
        host.removeWidget(id);
        // Empty weather with trigger time 0 gives the update something to react to if the widget
        // were still drawn.
        host.setWeather("TWXX0021", 0, "", "", 0);
        host.update(id);
        // The removed widget gets no retry state and the reminder alarm keeps its time.
        assertFalse(prefs(id).contains("retry_weather"));
        assertEquals(reminder, alarms.peekNextScheduledAlarm().triggerAtTime);
        // The service stops with its latest start id both after the update and after a time
        // change.
        assertTrue(host.lastStartStopped());
        new WidgetReceiver().onReceive(host.app, new Intent(Intent.ACTION_TIME_CHANGED));
        host.runServices();
        assertTrue(host.lastStartStopped());
    }

    @Test
    public void backupInOptionsRestoresTheSavedCity() {
        host.addCity(Constants.WEATHER_PROVIDER_KEYNAME, "FRXX0076", "Paris", "Europe/Paris");
        host.setWeather("FRXX0076", 3, "18", "64", System.currentTimeMillis() + 3600000);
        int id = host.placeWidget();
        // A new widget follows the current location, which has no city here, so Paris data alone
        // does not show.
        assertEquals("CITY NOT AVAILABLE", host.text(id, R.id.city_name));

        Bundle backup = new Bundle();
        backup.putString("code_", "FRXX0076");
        backup.putString("currentLocation", "false");
        backup.putString("name_", "Paris");
        changeOptions(id, backup);
        assertEquals("PARIS", host.text(id, R.id.city_name));
        assertEquals("false", prefs(id).getString("currentLocation", null));
        assertEquals("Paris", prefs(id).getString("name_", null));

        // A backup carries the flag as a string: a boolean there reads as the current location.
        backup.putBoolean("currentLocation", false);
        changeOptions(id, backup);
        assertEquals("true", prefs(id).getString("currentLocation", null));
    }

    /**
     * Sends the backup inside the options bundle under BACKUP_KEY, as a launcher restoring a
     * widget does, then runs the service.
     */
    private void changeOptions(int id, Bundle backup) {
        Bundle options = new Bundle();
        options.putBundle(Constants.BACKUP_KEY, backup);
        new WeatherClock4x1().onReceive(host.app,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options));
        host.runServices();
    }

    @Test
    public void firstWidgetEnablesTheReceiverAndRemovingTheLastDisablesIt() {
        PackageManager pm = host.app.getPackageManager();
        ComponentName receiver = new ComponentName(host.app, WidgetReceiver.class);
        int first = host.placeWidget();
        // Placing the first widget enables the receiver.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(receiver));
        int second = host.placeWidget();
        // A disable broadcast while widgets remain placed leaves the receiver enabled.
        new WeatherClock4x1().onReceive(host.app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        host.runServices();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(receiver));
        host.removeWidget(first);
        host.removeWidget(second);
        // Removing the last widget makes Host send the disable broadcast, which turns the receiver
        // off.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(receiver));
    }

    @Test
    public void receiverRedrawsPlacedWidgetsOfTheNamedTypeOnly() {
        currentCityWithWeather("23");
        int id = host.placeWidget();
        host.setWeather("TWXX0021", 1, "25", "77", 0);
        // Aimed at the 2x1 type, this update leaves the 4x1 widget at its old value of 23, and the
        // service still stops.
        host.app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(host.app, WidgetReceiver.class).putExtra("index", Constants.WIDGET_TYPE_WEATHER_2x1));
        shadowOf(Looper.getMainLooper()).idle();
        host.runServices();
        assertEquals("23", host.text(id, R.id.temparature));
        assertTrue(host.lastStartStopped());

        // A time change redraws every placed widget, so the new value of 25 appears.
        host.app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        host.runServices();
        assertEquals("25", host.text(id, R.id.temparature));
    }

    @Test
    public void tapsOpenWeatherWithTheCityAndTheWorldClock() {
        currentCityWithWeather("23");
        int id = host.placeWidget();
        // Tapping the weather icon opens the Weather app with the city's code, name and owning
        // app.
        host.view(id).findViewById(R.id.sun).performClick();
        Intent weather = shadowOf(host.app).getNextStartedActivity();
        assertEquals(new ComponentName("com.htc.Weather", "com.htc.Weather.WeatherActivity"),
                weather.getComponent());
        assertEquals("TWXX0021", weather.getStringExtra("code_"));
        assertEquals("Taipei", weather.getStringExtra("name_"));
        assertEquals(Constants.APP_LOCATION_SERVICE, weather.getStringExtra("app_"));

        // Tapping the background opens the world clock tab.
        host.view(id).findViewById(R.id.background_panel).performClick();
        assertEquals(Constants.APP_WORLD_CLOCK_TAB,
                shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clockFaceShowsTheCityTimeInDigitsWithAmPmAndDate() {
        host.addCity(Constants.WEATHER_PROVIDER_KEYNAME, "JAXX0085", "Tokyo", "Asia/Tokyo");
        Settings.System.putString(host.app.getContentResolver(), Settings.System.TIME_12_24, "12");
        Settings.System.putString(host.app.getContentResolver(), "date_format_short", "yyyy-MM-dd");
        int id = host.placeWidget();
        chooseCity(id, "JAXX0085", "Tokyo", "Asia/Tokyo");
        host.update(id);
        Calendar tokyo = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
        // In 12-hour mode Calendar.HOUR gives 0 at noon and midnight, which the clock shows as 12;
        // at 00:05 in Tokyo the digits are 1 and 2.
        int hour = tokyo.get(Calendar.HOUR) == 0 ? 12 : tokyo.get(Calendar.HOUR);
        assertEquals(hour / 10, host.digit(id, R.id.digital_hour_tens));
        assertEquals(hour % 10, host.digit(id, R.id.digital_hour_units));
        assertEquals(tokyo.get(Calendar.MINUTE) / 10, host.digit(id, R.id.digital_minute_tens));
        assertEquals(tokyo.get(Calendar.MINUTE) % 10, host.digit(id, R.id.digital_minute_units));
        // Digit image 10 comes after the ten digit images and forms the separator.
        assertEquals(10, host.digit(id, R.id.digital_dot));
        assertEquals(tokyo.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM",
                host.text(id, R.id.digital_am_pm));
        // %tF prints yyyy-MM-dd, the short date format set above.
        assertEquals(String.format("%tF", tokyo), host.text(id, R.id.week_date));
        // The temperature text is drawn opaque white.
        assertEquals(0xFFFFFFFF, ((TextView) host.view(id).findViewById(R.id.temparature)).getCurrentTextColor());

        Settings.System.putString(host.app.getContentResolver(), Settings.System.TIME_12_24, "24");
        host.update(id);
        // In 24-hour mode the hour comes from HOUR_OF_DAY, and the AM/PM text is empty.
        assertEquals(tokyo.get(Calendar.HOUR_OF_DAY) / 10, host.digit(id, R.id.digital_hour_tens));
        assertEquals("", host.text(id, R.id.digital_am_pm));
    }
}
