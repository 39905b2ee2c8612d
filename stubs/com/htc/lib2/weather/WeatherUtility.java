/*
 * Stand-in for the Weather app's client library: reads and adds saved places and settings through
 * WeatherProvider, and asks the Weather app's sync service for new weather.
 */
package com.htc.lib2.weather;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class WeatherUtility {
    public static final String SETTING_AUTO_SYNC = "auto_sync";
    public static final String SETTING_CELSIUS = "temperature_celsius";

    public static boolean isSyncAutomatically(Context context) {
        return readSetting(context.getContentResolver(), SETTING_AUTO_SYNC);
    }

    public static boolean isTemperatureCelsius(Context context) {
        return readSetting(context.getContentResolver(), SETTING_CELSIUS);
    }

    /** A setting that is not stored is on. */
    private static boolean readSetting(ContentResolver resolver, String name) {
        try (Cursor c = resolver.query(WeatherProvider.SETTINGS, new String[] {"value"}, "name=?",
                new String[] {name}, null)) {
            return c == null || !c.moveToFirst() || Boolean.parseBoolean(c.getString(0));
        }
    }

    public static WeatherLocation[] loadLocations(ContentResolver resolver, String app) {
        return query(resolver, "app=?", new String[] {app});
    }

    static WeatherLocation[] loadLocationsAt(ContentResolver resolver, String latitude,
            String longitude) {
        return query(resolver, "latitude=? AND longitude=?", new String[] {latitude, longitude});
    }

    public static WeatherLocation[] loadMultiAppLocations(ContentResolver resolver, String[] apps) {
        List<WeatherLocation> all = new ArrayList<>();
        for (String app : apps) {
            for (WeatherLocation location : loadLocations(resolver, app)) {
                all.add(location);
            }
        }
        return all.toArray(new WeatherLocation[0]);
    }

    public static WeatherLocation[] loadMultiAppLocationsFilterByApp(ContentResolver resolver,
            String[] apps) {
        return loadMultiAppLocations(resolver, apps);
    }

    public static WeatherLocation getLocationListByCodeUnstable(ContentResolver resolver, String code) {
        WeatherLocation[] locations = query(resolver, "code=?", new String[] {code});
        return locations.length > 0 ? locations[0] : null;
    }

    /** Saves the places under app; a place without a code gets one from its coordinates. */
    public static void addLocation(ContentResolver resolver, String app, WeatherLocation[] locations) {
        for (WeatherLocation location : locations) {
            ContentValues values = new ContentValues();
            values.put("app", app);
            values.put("code", location.getCode() != null ? location.getCode()
                    : location.getLatitude() + "," + location.getLongitude());
            values.put("name", location.getName());
            values.put("state", location.getState());
            values.put("country", location.getCountry());
            values.put("latitude", location.getLatitude());
            values.put("longitude", location.getLongitude());
            values.put("timezone", location.getTimezone());
            values.put("timezoneId", location.getTimezoneId());
            resolver.insert(WeatherProvider.LOCATIONS, values);
        }
    }

    /** Starts the Weather app's sync service for the requests. */
    public static void triggerSyncService(Context context, String caller, WeatherRequest[] requests) {
        String[] keys = new String[requests.length];
        for (int i = 0; i < requests.length; i++) {
            keys[i] = requests[i].toString();
        }
        Intent intent = new Intent("com.htc.Weather.action.SYNC");
        intent.setClassName("com.htc.Weather", "com.htc.Weather.WeatherSyncService");
        intent.putExtra("caller", caller);
        intent.putExtra("requests", keys);
        context.startService(intent);
    }

    private static WeatherLocation[] query(ContentResolver resolver, String selection, String[] args) {
        List<WeatherLocation> locations = new ArrayList<>();
        try (Cursor c = resolver.query(WeatherProvider.LOCATIONS, null, selection, args, "_id")) {
            while (c != null && c.moveToNext()) {
                WeatherLocation location = new WeatherLocation();
                location.setApp(c.getString(c.getColumnIndexOrThrow("app")));
                location.setCode(c.getString(c.getColumnIndexOrThrow("code")));
                location.setName(c.getString(c.getColumnIndexOrThrow("name")));
                location.setState(c.getString(c.getColumnIndexOrThrow("state")));
                location.setCountry(c.getString(c.getColumnIndexOrThrow("country")));
                location.setLatitude(c.getString(c.getColumnIndexOrThrow("latitude")));
                location.setLongitude(c.getString(c.getColumnIndexOrThrow("longitude")));
                location.setTimezone(c.getString(c.getColumnIndexOrThrow("timezone")));
                location.setTimezoneId(c.getString(c.getColumnIndexOrThrow("timezoneId")));
                locations.add(location);
            }
        }
        return locations.toArray(new WeatherLocation[0]);
    }
}
