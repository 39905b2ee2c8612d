/*
 * Stores each widget's city and location settings in its own SharedPreferences file and redraws
 * that widget on a background thread. updateRemoteViews starts a ConfigureTask. The task loads the
 * saved settings into a Bundle, turns them into a WidgetInfo, and checks that the widget id is
 * still registered. It then updates the weather-retry keys, builds RemoteViews and pushes them to
 * the AppWidgetManager. postComplete then reports back through WidgetCallback after one second, on
 * the handler's thread. The save methods write a Bundle back into the same file; the backup
 * variants carry "currentLocation" as a string rather than a boolean.
 */
package com.htc.widget.weatherclocktrans.util;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RemoteViews;

public class WidgetConfigure
{
    private static final String TAG = "TransparentClockWidget.WidgetConfigure";
    Context mContext;
    /**
     * Only stored here and passed back through the callback; the runnable reads it when it runs,
     * so a later setStartId changes the id that gets reported.
     */
    int mStartId;
    int mAppWidgetId;
    /**
     * Written on the caller's thread and read by the background task; it is used only while
     * mHasOptions is true.
     */
    Bundle mNewOptions;
    boolean mHasOptions;
    AppWidgetManager mAppWidgetManager;
    WidgetCallback mWidgetCallback;
    /**
     * Decides whether the second city code is saved and loaded, and which widget class
     * checkValidWidget looks in.
     */
    private int mWidgetType;
    /**
     * The most recently started task; an earlier one is cancelled when a new update begins.
     */
    private ConfigureTask mConfigureTask;
    /**
     * Created lazily by updateRemoteViews, so it is bound to the looper of the thread that first
     * passes a non-null callback.
     */
    private Handler mHandler;

    /**
     * Shared by every update of this instance so that removeCallbacks can drop a completion that
     * is still pending.
     */
    private Runnable mFinishedRunnable = new Runnable() {

        @Override
        public void run() {
            if (mWidgetCallback != null) {
                mWidgetCallback.onUpdateFinished(mAppWidgetId, mStartId);
            }
        }
    };

    public WidgetConfigure(final Context context, final int appWidgetId,
            final int widgetType) {
        mContext = context;
        mAppWidgetId = appWidgetId;
        mWidgetType = widgetType;

        mAppWidgetManager = AppWidgetManager.getInstance(mContext);
    }

    /**
     * The city codes stay unset when data is null, which loadPropertyData returns for an empty
     * file.
     */
    final WidgetInfo getWidgetInfo(Bundle data) {
        WidgetInfo info = new WidgetInfo();
        info.widgetType = mWidgetType;
        info.appWidgetId = mAppWidgetId;
        if (data != null) {
            info.cityCode = data.getString("code_");
            info.cityCode2 = data.getString("code2_");
        }
        return info;
    }

    /**
     * Must be set before updateRemoteViews for the next task to use these options.
     */
    public void setNewOptions(Bundle data, boolean hasOptions) {
        mNewOptions = data;
        mHasOptions = hasOptions;
    }

    public void setStartId(int id) {
        mStartId = id;
    }

    public int getStartId() {
        return mStartId;
    }

    /**
     * Each call returns a new editor on this widget's file; nothing is written until apply or
     * commit.
     */
    public SharedPreferences.Editor getPrefEditor() {
        SharedPreferences pref = getSharedPreferences(mContext, mAppWidgetId);
        return pref.edit();
    }

    /**
     * With a caller's editor, apply also commits whatever the caller had already put into it. That
     * happens even when data is null and nothing is added here.
     */
    private void savePropertyData(final Bundle data,
            SharedPreferences.Editor editor, boolean isBackup)
    {
        if (editor == null) editor = getPrefEditor();
        saveClockPropertyData(editor, data);
        saveWeatherPropertyData(editor, data, isBackup);
        editor.apply();
    }

    public void saveRestoreData(int widgetType, final Bundle data,
            SharedPreferences.Editor editor) {
        // This writes into the caller's bundle. The widget type only sets "index"; the file
        // written is the editor's, or this widget's own file when editor is null.
        data.putInt("index", widgetType);
        savePropertyData(data, editor, true);
    }

    public void savePropertyData(final Bundle data,
            SharedPreferences.Editor editor) {
        savePropertyData(data, editor, false);
    }

    /**
     * Every widget id gets its own file, named by appending the id to the package name; for id 12
     * that is the package name followed by 12.
     */
    private SharedPreferences getSharedPreferences(Context context,
            int appWidgetId) {
        final String PREF_NAME = context.getPackageName() + appWidgetId;
        return context.getSharedPreferences(PREF_NAME,
                Context.MODE_MULTI_PROCESS);
    }

    /**
     * "code_" is always written; a null value removes the key from the file. "code2_" is written
     * only for travel widgets.
     */
    private void saveClockPropertyData(SharedPreferences.Editor editor,
            final Bundle data)
    {
        String cityCode;

        if (data == null) {
            LogUtils.d(TAG, "savePropertyData: no bundle data, update fail");
        } else {
            cityCode = data.getString("code_");
            LogUtils.sd(TAG, "savePropertyData: cityCode = "
                    + cityCode);
            editor.putString("code_", cityCode);

            if (this.isTravelWidget()) {
                String cityCode2 = data.getString("code2_");
                LogUtils.sd(TAG, "savePropertyData: cityCode2 = "
                        + cityCode2);
                editor.putString("code2_", cityCode2);
            }
        }
    }

    /**
     * "currentLocation" is always stored as the string "true" or "false". Any other key is written
     * only for a fixed location.
     */
    private void saveWeatherPropertyData(SharedPreferences.Editor editor,
            final Bundle data,
            boolean isBackup)
    {
        boolean currentLocation;
        String name, state, country, latitude, longitude, app, timezone;
        if (data == null) {
            LogUtils.d(TAG, "savePropertyData: no bundle data, update fail");
        } else {
            // The backup form holds a string. An empty string counts as true; "FALSE" parses to
            // false; "yes" also gives false, because parseBoolean accepts only "true" in any case.
            if (isBackup) {
                String value = data.getString("currentLocation",
                        "true");
                currentLocation = (value == null || value.length() <= 0 ||
                        Boolean.parseBoolean(value));
            } else {
                currentLocation = data.getBoolean("currentLocation",
                        true);
            }
            editor.putString("currentLocation",
                    Boolean.toString(currentLocation));
            // When the current location is used, the place fields saved earlier are left in the
            // file unchanged.
            if (!currentLocation) {
                name = data.getString("name_");
                editor.putString("name_", name);
                state = data.getString("state_");
                editor.putString("state_", state);
                country = data.getString("country_");
                editor.putString("country_", country);
                latitude = data.getString("latitude_");
                editor.putString("latitude_", latitude);
                longitude = data.getString("longitude_");
                editor.putString("longitude_", longitude);
                app = data.getString("app_");
                editor.putString("app_", app);
                timezone = data.getString("timezone_");
                editor.putString("timezone_", timezone);
            }
        }
    }

    /**
     * Replaces any previous callback. With a null callback, postComplete does nothing, so no
     * completion is reported.
     */
    public void updateRemoteViews(WidgetCallback callback)
    {
        mWidgetCallback = callback;
        if (mWidgetCallback != null) {
            if (mHandler == null)
                mHandler = new Handler();
            // Drops a completion queued by an earlier update, so that only this run's completion
            // is reported.
            mHandler.removeCallbacks(mFinishedRunnable);
        }

        if (mConfigureTask != null
                && mConfigureTask.getStatus() != AsyncTask.Status.FINISHED) {
            // cancel(false) does not interrupt a doInBackground that is already running. An older
            // task can still redraw the widget and call postComplete.
            mConfigureTask.cancel(false);
        }
        mConfigureTask = new ConfigureTask(this);
        mConfigureTask.execute();
    }

    /**
     * Returns null rather than an empty Bundle when the file holds none of the keys read here.
     */
    private Bundle loadPropertyData(boolean isBackup) {
        SharedPreferences pref = getSharedPreferences(mContext, mAppWidgetId);
        Bundle data = new Bundle();

        loadClockPropertyData(pref, data);
        loadWeatherPropertyData(pref, data, isBackup);
        LogUtils.d(TAG, "loadPropertyData: bundle size= " + data.size());
        return (data.size() > 0) ? data : null;
    }

    public Bundle loadBackupData() {
        return loadPropertyData(true);
    }

    final Bundle loadPropertyData() {
        return loadPropertyData(false);
    }

    private void loadClockPropertyData(SharedPreferences pref, Bundle data) {
        String cityCode;

        if (pref.contains("code_")) {
            cityCode = pref.getString("code_", null);
            data.putString("code_", cityCode);
            LogUtils.sd(TAG, "loadPropertyData: cityCode = " + cityCode);
        }

        // Mirrors the save side: a second code stored for a non-travel widget is ignored.
        if (this.isTravelWidget() &&
                pref.contains("code2_")) {
            cityCode = pref.getString("code2_", null);
            data.putString("code2_", cityCode);
            LogUtils.sd(TAG, "loadPropertyData: cityCode2 = " + cityCode);
        }
    }

    private void loadWeatherPropertyData(SharedPreferences pref,
            Bundle data, boolean isBackup)
    {
        boolean currentLocationVal;

        // Uses the same null/empty/true rule as saving. The backup path keeps the raw string, so
        // saveRestoreData parses it again on restore.
        if (pref.contains("currentLocation")) {
            String value = pref.getString("currentLocation",
                        null);
            currentLocationVal =
                    (value == null || value.length() <= 0 ||
                            Boolean.parseBoolean(value));

            if (isBackup) {
                data.putString("currentLocation", value);
            } else {
                data.putBoolean("currentLocation",
                        currentLocationVal);
            }
        }

        if (pref.contains("name_")) {
            data.putString("name_",
                        pref.getString("name_", null));
        }

        if (pref.contains("state_")) {
            data.putString("state_",
                    pref.getString("state_", null));
        }

        if (pref.contains("country_")) {
            data.putString("country_",
                    pref.getString("country_", null));
        }

        if (pref.contains("latitude_")) {
            data.putString("latitude_",
                    pref.getString("latitude_", null));
        }

        if (pref.contains("longitude_")) {
            data.putString("longitude_",
                    pref.getString("longitude_", null));
        }

        if (pref.contains("app_")) {
            data.putString("app_",
                    pref.getString("app_", null));
        }

        if (pref.contains("timezone_")) {
            data.putString("timezone_",
                    pref.getString("timezone_", null));
        }

        // The retry keys are loaded here but never written by savePropertyData; updateRetryWeather
        // writes them.
        if (pref.contains("retry_weather")) {
            data.putString("retry_weather",
                    pref.getString("retry_weather", null));
        }

        if (pref.contains("retry_weather_time")) {
            data.putString("retry_weather_time",
                    pref.getString("retry_weather_time", null));
        }

        if (pref.contains("retry_weather_city")) {
            data.putString("retry_weather_city",
                    pref.getString("retry_weather_city", null));
        }
    }

    /**
     * True for either of the two travel clock types.
     */
    private boolean isTravelWidget() {
        return mWidgetType == Constants.WIDGET_TYPE_TRAVELCLOCK ||
                mWidgetType == Constants.WIDGET_TYPE_TRAVELCLOCK2;
    }

    /**
     * Keeps the retry state in the widget's file while location is enabled, weather data is absent
     * and auto sync is on. The first pass stores the city, the flag "true" and the trigger time.
     * Later passes either force a sync or refresh the stored time.
     */
    final void updateRetryWeather(WidgetData data) {
        boolean retryWeather;

        if (data.isLocationEnable() && !data.hasWeatherData()
                && data.isAutoSync()) {
            // first start, initialize all data
            if (data.isFirstRetry()) {
                LogUtils.d(TAG, "retry weather, first initialized");
                SharedPreferences.Editor editor = getSharedPreferences(mContext,
                        mAppWidgetId).edit();
                editor.putString("retry_weather_city",
                        data.getRetryCityCode());
                editor.putString("retry_weather",
                        "true");
                editor.putString("retry_weather_time",
                        Long.toString(data.getTriggerTime()));
                editor.apply();
            } else {
                retryWeather = data.isRetryWeather();
                LogUtils.d(TAG, "retry weather, already initialized, retryWeather ="
                                + retryWeather);
                if (retryWeather) {
                    if (data.isRetryTimeReady()) {
                        // The flag is persisted as "false" before forceToSync, so the stored state
                        // no longer marks a retry as pending.
                        getSharedPreferences(mContext, mAppWidgetId).edit()
                                .putString("retry_weather",
                                        "false").apply();
                        data.forceToSync();
                    } else {
                        // retry time not ready, store the current trigger time
                        LogUtils.d(TAG, "retry weather, reset time");
                        SharedPreferences.Editor editor = getSharedPreferences(mContext,
                                mAppWidgetId).edit();
                        editor.putString("retry_weather_time",
                                Long.toString(data.getTriggerTime()));
                        editor.apply();
                    }
                }
            }
        } else {
            // Outside those conditions only "retry_weather_city" is removed, and only if
            // "retry_weather" exists; the flag and the time are kept.
            LogUtils.d(TAG, "retry weather, reset key");
            SharedPreferences pref = getSharedPreferences(mContext, mAppWidgetId);
            if (pref.contains("retry_weather")) {
                SharedPreferences.Editor editor = pref.edit();
                editor.remove("retry_weather_city");
                editor.apply();
            }
        }
    }

    /**
     * Linear search of the ids the manager lists for this widget's class; it returns false when
     * the id is absent or the list is empty.
     */
    final boolean checkValidWidget(WidgetInfo info)
    {
        boolean valid = false;
        ComponentName widgetName = getComponentName(info.widgetType);

        int[] curWidgetIds = mAppWidgetManager.getAppWidgetIds(widgetName);
        for (int curWidgetId : curWidgetIds) {
            if (curWidgetId == info.appWidgetId) {
                valid = true;
                break;
            }
        }

        return valid;
    }

    /**
     * The component is always in this app's own package; only the class name depends on the widget
     * type.
     */
    private ComponentName getComponentName(int widgetType) {
        String className = AppUtils.getWidgetClass(widgetType);
        return new ComponentName(mContext.getPackageName(), className);
    }

    /**
     * Debounces completions: two calls 400 ms apart give one callback, about 1000 ms after the
     * second. The call comes from the worker thread, but the runnable runs on the handler's
     * looper.
     */
    final void postComplete() {
        if (mWidgetCallback != null && mHandler != null) {
            mHandler.removeCallbacks(mFinishedRunnable);
            mHandler.postDelayed(mFinishedRunnable, 1000);
        }
    }

    /**
     * Static, so that it holds only this explicit reference to its WidgetConfigure; each instance
     * runs once.
     */
    static class ConfigureTask extends AsyncTask<Void, Void, Void>
    {
        final WidgetConfigure configure;

        ConfigureTask(WidgetConfigure configure) {
            super();
            this.configure = configure;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // May be null; getWidgetInfo and WidgetData both receive that null as it is.
            Bundle bundle = configure.loadPropertyData();
            WidgetInfo info = configure.getWidgetInfo(bundle);

            // For an id the manager no longer lists under this widget class, nothing is drawn.
            if (!configure.checkValidWidget(info)) {
                LogUtils.d(TAG, "checkValidWidget=false");
            } else {
                LogUtils.d(TAG, "checkValidWidget=true");

                WidgetData data = new WidgetData(configure.mContext, info,
                        bundle);
                configure.updateRetryWeather(data);
                WidgetUtils utils = new WidgetUtils();
                // Options passed in through setNewOptions take priority over the ones the manager
                // currently holds for the widget.
                Bundle optionsBundle = configure.mHasOptions ? configure.mNewOptions : configure.mAppWidgetManager
                        .getAppWidgetOptions(configure.mAppWidgetId);
                RemoteViews views = utils.getAllViews(configure.mContext, data, optionsBundle);
                if (views != null) {
                    configure.mAppWidgetManager.updateAppWidget(configure.mAppWidgetId, views);
                } else {
                    LogUtils.d(TAG, "get view is null");
                }
            }
            // Runs for both branches, so that the callback releases the start id.
            configure.postComplete();
            return null;
        }
    }

    /**
     * Implemented by the caller of updateRemoteViews; it receives the widget id and the start id
     * last set.
     */
    public interface WidgetCallback {
        void onUpdateFinished(int widgetId, int startId);
    }
}
