/*
 * Stand-in for the Weather app's location: a place saved by one app (the Weather app, the
 * location service or the World Clock's home).
 */
package com.htc.lib2.weather;

public class WeatherLocation {
    private String code;
    private String name;
    private String state;
    private String country;
    private String latitude;
    private String longitude;
    private String app;
    private String timezone;
    private String timezoneId;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public String getApp() { return app; }
    public void setApp(String app) { this.app = app; }
    public String getTimezone() { return timezone; }
    void setTimezone(String timezone) { this.timezone = timezone; }
    public String getTimezoneId() { return timezoneId; }
    public void setTimezoneId(String timezoneId) { this.timezoneId = timezoneId; }
}
