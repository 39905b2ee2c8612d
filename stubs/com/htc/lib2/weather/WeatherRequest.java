/*
 * Stand-in for the Weather app's weather request: the place to ask for (the current location, a
 * location code or coordinates) and the answer from WeatherProvider's current weather.
 */
package com.htc.lib2.weather;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

public class WeatherRequest {
    private final String mCode;
    private final String mLatitude;
    private final String mLongitude;

    private WeatherRequest(String code, String latitude, String longitude) {
        mCode = code;
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public static WeatherRequest generateWeatherRequestForCurrentLocation() {
        return new WeatherRequest(null, null, null);
    }

    public static WeatherRequest generateWeatherRequestForLocCode(String code) {
        return new WeatherRequest(code, null, null);
    }

    public static WeatherRequest generateWeatherRequestForLatitude(String latitude, String longitude) {
        return new WeatherRequest(null, latitude, longitude);
    }

    /** The weather of the requested place, or null when there is none. */
    public static Bundle request(Context context, WeatherRequest request) {
        ContentResolver resolver = context.getContentResolver();
        String code = request.mCode;
        if (code == null) {
            WeatherLocation[] locations = request.mLatitude == null
                    ? WeatherUtility.loadLocations(resolver, "com.htc.htclocationservice")
                    : WeatherUtility.loadLocationsAt(resolver, request.mLatitude, request.mLongitude);
            code = locations.length > 0 ? locations[0].getCode() : null;
        }
        if (code == null) {
            return null;
        }
        try (Cursor c = resolver.query(WeatherProvider.WEATHER, null, "code=?", new String[] {code},
                null)) {
            if (c == null || !c.moveToFirst()) {
                return null;
            }
            Bundle now = new Bundle();
            now.putInt("currConditionID", c.getInt(c.getColumnIndexOrThrow("conditionId")));
            now.putString("currTempC", c.getString(c.getColumnIndexOrThrow("tempC")));
            now.putString("currTempF", c.getString(c.getColumnIndexOrThrow("tempF")));
            now.putString("highTempC", c.getString(c.getColumnIndexOrThrow("highC")));
            now.putString("highTempF", c.getString(c.getColumnIndexOrThrow("highF")));
            now.putString("lowTempC", c.getString(c.getColumnIndexOrThrow("lowC")));
            now.putString("lowTempF", c.getString(c.getColumnIndexOrThrow("lowF")));
            now.putLong("triggerTime", c.getLong(c.getColumnIndexOrThrow("triggerTime")));
            Bundle result = new Bundle();
            result.putBundle("curWeatherData", now);
            result.putString("cityTimezoneID", c.getString(c.getColumnIndexOrThrow("timezoneId")));
            return result;
        }
    }

    @Override
    public String toString() {
        return mCode != null ? "code:" + mCode
                : mLatitude != null ? "latlng:" + mLatitude + "," + mLongitude : "current";
    }
}
