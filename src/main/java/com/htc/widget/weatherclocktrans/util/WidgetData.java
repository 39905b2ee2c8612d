/*
 * Loads, once and in the constructor, the weather, city name and time-zone data a clock widget
 * shows, and exposes it through getters. For the 4x1 weather-clock type, the constructor reads
 * system settings and then calls requestWeather. requestWeather uses the widget's city code to
 * pick one of three lookups: current location, home city or a stored city code. Each lookup fills
 * a CityInfo with a weather request and, unless extreme power saving is on, the response. When no
 * usable weather comes back, retry state is read from the redirect bundle for getTriggerTime and
 * hasNoWeatherTrigger. forceToSync asks the sync service to refresh, but only when network,
 * auto-sync, location and power state allow it.
 */
package com.htc.widget.weatherclocktrans.util;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.htc.lib1.cc.d.a.a;
import com.htc.lib2.weather.WeatherLocation;
import com.htc.lib2.weather.WeatherRequest;
import com.htc.lib2.weather.WeatherUtility;
import com.htc.widget.weatherclocktrans.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class WidgetData {
    private final static String TAG = "TransparentClockWidget.WidgetData";
    private static final String APP_LOCATION_SERVICE = "com.htc.htclocationservice";

    /**
     * NO_DATA until a location is known. getCurrWeatherLocation sets ONLY_LOC only when a stored
     * location exists, and getNonCurrWeatherLocation always sets it. getCurrentCityInfo's
     * badStatus reads it.
     */
    public enum LocationState {
        NO_DATA,
        ONLY_LOC
    }
    
    /**
     * Picked by checkTempUnit from the system setting. It stays _C if requestWeather never runs
     * with updateUnit.
     */
    enum UNIT  {
        _F,
        _C
    };
    
    private Context mContext;
    private Resources mRes;
    private WidgetInfo mWidgetInfo;
    /**
     * The "curWeatherData" bundle, kept only when its condition ID is positive. Otherwise it stays
     * null and the getters fall back to "" or 7.
     */
    private Bundle mFSTNow;
    /**
     * Read only by getTriggerTime for travel types. While it is null, that path returns
     * mRetryTime.
     */
    private Bundle mFSTNow2;
    private String mCityName;
    private String mCityName2;
    private String mDateFormat;
    private String mTimeZoneId;
    private String mTimeZoneId2;

    private boolean mIsUpperCase;
    /**
     * Starts true and is refreshed only for weather-widget types that show the current location,
     * so every other case counts as enabled.
     */
    private boolean mLocationServiceEnable = true;
    private boolean mIsCurrent = false;
    /**
     * Refreshed from the automatic time-zone setting in getCurrentCityInfo. While it is false,
     * checkCurTimezoneProblem reports no problem.
     */
    private boolean mTimeAutoSync = true;
    /**
     * When true, no weather request is sent, wsppData stays null and forceToSync does nothing.
     */
    private boolean mIsExtremePowerState;
    private boolean mIsAutoSync = true;
    private boolean mHasReTryKey;
    private boolean mHasWeatherData;
    private boolean mRetryChanged;
    /**
     * Starts false. When true, travel-widget names get a "(current)" or "(home)" suffix taken from
     * string resources.
     */
    private boolean mHomeCurrentLabel = false;
    private WeatherRequest mWSPRequest;
    private WeatherLocation mWeatherLocation;
    private LocationState mState  = LocationState.NO_DATA;
    private UNIT mUnit = UNIT._C;
    /**
     * Set by getRetryInfo to now plus three minutes. getTriggerTime falls back to it when there is
     * no weather bundle.
     */
    private long mRetryTime;
    private boolean mRetryTimeReady;
    private boolean mRetryWeather;
    private String mRetryCityCode;
    
    private static final String TIMEZONEID = "timezoneId";
    
    /**
     * Holds the result of one city lookup. checkWeatherData must run after wsppData is assigned,
     * because hasWeatherData only reflects the last check.
     */
    static class CityInfo{
        public String cityname;
        public WeatherLocation weatherLoc;
        public String timezoneId;
        public WeatherRequest wspRequest;
        public Bundle wsppData;
        
        private boolean mHasWeatherData;
        
        /**
         * Weather counts as present only if wsppData has a "curWeatherData" bundle whose
         * "currConditionID" is above 0. A missing ID reads as 0, which counts as absent.
         */
        public void checkWeatherData() {
            Bundle fst = null;
            if (null != wsppData) {
                fst = wsppData.getBundle("curWeatherData");
            }
            if (null != fst && (0 < fst.getInt("currConditionID", 0))) {
                mHasWeatherData = true;
            } else {
                mHasWeatherData = false;
            }
        }
        
        public boolean hasWeatherData() {
            return mHasWeatherData;
        }
    }
    
    public WidgetInfo getWidgetInfo() {
        return mWidgetInfo;
    }
    
    public String getCityName() {
        return mCityName;
    }

    public String getTimeZoneId() {
        return mTimeZoneId;
    }
    
    public String getCityName2() {
        return mCityName2;
    }
    
    public String getTimeZoneId2() {
        return mTimeZoneId2;
    }
    
    public String getDateFormat() {
        return mDateFormat;
    }

    public boolean isUpperCase() {
        return mIsUpperCase;
    }

    public boolean isLocationEnable() {
        // A fixed city needs no location fix, so this is true for any non-current city. For the
        // current city it follows the location-provider setting.
        return mLocationServiceEnable || !mIsCurrent;
    }
    
    public boolean hasWeatherData() {
        return mHasWeatherData;
    }
    
    public boolean isFirstRetry() {
        // True when the redirect bundle had no "retry_weather" key or named a different city.
        // getRetryInfo runs only without weather data, so with data mHasReTryKey stays false and
        // this returns true.
        return !mHasReTryKey || mRetryChanged;
    }
    
    public int getConditionId() {
        // 7 is the condition ID used whenever there is no weather bundle or the key is missing.
        return null != mFSTNow ? mFSTNow.getInt("currConditionID", 7) : 7;
    }
    
    public String getDegreeCF() {
        return mUnit.equals(UNIT._C) ? mRes.getString(R.string.weather_celsius) : mRes.getString(R.string.weather_fahrenheit);
    }
    
    public String getCF() {
        return mUnit.equals(UNIT._C) ? mRes.getString(R.string.weather_c) : mRes.getString(R.string.weather_f);
    }
    
    /**
     * A null bundle gives "". Otherwise the unit picks the Celsius or Fahrenheit key, and a
     * missing key also gives "".
     */
    public String getLocTemp() {
        return null != mFSTNow ? mUnit.equals(UNIT._C) ? 
                mFSTNow.getString("currTempC", "") : 
                    mFSTNow.getString("currTempF", "") : "";
    }
    
    public String getHTemp() {
        return null != mFSTNow ? mUnit.equals(UNIT._C) ? 
                mFSTNow.getString("highTempC", "") : 
                    mFSTNow.getString("highTempF", "") : "";
    }
    
    public String getLTemp() {
        return null != mFSTNow ? mUnit.equals(UNIT._C) ? 
                mFSTNow.getString("lowTempC", "") : 
                    mFSTNow.getString("lowTempF", "") : "";
    }
    
    public WeatherLocation getWeatherLocation() {
        return mWeatherLocation;
    }
    
    public long getTriggerTime() {
        // Travel types need both bundles and return the earlier trigger, for example min(1000,
        // 2000) = 1000. Other types use the one bundle's trigger. Without bundles both fall back
        // to mRetryTime, and a missing "triggerTime" key reads as 0.
        if (isTravelWidget(mWidgetInfo.widgetType)) {
            if (null == mFSTNow || null == mFSTNow2) {
                return mRetryTime;
            }
            long min_time = mFSTNow.getLong("triggerTime");
            long time2 = mFSTNow2.getLong("triggerTime");
            return Math.min(min_time, time2);
        } else {
            if (null == mFSTNow) {
                return mRetryTime;
            }
            return mFSTNow.getLong("triggerTime");
        }
    }
    
    public boolean isRetryTimeReady() {
        return mRetryTimeReady;
    }

    public boolean isRetryWeather() {
        return mRetryWeather;
    }
    
    public boolean hasNoWeatherTrigger() {
       // True on a first retry, or when a retry is requested but its time has not arrived. For
       // example, retry "true" with the trigger still in the future gives true.
       return isFirstRetry() || (mRetryWeather && !mRetryTimeReady) ;  
    }
    
    public String getRetryCityCode() {
        return mRetryCityCode;
    }
    
    public LocationState getLocState() {
        return mState;
    }

    public boolean isAutoSync() {
        return mIsAutoSync;
    }
    
    /**
     * Sends the one stored request as an array. Any exception is logged and swallowed, so callers
     * never see a failure.
     */
    public void forceToSync() {
        if (isForceUpdateAvailable()) {
            try {
                WeatherRequest[] reqArray = new WeatherRequest[]{mWSPRequest};
                LogUtils.d(TAG, "forceToSync: trigger service");
                WeatherUtility.triggerSyncService(mContext, "WeatherClock", reqArray);
            } catch(Exception e) {
                Log.w(TAG, "forceToSync: triggerSyncService fail, e = " + e.toString());
            }
        }
    }
    
    public WidgetData(final Context context, final WidgetInfo info, final Bundle redirectMap) {
        mContext = context;
        mRes = context.getResources();
        mWidgetInfo = info;
        mIsUpperCase = a.a(context);
        // Only a value of exactly 1 means extreme power saving. A missing setting reads as 0,
        // which means off.
        mIsExtremePowerState = Settings.Global.getInt(context.getContentResolver(), HTC_EXTREME_POWER_SAVER_STATE, DEFAULT_HTC_EXTREME_POWER_SAVER_STATE) == 1;
        String cityCode = mWidgetInfo.cityCode;
        // Computed before the lookup because isLocationEnable reads it later.
        mIsCurrent = isCurrent(cityCode);
        LogUtils.d(TAG, "WidgetData: is current = " + mIsCurrent + ", eps = " + mIsExtremePowerState);
        // Only the 4x1 weather clock loads data. For other types every field keeps its default,
        // and getTriggerTime returns 0 from the unset mRetryTime.
        switch (mWidgetInfo.widgetType) {
            case Constants.WIDGET_TYPE_WEATHERCLOCK_4x1:
                requestWeatherClock4x1Data(redirectMap);
                break;
        }
    }
    
    private void requestWeatherClock4x1Data(final Bundle redirectMap) {
        boolean updateUnit = true;
        boolean getDataCurrently = true;
        String dateFormatKey = "date_format_short";
        requestWeather(redirectMap, getDataCurrently, updateUnit, dateFormatKey);
    }
    
    /**
     * Auto-sync is read first so that forceToSync can gate on it. The CityInfo fields are then
     * copied into this object. The unit is updated last, so the temperature getters use the
     * current setting.
     */
    private void requestWeather(final Bundle redirectMap, boolean getDataCurrently, boolean updateUnit, String dateFormatKey) {
    	mIsAutoSync = WeatherUtility.isSyncAutomatically(mContext);
    	LogUtils.d(TAG, "request auto sync enabled = " + mIsAutoSync);
        CityInfo info = getCityInfo(mWidgetInfo.cityCode, redirectMap);
        mCityName = info.cityname;
        mTimeZoneId = info.timezoneId;
        mWeatherLocation = info.weatherLoc;
        mWSPRequest = info.wspRequest;
        // Set before getRetryInfo, which compares it with the city named in the redirect bundle.
        mRetryCityCode = mWidgetInfo.cityCode;
        // With a null key the date format is not read and stays null.
        if (null != dateFormatKey) {
            mDateFormat = Settings.System.getString(mContext.getContentResolver(), dateFormatKey);
        }

        // On the else path mFSTNow stays null, so the temperature getters return "" and
        // getTriggerTime uses the retry time.
        if (null != info.wsppData && info.hasWeatherData()) {
            mFSTNow = info.wsppData.getBundle("curWeatherData");
            mHasWeatherData = true;
        } else {
            mHasWeatherData = false;
            getRetryInfo(redirectMap);
        }
        if (null != mFSTNow) {
            LogUtils.d(TAG, "requestWeather: type=" + mWidgetInfo.widgetType + " fst = " + mFSTNow.toString());
        } else {
            LogUtils.d(TAG, "requestWeather: type=" + mWidgetInfo.widgetType + " fst = null");
        }
        if (updateUnit) {
            checkTempUnit();
        }
    }
    
    private void getRetryInfo(final Bundle redirectMap) {
        // Three minutes from now: for example, now = 1,000,000 ms gives 1,180,000 ms.
        mRetryTime = System.currentTimeMillis() + (1000L * 60 * 3);
        if (null != redirectMap) {
            // Only the presence of the key matters here. A null new city marks a change only if an
            // old city exists. A non-null new city marks a change if the old city is null or
            // different, so equal codes leave mRetryChanged false.
            if (redirectMap.containsKey("retry_weather")) {
                mHasReTryKey = true;
                String newCity = redirectMap.getString("retry_weather_city");
                String oldCity = getRetryCityCode();
                if (null == newCity) {
                    if (null != oldCity) {
                        mRetryChanged = true; 
                    }
                } else {
                    mRetryChanged = null == oldCity || !newCity.equals(oldCity);
                }
            }
            // Only the exact string "true" requests a retry. A missing or any other value means no
            // retry.
            String retryStr = redirectMap.getString("retry_weather");
            mRetryWeather = "true".equals(retryStr);
            String triggerStr = redirectMap.getString("retry_weather_time");
            // The retry is ready once now has reached the stored time. For example, a trigger of
            // 5000 with now at 6000 sets it, while a future trigger leaves it false.
            if (null != triggerStr) {
                long newTrigger = Long.parseLong(triggerStr);
                if (System.currentTimeMillis() >= newTrigger) {
                    mRetryTimeReady = true;
                }
            }
        }
    }

    /**
     * Starts at 100 so that a missing setting counts as automatic. Only a stored value of 0 or
     * less returns false.
     */
    private boolean checkTimeAutoState(Context context) {
        LogUtils.d(TAG, "isTimeAutoState~");
        int autoTimeZone = 100;
        try {
            autoTimeZone = Settings.System.getInt(context.getContentResolver(), Settings.System.AUTO_TIME_ZONE);
        } catch (Settings.SettingNotFoundException e) {
            LogUtils.d(TAG, "isTimeAutoState~ exception snfe:" + e);
        }
        LogUtils.d(TAG, "isTimeAutoState~ isTimeAutoState~ autoTimeZone:" + autoTimeZone);
        return autoTimeZone > 0;
    }
    
    /**
     * Returns true only when automatic time is on and the given zone differs from the system zone
     * in both rules and ID. A null or empty ID uses the default zone. For example, a system zone
     * of Europe/Paris against Asia/Tokyo differs in offset and ID, so it returns true.
     */
    private boolean checkCurTimezoneProblem(String timeZoneStr) {
        if (!mTimeAutoSync) {
            return false;
        }
        LogUtils.d(TAG, "checkCurTimezoneProblem~ timZoneStr = " + timeZoneStr);
        TimeZone timeZone = !TextUtils.isEmpty(timeZoneStr) ? TimeZone.getTimeZone(timeZoneStr) : TimeZone.getDefault();
        Calendar calendar = Calendar.getInstance();
        TimeZone systemTimeZone = calendar.getTimeZone();
        String systzID = calendar.getTimeZone().getID();
        LogUtils.d(TAG, "checkCurTimezoneProblem~ systzID = " + systzID);
        if (hasSameRules(calendar, systemTimeZone, timeZone)) {
            return false;
        }
        if (systzID.equals(timeZoneStr)) {
            return false;
        }
        LogUtils.d(TAG, "checkCurTimezoneProblem~ timezone not the same~");
        return true;
    }
    
    /**
     * Compares the raw offset and daylight status at the calendar's current instant only. So two
     * zones with equal standard offsets but different daylight-saving dates match outside the
     * weeks where their daylight status differs. Any null argument gives false.
     */
    private boolean hasSameRules(Calendar calendar, TimeZone tz1, TimeZone tz2) {
        if (null == calendar || null == tz1 || null == tz2)
            return false;

        Date date = calendar.getTime();
        if (tz1.getRawOffset() == tz2.getRawOffset()
                && tz1.inDaylightTime(date) == tz2.inDaylightTime(date))
            return true;

        return false;
    }

    private void checkTempUnit() {
        UNIT unit = isUsedTempC() ? UNIT._C : UNIT._F;
        if (unit !=mUnit) {
            mUnit = unit;
        }
    } 
    
    private boolean isUsedTempC() {
        return WeatherUtility.isTemperatureCelsius(mContext);
    }
    
    /**
     * Takes the first location the location service has stored. With none, it returns a
     * placeholder with an empty name and a null zone, and the state stays NO_DATA.
     */
    private WeatherLocation getCurrWeatherLocation() {
        WeatherLocation[] locations = WeatherUtility.loadLocations(mContext.getContentResolver(), APP_LOCATION_SERVICE);
        WeatherLocation weatherLoc;
        if (null != locations && locations.length > 0) {
            weatherLoc = locations[0];
            mState = LocationState.ONLY_LOC;
        } else {
            weatherLoc = new WeatherLocation();
            weatherLoc.setName("");
            weatherLoc.setTimezoneId(null);
        }
        return weatherLoc;
    }
    
    /**
     * Builds the location from the redirect bundle's underscore-suffixed keys. It sets ONLY_LOC
     * whether or not those keys exist, and missing keys leave null fields.
     */
    private WeatherLocation getNonCurrWeatherLocation(final Bundle redirectMap) {
        mState = LocationState.ONLY_LOC;
        WeatherLocation weatherLoc = new WeatherLocation();
        String cityCode = redirectMap.getString("code_");
        LogUtils.sd(TAG, "getWeatherLocation: bundle Code = " + cityCode);
        weatherLoc.setCode(cityCode);
        weatherLoc.setName(redirectMap.getString("name_"));
        weatherLoc.setTimezoneId(redirectMap.getString("timezone_"));
        weatherLoc.setState(redirectMap.getString("state_"));
        weatherLoc.setCountry(redirectMap.getString("country_"));
        weatherLoc.setApp(redirectMap.getString("app_"));
        weatherLoc.setLatitude(redirectMap.getString("latitude_"));
        weatherLoc.setLongitude(redirectMap.getString("longitude_"));
        return weatherLoc;
    }

    /**
     * Null, empty or either of the two literal labels all mean the current location.
     */
    private boolean isCurrent(String city) {
        return null == city || city.equals("")  
                || city.equals("Travel Current City")
                || city.equals("Current City");
    }
    
    /**
     * Only travel types honour "Home City". For any other type that text is treated as an ordinary
     * city code.
     */
    private boolean isHome(String city) {   
    	return isTravelWidget(mWidgetInfo.widgetType) && "Home City".equals(city);
    }
    
    private CityInfo getCityInfo(String cityCode, final Bundle redirectMap) {
        // The current-city check runs first, so a null or empty code never reaches the other two
        // paths.
        if (isCurrent(cityCode)) {
            return getCurrentCityInfo();
        } else if (isHome(cityCode)) {   	
            return getHomeCityInfo();
        } else {
            return getNonCurrentCityInfo(cityCode, redirectMap);    		
        } 
    }
    
    private CityInfo getCurrentCityInfo() {
        CityInfo info = new CityInfo();
        String timezoneId = null;
        info.weatherLoc = getCurrWeatherLocation();
        WeatherRequest wspRequest = WeatherRequest.generateWeatherRequestForCurrentLocation();
        info.wspRequest = wspRequest;
        
        if (mIsExtremePowerState) {
            info.wsppData = null;
        } else {
            info.wsppData = WeatherRequest.request(mContext, wspRequest);
        }
        info.checkWeatherData();
        // Must be read before checkCurTimezoneProblem, which returns false while this flag is
        // false.
        mTimeAutoSync = checkTimeAutoState(mContext);

        if (isWeatherWidget(mWidgetInfo.widgetType)) {
            // Only weather-widget types check the network location provider. Other types keep the
            // default of true.
            mLocationServiceEnable = Settings.Secure.isLocationProviderEnabled(mContext.getContentResolver(), LocationManager.NETWORK_PROVIDER);
            LogUtils.d(TAG, "request location enabled = " + mLocationServiceEnable);
        }
        
        if (null != info.wsppData) {
            timezoneId = info.wsppData.getString("cityTimezoneID");
        } 
        
        String cityName = info.weatherLoc.getName();
        // An empty or missing name falls back to the localized "current location" label.
        if (null == cityName || cityName.length() <= 0) {
            cityName = mRes.getString(R.string.common_nn_current_location);
        }
        // With automatic time, timezoneId is left null. The generic label replaces the name only
        // for non-weather types whose reported zone disagrees with the system zone.
        if (mTimeAutoSync) {
            if (checkCurTimezoneProblem(timezoneId) &&  !isWeatherWidget(mWidgetInfo.widgetType)) {
                info.cityname = mRes.getString(R.string.common_nn_current_location);
            } else {
                info.cityname = cityName;
            }
            info.timezoneId = null;
        } else {
            info.cityname = cityName;
            // With manual time, the response's zone is used only if a location exists, the zone is
            // non-empty and location is enabled. Otherwise it stays null.
            boolean badStatus = (LocationState.NO_DATA == getLocState()) || null == timezoneId || timezoneId.length() <= 0 || !mLocationServiceEnable;
            if (badStatus) {
                info.timezoneId = null;
            } else {
                info.timezoneId = timezoneId;
            }
        }
        if (isTravelWidget(mWidgetInfo.widgetType) && !(mRes.getString(R.string.common_nn_current_location)).equals(info.cityname) && mHomeCurrentLabel) {
            String current = mRes.getString(R.string.common_tm_current);
            info.cityname += " ("+current+")";
         }
        return info;
    }
    
    /**
     * Reads the home city from the world clock's stored list and builds the request from its code,
     * or else from its latitude and longitude. With neither, no request is made, wspRequest stays
     * null and hasWeatherData stays false.
     */
    private CityInfo getHomeCityInfo() {
        CityInfo info = new CityInfo();
        String cityName = null;
        String timeZoneId = null;

        WeatherLocation[] locations = WeatherUtility.loadLocations(mContext.getContentResolver(), "com.htc.android.worldclock.home");
        // This system-zone default survives only when no home location is stored.
        timeZoneId = Calendar.getInstance().getTimeZone().getID();
           
        if (null != locations && locations.length > 0) {
            timeZoneId = locations[0].getTimezoneId();
            cityName = locations[0].getName();
            String cityCode = locations[0].getCode();
            String latitude = locations[0].getLatitude();
            String longitude = locations[0].getLongitude();
            
            // A stored home without a name gets one from the time-zone database by its zone ID.
            if (null == cityName || cityName.length() == 0) {
                cityName = queryTimeZoneName(timeZoneId);
            }

            if (null != cityCode && cityCode.length() > 0) {
                WeatherRequest wspRequest = WeatherRequest.generateWeatherRequestForLocCode(cityCode);
                info.wspRequest = wspRequest;
                
                if (mIsExtremePowerState) {
                    info.wsppData = null;
                } else {
                    info.wsppData = WeatherRequest.request(mContext, wspRequest);
                }
                info.checkWeatherData();
            } else if (null != latitude && latitude.length() > 0 && null != longitude && longitude.length() > 0) {
                WeatherRequest wspRequest = WeatherRequest.generateWeatherRequestForLatitude(latitude, longitude);
                info.wspRequest = wspRequest;
                
                if (mIsExtremePowerState) {
                    info.wsppData = null;
                } else {
                    info.wsppData = WeatherRequest.request(mContext, wspRequest);
                }
                info.checkWeatherData();
            }
        } else {
            cityName = queryTimeZoneName(timeZoneId);
        }
        info.cityname = cityName;
        info.timezoneId = timeZoneId;
        if (null != info.cityname) {
            String home = mRes.getString(R.string.common_phone_type_home);
            // A name of exactly "GMT" is shown as the home label instead. Other names get the home
            // suffix only when mHomeCurrentLabel is set.
            if (info.cityname.equals("GMT")) {
                info.cityname  = home;
            } else if (mHomeCurrentLabel) {
                info.cityname +=" ("+home+")";
            }
        }
        return info;
    }
    
    /**
     * Name and zone come from a code lookup first, then from a scan of the weather app's stored
     * list for a matching code. If neither matches, both stay null. cityCode is non-null here
     * because getCityInfo sends null to the current-city path.
     */
    private CityInfo getNonCurrentCityInfo(String cityCode, final Bundle redirectMap) {
        CityInfo info = new CityInfo();

        WeatherLocation weatherLocation = WeatherUtility.getLocationListByCodeUnstable(mContext.getContentResolver(), cityCode);
        if (null != weatherLocation) {
            info.cityname = weatherLocation.getName();
            info.timezoneId = weatherLocation.getTimezoneId();
        } else {
            WeatherLocation[] locations = WeatherUtility.loadLocations(mContext.getContentResolver(), "com.htc.elroy.Weather");
            if (null != locations) {
                for (int i = 0; i < locations.length; i++) {
                    if (cityCode.equals(locations[i].getCode())) {
                        info.cityname = locations[i].getName();
                        info.timezoneId = locations[i].getTimezoneId();
                        break;
                    }
                }
            }
        }
    	// Only weather types get a location object. Other types leave weatherLoc null.
    	if (isWeatherWidget(mWidgetInfo.widgetType)) {
    	    info.weatherLoc = getNonCurrWeatherLocation(redirectMap);
        } 
        // Always true on this path, since isCurrent already catches null and empty codes.
        if (null != cityCode && cityCode.length() > 0) {
            WeatherRequest wspRequest = WeatherRequest.generateWeatherRequestForLocCode(cityCode);
            info.wspRequest = wspRequest;
            
            if (mIsExtremePowerState) {
                info.wsppData = null;
            } else {
                info.wsppData = WeatherRequest.request(mContext, wspRequest);	
            }
            info.checkWeatherData();
        }
        return info;
    }
    
    /**
     * Looks up a localized name by zone ID in the system time-zone database. Chinese maps CN and
     * SG to "zh" and TW and HK to "zhTW"; other locales use their language code. Falls back to the
     * "en" column, then to the ID itself. For example, fr-FR reads column "fr" and, if that is
     * absent, "en".
     */
    private String queryTimeZoneName(String timezoneId) {
        LogUtils.d(TAG, "getCurrentHomeTime");
        String cityName = timezoneId;
        String whereClause = TIMEZONEID+"=?";
        Locale locale = mRes.getConfiguration().locale;
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String localeName = language;
        if ("zh".equals(language)) {
            if ("CN".equals(country)) {
                localeName = "zh";
            } else if ("TW".equals(country)) {
                localeName = "zhTW";
            } else if ("HK".equals(country)) {
                localeName = "zhTW";
            } else if ("SG".equals(country)) {
                localeName = "zh";
            }
        }

        Cursor cursor = null;
        SQLiteDatabase db = null;

        try {
            db = SQLiteDatabase.openDatabase("/system/etc/timezones.db", null, SQLiteDatabase.OPEN_READONLY);
            cursor = db.query("timezone", null, whereClause, new String[]{timezoneId}, null, null, null);
            if (null != cursor && cursor.getCount() > 0 && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(localeName);
                if (index < 0) {
                    index = cursor.getColumnIndex(EN);
                }
                if (index >= 0) {
                    cityName = cursor.getString(index);
                } else {
                    Log.w(TAG, "queryTimeZoneName: index error, index = " + index);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "queryTimeZoneName: queryTimeZoneName fail e = " + e.toString());
        } finally {
            // Both handles are closed here and any close failure is only logged, so the method
            // still returns whatever name it found.
            try {
                if (null != cursor) {
                    cursor.close();
                }
                if (null != db) {
                    db.close();
                }
            } catch (Exception e) {
                Log.w(TAG, "queryTimeZoneName: Exception = " + e.toString());
            }
        }
        return cityName;
    }

    private boolean isTravelWidget(int type) {
        return (Constants.WIDGET_TYPE_TRAVELCLOCK == type || Constants.WIDGET_TYPE_TRAVELCLOCK2 == type);
    }

    private boolean isWeatherWidget(int type) {
        return (Constants.WIDGET_TYPE_WEATHERCLOCK_4x2 == type || Constants.WIDGET_TYPE_WEATHERCLOCK_4x1 == type || Constants.WIDGET_TYPE_WEATHER_2x1 == type);
    }
    
    /**
     * All four conditions must hold: an active network, auto-sync, location enabled or a fixed
     * city, and no extreme power saving.
     */
    private boolean isForceUpdateAvailable() {
        boolean allowSync = true;
        boolean isEnabled = isLocationEnable();

        if (!(isActiveNetwork(mContext) && mIsAutoSync && isEnabled && !mIsExtremePowerState)) {
            allowSync = false;
            LogUtils.d(TAG, "forceToSync: no way to update");
        }
        return allowSync;
    }
    
    private boolean isActiveNetwork(Context context) {
        // Only checks that an active network entry exists. Its connection state is not examined.
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return null != networkInfo;
    }
    
    private NetworkInfo getActiveNetworkInfo(Context context) {
        return getConnectivityManager(context).getActiveNetworkInfo();
    }
    
    private ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
    
    /**
     * Read when the power-saver setting is missing, which means the mode is off.
     */
    private static final int DEFAULT_HTC_EXTREME_POWER_SAVER_STATE = 0;
    private static final String HTC_EXTREME_POWER_SAVER_STATE = "htc_extreme_power_saver_state";
    /**
     * Column read when the database has none for the current locale.
     */
    private static final String EN = "en";
}
