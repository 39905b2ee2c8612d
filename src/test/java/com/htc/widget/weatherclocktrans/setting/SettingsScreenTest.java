/*
 * Robolectric tests for the widget setup screen ConfigWeatherClock4x1. Each test seeds a Host with
 * two saved cities and one placed widget, then launches the screen through an APPWIDGET_CONFIGURE
 * intent for that widget. The tests check the listed rows, the result intent, the widget's own
 * shared preferences and options, the add-city flow with its fifteen-city limit, and recreation of
 * the screen after a font scale change. After each launch, click or result, the main looper is
 * idled so that posted work runs before the assertions.
 */
package com.htc.widget.weatherclocktrans.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.htc.lib2.weather.WeatherLocation;
import com.htc.lib2.weather.WeatherUtility;
import com.htc.widget.weatherclocktrans.Host;
import com.htc.widget.weatherclocktrans.R;
import com.htc.widget.weatherclocktrans.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * JUnit 4 builds a new test instance for every test method, so each test gets its own Host and
     * city store.
     */
    private final Host host = new Host();
    private int widgetId;
    /**
     * Kept so that a test can pause and resume the same activity and then fetch the activity that
     * replaced it.
     */
    private ActivityController<ConfigWeatherClock4x1> controller;

    @Before
    public void setUp() {
        // The order of these two calls sets the rows: Tokyo is row 1 and Paris is row 2, after the
        // current-location row.
        host.addCity(Constants.WEATHER_PROVIDER_KEYNAME, "JAXX0085", "Tokyo", "Asia/Tokyo");
        host.addCity(Constants.WEATHER_PROVIDER_KEYNAME, "FRXX0076", "Paris", "Europe/Paris");
        widgetId = host.placeWidget();
    }

    /**
     * When edit is true, the intent also carries WIDGET_EDIT_KEY set to true; otherwise that extra
     * is absent.
     */
    private ConfigWeatherClock4x1 open(boolean edit) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        if (edit) {
            intent.putExtra(Constants.WIDGET_EDIT_KEY, true);
        }
        // setup() takes the activity through create, start and resume; the idle then runs the
        // tasks posted during startup.
        controller = Robolectric.buildActivity(ConfigWeatherClock4x1.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Clicks the add menu item and returns the next activity started for a result, or null when
     * none was started.
     */
    private static ShadowActivity.IntentForResult addCity(Activity screen) {
        shadowOf(screen).clickMenuItem(R.id.add_item);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    /**
     * The preferences file is the package name with the widget id appended, so widget 7 of package
     * p reads the file p7.
     */
    private SharedPreferences prefs() {
        return host.app.getSharedPreferences(host.app.getPackageName() + widgetId, Context.MODE_PRIVATE);
    }

    @Test
    public void opensThemedWithTitleAndListsCurrentLocationThenSavedCities() {
        ConfigWeatherClock4x1 screen = open(false);
        assertEquals(android.R.style.Theme_Material_Light, screen.getThemeResId());
        // The title is the first child of the action bar's custom view.
        TextView title = (TextView) ((android.view.ViewGroup) screen.getActionBar().getCustomView()).getChildAt(0);
        assertEquals("Select city", title.getText().toString());
        assertEquals(List.of("Current location", "Tokyo", "Paris"), Host.rows(screen));
    }

    @Test
    public void pickingASavedCitySavesAndReturnsIt() {
        ConfigWeatherClock4x1 screen = open(true);
        // Row 2 is Paris: row 0 is the current location, row 1 is Tokyo and row 2 is Paris.
        Host.pick(screen, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("FRXX0076", result.getStringExtra("code_"));
        assertEquals("Europe/Paris", result.getStringExtra("timezone_"));
        assertTrue(screen.isFinishing());
        assertEquals("FRXX0076", prefs().getString("code_", null));
        // Every preference value is stored as a string, so the flag is read as "false" rather than
        // as a boolean.
        assertEquals("false", prefs().getString("currentLocation", null));
        assertEquals("Paris", prefs().getString("name_", null));
        // With the edit extra, the chosen code is also written into the widget's options.
        assertEquals("FRXX0076", host.manager.getAppWidgetOptions(widgetId).getString("code_"));
    }

    @Test
    public void pickingCurrentLocationOnANewWidgetLeavesItsOptions() {
        ConfigWeatherClock4x1 screen = open(false);
        Host.pick(screen, 0);
        // The current location comes back as the code "Current City" together with a true
        // currentLocation extra.
        assertEquals("Current City", shadowOf(screen).getResultIntent().getStringExtra("code_"));
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("currentLocation", false));
        assertEquals("true", prefs().getString("currentLocation", null));
        // The widget opened without the edit extra keeps options that have no code_.
        assertNull(host.manager.getAppWidgetOptions(widgetId).getString("code_"));
    }

    @Test
    public void addOpensThePickerBelowFifteenCitiesAndTheFullDialogAtFifteen() {
        ConfigWeatherClock4x1 screen = open(false);
        ShadowActivity.IntentForResult picker = addCity(screen);
        assertEquals(Constants.APP_WORLD_CLOCK_PICKER, picker.intent.getComponent().getClassName());
        assertEquals(1, picker.requestCode);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Two cities from setUp plus these 13 make 15 saved cities, the count at which the full
        // dialog shows instead of the picker.
        for (int i = 0; i < 13; i++) {
            host.addCity(Constants.WEATHER_PROVIDER_KEYNAME, "C" + i, "City " + i, "UTC");
        }
        // Null because no picker activity was started this time.
        assertNull(addCity(screen));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("City list full", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void addResultsReloadStoreOrRejectTheCity() {
        ConfigWeatherClock4x1 screen = open(false);
        Intent picker = addCity(screen).intent;
        // The city is stored before the result arrives, so the reload finds it and the rows go
        // from 3 to 4.
        host.addCity(Constants.WEATHER_PROVIDER_KEYNAME, "USNY0996", "New York", "America/New_York");
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, Host.rows(screen).size());

        picker = addCity(screen).intent;
        // Result code 1 with status true is treated as a duplicate, and the screen shows the
        // toast.
        shadowOf(screen).receiveResult(picker, 1, new Intent().putExtra("status", true));
        assertEquals("This city is already listed", ShadowToast.getTextOfLatestToast());

        Intent place = new Intent().putExtra("name", "Oslo").putExtra("country", "Norway")
                .putExtra("latitude", "59.91").putExtra("longitude", "10.75");
        picker = addCity(screen).intent;
        // Result code 2 with a place saves the place as the last location, adds a row for it and
        // sends the location-changed broadcast.
        shadowOf(screen).receiveResult(picker, 2, place);
        shadowOf(Looper.getMainLooper()).idle();
        WeatherLocation[] saved = WeatherUtility.loadLocations(host.app.getContentResolver(),
                Constants.WEATHER_PROVIDER_KEYNAME);
        assertEquals("Oslo", saved[saved.length - 1].getName());
        assertTrue(Host.rows(screen).contains("Oslo"));
        // Index 0 is taken because no other broadcast is expected earlier in this test.
        Intent changed = shadowOf(host.app).getBroadcastIntents().get(0);
        assertEquals("com.htc.Weather.add_location_changed", changed.getAction());

        // The reset clears the earlier duplicate toast, so the toast checked next can only come
        // from the following result.
        ShadowToast.reset();
        picker = addCity(screen).intent;
        shadowOf(screen).receiveResult(picker, 2, new Intent().putExtra("name", "Tokyo"));
        assertEquals("This city is already listed", ShadowToast.getTextOfLatestToast());
        // The rejected Tokyo adds nothing, so the saved count stays as it was after Oslo.
        assertEquals(saved.length, WeatherUtility.loadLocations(host.app.getContentResolver(),
                Constants.WEATHER_PROVIDER_KEYNAME).length);
    }

    @Test
    public void changedFontScaleOnResumeRecreatesTheScreen() {
        ConfigWeatherClock4x1 screen = open(false);
        // A pause and resume with an unchanged font scale must leave the activity alive.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isDestroyed());
        // Once the stored font scale changes to 1.3, the next resume destroys the screen and
        // recreates it.
        Settings.System.putFloat(host.app.getContentResolver(), Settings.System.FONT_SCALE, 1.3f);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isDestroyed());
        // controller.get() now returns the new instance, and that instance has its city list view
        // again.
        assertNotSame(screen, controller.get());
        assertNotNull(controller.get().findViewById(R.id.list_cities));
    }
}
