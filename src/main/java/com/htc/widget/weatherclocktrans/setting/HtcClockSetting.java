/*
 * Activity that lets the user pick a city for a clock or weather widget and returns it to the
 * widget host. onCreate resolves the theme, widget id and widget type, then starts WorldClockTask,
 * which fills mAllDataList, mLocs, the adapter and the preferences editor, and then attaches them
 * to the list. A row click reaches selectCity, which writes the city into the launching intent,
 * saves and backs up the widget options, and finishes with RESULT_OK. The add menu item runs
 * AddCityTask before an external picker opens, and that picker's result reloads the list. The
 * first travel-clock pass opens a second instance to pick the second city and forwards that
 * instance's result.
 */
package com.htc.widget.weatherclocktrans.setting;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.htc.lib1.cc.widget.HtcListView;
import com.htc.lib1.cc.widget.aa;
import com.htc.lib1.cc.widget.ba;
import com.htc.lib1.cc.widget.q;
import com.htc.lib1.cc.widget.x;
import com.htc.lib2.weather.WeatherLocation;
import com.htc.lib2.weather.WeatherUtility;
import com.htc.widget.weatherclocktrans.R;
import com.htc.widget.weatherclocktrans.util.Constants;
import com.htc.widget.weatherclocktrans.util.HtcStyleUtils;
import com.htc.widget.weatherclocktrans.util.LogUtils;
import com.htc.widget.weatherclocktrans.util.WidgetConfigure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HtcClockSetting
  extends Activity
{
  private static final String ADD_LOCATION_CHANGED = "com.htc.Weather.add_location_changed";
  /**
   * Dialog id shared by showCityFullDialog and onCreateDialog.
   */
  private static final int CITY_LIST_ITEM_FULL = 97;
  protected static final String KEY_DISPLAYNAME = "name";
  private static final String KEY_ID = "id";
  /**
   * Limit that AddCityTask checks for stored weather-app cities on types other than
   * WIDGET_TYPE_WEATHER_2x1. It is also the starting value of mMaxCityCount.
   */
  static final int MAX_CITY = 15;
  private static final int RET_ADD_LOCATION = 1;
  private static final int RET_FIND_ME = 2;
  private static final String TAG = "TransparentClockWidget.HtcClockSetting";
  private static final String WEATHER_ADDCITY_CLASSNAME = "com.htc.Weather.AddCity";
  /**
   * Request code for the external add-city pickers. DUAL_SETTING is the request code for the
   * second travel-clock pass.
   */
  private final int ADD_CITY = 1;
  private final int DUAL_SETTING = 3;
  private AddCityTask mAddCityTask;
  /**
   * One map per list row, holding KEY_ID (a time-zone id, or null for the fixed rows) and
   * KEY_DISPLAYNAME. WorldClockTask replaces the whole list on each reload, and its positions
   * match the list view's positions.
   */
  List<HashMap<String, String>> mAllDataList = new ArrayList<>();
  int mAppWidgetId = -1;
  private int mHtcThemeId;
  boolean mHasHomeClock;
  private boolean mIsEditMode = false;
  private boolean mIsHtcFontscale;
  /**
   * getAdapterIndex returns the click position unchanged before it is passed to selectCity.
   */
  AdapterView.OnItemClickListener mItemClicklistener = new AdapterView.OnItemClickListener()
  {
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
      LogUtils.d(TAG, "onItemClick: position = " + position + " id = " + id);
      int i = getAdapterIndex(position);
      HtcClockSetting.this.selectCity(i);
    }
  };
  /**
   * Locations behind the rows that follow the fixed current-location and home rows. getDataIndex
   * converts a row position into an index in this array.
   */
  private WeatherLocation[] mLocs = null;
  /**
   * loadMultiAppLocations raises this to 16 for WIDGET_TYPE_WEATHER_2x1.
   */
  int mMaxCityCount = MAX_CITY;
  /**
   * WorldClockTask sets this before it attaches the click listener, so the field is set by the
   * time a row can be clicked.
   */
  SharedPreferences.Editor mPrefEditor;
  private Resources mResource;
  private WorldClockTask mWorldClockTask;
  TimeZoneAdapter mTimeZoneAdapter;
  HtcListView mTimeZoneList;
  /**
   * Default type, kept only until onCreate reads "index".
   */
  int mWidgetType = Constants.WIDGET_TYPE_WEATHERCLOCK_4x2;
  
  private void action_add_city()
  {
    // A cancelled AsyncTask skips onPostExecute, so only the newest check can open a dialog or a
    // picker.
    if ((this.mAddCityTask != null) && (this.mAddCityTask.getStatus() != AsyncTask.Status.FINISHED)) {
      this.mAddCityTask.cancel(true);
    }
    this.mAddCityTask = new AddCityTask(this);
    this.mAddCityTask.execute();
  }
  
  private void backupWidgetData(Bundle bundle, AppWidgetManager manager)
  {
    LogUtils.d(TAG, "backupWidgetData , bundle=" + bundle);
    Bundle backup = new Bundle();
    // The widget data is nested under "appWidgetBackup" inside the bundle that is sent.
    backup.putBundle("appWidgetBackup", bundle);
    try
    {
      // backupAppWidgetData is not part of the public SDK, so it is called by reflection
      AppWidgetManager.class.getMethod("backupAppWidgetData", int.class, Bundle.class).invoke(manager, this.mAppWidgetId, backup);
    }
    catch (Exception e)
    {
      // A failed backup is only logged, and the city pick still completes.
      Log.w(TAG, "backupWidgetData: backup fail, Exception =" + e.toString());
    }
  }
  
  private void customizeWidgetType()
  {
    // A subclass that overrides getWidgetType writes its type into the intent before onCreate
    // reads "index", so it replaces the type the launcher sent.
    if (getWidgetType() != -1) {
      getIntent().putExtra("index", getWidgetType());
    }
  }
  
  // Skips the "current city" and "home city" rows that precede the stored locations
  private int getDataIndex(int position)
  {
    // Example: a travel clock with a home clock lists current, home, then cities. Position 2 gives
    // index 0, the home row gives -1 and the current row gives -2. For WIDGET_TYPE_WEATHER_2x1
    // there are no fixed rows, so position 0 maps to mLocs[0].
    if (this.mWidgetType != Constants.WIDGET_TYPE_WEATHER_2x1) {
      position--;
    }
    if (this.mHasHomeClock) {
      position--;
    }
    return position;
  }
  
  private WeatherLocation[] getCurrentLoc()
  {
    // Placeholder that carries only the location-service app name. getWeatherDisplayName shows it
    // as the current-location string.
    WeatherLocation[] locations = new WeatherLocation[1];
    locations[0] = new WeatherLocation();
    locations[0].setApp("com.htc.htclocationservice");
    return locations;
  }
  
  private String getDisplayName(WeatherLocation location)
  {
    // Only WIDGET_TYPE_WEATHER_2x1 rows can show a country after the name; other types show the
    // raw name.
    if (this.mWidgetType == Constants.WIDGET_TYPE_WEATHER_2x1) {
      return getWeatherDisplayName(location);
    }
    return location.getName();
  }
  
  private void getWidgetIntent()
  {
    Intent intent = getIntent();
    if (intent != null)
    {
      Bundle extras = intent.getExtras();
      if (extras != null)
      {
        // A missing id gives INVALID_APPWIDGET_ID, and updateWidgetOptions then skips the options
        // update.
        this.mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        this.mIsEditMode = extras.getBoolean("com.htc.launcher.widget_edit", false);
        LogUtils.d(TAG, "getWidgetIntent: id = " + this.mAppWidgetId + ", isEdit = " + this.mIsEditMode);
      }
    }
  }
  
  private String getWeatherDisplayName(WeatherLocation location)
  {
    if ((location.getApp() != null) && (location.getApp().equals("com.htc.htclocationservice"))) {
      return this.mResource.getString(R.string.common_nn_current_location);
    }
    // A location with a non-empty state shows only its name. With no state, a non-empty country is
    // appended, giving "name, country".
    if ((location.getState() == null) || (location.getState().length() == 0))
    {
      if ((location.getCountry() != null) && (location.getCountry().length() > 0)) {
        return location.getName() + ", " + location.getCountry();
      }
      return location.getName();
    }
    return location.getName();
  }
  
  private boolean isInCityViewList(String name)
  {
    if (name != null)
    {
      // Matching uses the exact display text, so a duplicate is detected by what the row shows,
      // not by code or coordinates.
      for (HashMap<String, String> map : this.mAllDataList) {
        if (name.equals(map.get(KEY_DISPLAYNAME))) {
          return true;
        }
      }
    }
    return false;
  }
  
  private boolean isWeatherWidgetType()
  {
    // selectCity copies the full location details into the result for these three types.
    return (this.mWidgetType == Constants.WIDGET_TYPE_WEATHERCLOCK_4x2) || (this.mWidgetType == Constants.WIDGET_TYPE_WEATHERCLOCK_4x1) || (this.mWidgetType == Constants.WIDGET_TYPE_WEATHER_2x1);
  }
  
  private void loadWorldClockCity()
  {
    if ((this.mWorldClockTask != null) && (this.mWorldClockTask.getStatus() != AsyncTask.Status.FINISHED)) {
      this.mWorldClockTask.cancel(true);
    }
    this.mWorldClockTask = new WorldClockTask(this);
    this.mWorldClockTask.execute();
  }
  
  private WeatherLocation[] loadMultiAppLocations()
  {
    // For WIDGET_TYPE_WEATHER_2x1 the result always starts with a current-location entry. A loaded
    // first entry from the location service is kept as is; otherwise a placeholder is prepended.
    // Example: three weather cities with no location-service entry give four elements, and an
    // empty load gives only the placeholder. Only element 0 is checked.
    if (this.mWidgetType == Constants.WIDGET_TYPE_WEATHER_2x1)
    {
      String[] apps = {"com.htc.htclocationservice", "com.htc.elroy.Weather"};
      WeatherLocation[] loaded = WeatherUtility.loadMultiAppLocationsFilterByApp(getContentResolver(), apps);
      // one extra slot for the current location entry
      this.mMaxCityCount = 16;
      if (loaded.length > 0)
      {
        if ((loaded[0].getApp() != null) && (loaded[0].getApp().equals("com.htc.htclocationservice"))) {
          return loaded;
        }
        WeatherLocation[] locations = new WeatherLocation[loaded.length + 1];
        WeatherLocation[] currentLoc = getCurrentLoc();
        System.arraycopy(currentLoc, 0, locations, 0, currentLoc.length);
        System.arraycopy(loaded, 0, locations, currentLoc.length, loaded.length);
        return locations;
      }
      return getCurrentLoc();
    }
    String[] apps = {"com.htc.elroy.Weather"};
    // Other types read only the weather app's cities, and the fixed rows are added by
    // getWorldClockCity.
    return WeatherUtility.loadMultiAppLocations(getContentResolver(), apps);
  }
  
  private void onAddCityResult(int resultCode, Intent data)
  {
    // RESULT_OK reloads the list. RET_ADD_LOCATION with "status" true means the city already
    // exists. RET_FIND_ME carries a picked place to store.
    if (resultCode == RESULT_OK)
    {
      loadWorldClockCity();
    }
    else if (resultCode == RET_ADD_LOCATION)
    {
      // With "status" false the add succeeded and the list is reloaded.
      if (data.getBooleanExtra("status", false)) {
        Toast.makeText(this, R.string.city_duplicate, Toast.LENGTH_SHORT).show();
      } else {
        loadWorldClockCity();
      }
    }
    else if (resultCode == RET_FIND_ME)
    {
      WeatherLocation[] locations = new WeatherLocation[1];
      locations[0] = new WeatherLocation();
      locations[0].setLatitude(data.getStringExtra("latitude"));
      locations[0].setLongitude(data.getStringExtra("longitude"));
      locations[0].setName(data.getStringExtra("name"));
      locations[0].setState(data.getStringExtra("state"));
      locations[0].setCountry(data.getStringExtra("country"));
      locations[0].setApp("com.htc.elroy.Weather");
      // The duplicate check uses the display-name rule against the rows currently shown.
      if (isInCityViewList(getWeatherDisplayName(locations[0])))
      {
        Toast.makeText(this, R.string.city_duplicate, Toast.LENGTH_SHORT).show();
        return;
      }
      // The city is stored in the weather app's provider and the list is reloaded. The broadcast
      // tells other listeners that the stored locations changed.
      WeatherUtility.addLocation(getContentResolver(), "com.htc.elroy.Weather", locations);
      loadWorldClockCity();
      Intent changed = new Intent(ADD_LOCATION_CHANGED);
      changed.putExtra(ADD_LOCATION_CHANGED, true);
      sendBroadcast(changed);
    }
  }
  
  private void setupView(int widgetType)
  {
    setContentView(R.layout.main_select_city);
    // The title goes into the action bar container built from the window and action bar. The two
    // travel-clock passes ask for the first and the second city, and all other types ask for a
    // city.
    q container = new x(getWindow(), getActionBar()).a();
    aa title = new aa(this);
    if (widgetType == Constants.WIDGET_TYPE_TRAVELCLOCK) {
      title.setPrimaryText(R.string.select_city_first);
    } else if (widgetType == Constants.WIDGET_TYPE_TRAVELCLOCK2) {
      title.setPrimaryText(R.string.select_city_second);
    } else {
      title.setPrimaryText(R.string.common_va_select_city);
    }
    container.a(title);
  }
  
  private void updateWidgetOptions(Bundle bundle)
  {
    WidgetConfigure configure = new WidgetConfigure(this, this.mAppWidgetId, this.mWidgetType);
    // Properties are saved through the editor from WorldClockTask, then backed up. The host's
    // options are updated only in edit mode with a valid id; otherwise only the activity result
    // carries the choice.
    configure.savePropertyData(bundle, this.mPrefEditor);
    AppWidgetManager manager = AppWidgetManager.getInstance(this);
    if (manager != null)
    {
      backupWidgetData(configure.loadBackupData(), manager);
      if ((this.mIsEditMode) && (this.mAppWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID)) {
        manager.updateAppWidgetOptions(this.mAppWidgetId, bundle);
      }
    }
  }
  
  final int getAdapterIndex(int position)
  {
    // The list has no header rows, so a position is already an index into mAllDataList.
    return position;
  }
  
  final List<HashMap<String, String>> getWorldClockCity()
  {
    // Runs on WorldClockTask's background thread. It reads mHasHomeClock, so checkHomeClock must
    // run first, and it sets mLocs so that mLocs stays aligned with the rows built here.
    ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    HashMap<String, String> map;
    if (this.mWidgetType != Constants.WIDGET_TYPE_WEATHER_2x1)
    {
      map = new HashMap<String, String>();
      // A null KEY_ID marks a fixed row; getCityName uses this to tell the home row apart from a
      // city with the same name.
      map.put(KEY_ID, null);
      map.put(KEY_DISPLAYNAME, this.mResource.getString(R.string.common_nn_current_location));
      list.add(map);
    }
    if (this.mHasHomeClock)
    {
      map = new HashMap<String, String>();
      map.put(KEY_ID, null);
      map.put(KEY_DISPLAYNAME, this.mResource.getString(R.string.common_phone_type_home));
      list.add(map);
    }
    this.mLocs = loadMultiAppLocations();
    for (WeatherLocation location : this.mLocs)
    {
      map = new HashMap<String, String>();
      map.put(KEY_ID, location.getTimezoneId());
      map.put(KEY_DISPLAYNAME, getDisplayName(location));
      list.add(map);
    }
    return list;
  }
  
  protected int getWidgetType()
  {
    return -1;
  }
  
  final boolean checkHomeClock()
  {
    // Only the two travel-clock types can show a home row, and only when the world clock's home
    // provider holds at least one location.
    if ((this.mWidgetType == Constants.WIDGET_TYPE_TRAVELCLOCK) || (this.mWidgetType == Constants.WIDGET_TYPE_TRAVELCLOCK2))
    {
      WeatherLocation[] locations = WeatherUtility.loadLocations(getContentResolver(), "com.htc.android.worldclock.home");
      if ((locations != null) && (locations.length > 0)) {
        return true;
      }
    }
    return false;
  }
  
  private String getCityName(int dataIndex, HashMap<String, String> map)
  {
    // Returns the value stored for the widget: a fixed label for the current or home row,
    // otherwise the location's code. If neither applies, the display name is returned. Example:
    // row 0 on a travel clock gives "Travel Current City".
    if (this.mResource.getString(R.string.common_nn_current_location).equals(map.get(KEY_DISPLAYNAME)))
    {
      if ((this.mWidgetType == Constants.WIDGET_TYPE_TRAVELCLOCK) || (this.mWidgetType == Constants.WIDGET_TYPE_TRAVELCLOCK2)) {
        return "Travel Current City";
      }
      return "Current City";
    }
    if ((this.mResource.getString(R.string.common_phone_type_home).equals(map.get(KEY_DISPLAYNAME))) && (map.get(KEY_ID) == null)) {
      return "Home City";
    }
    // The range check keeps the negative indexes of the fixed rows out of mLocs.
    if ((dataIndex > -1) && (dataIndex < this.mLocs.length)) {
      return this.mLocs[dataIndex].getCode();
    }
    return map.get(KEY_DISPLAYNAME);
  }
  
  protected Dialog onCreateDialog(int id)
  {
    switch (id)
    {
    case CITY_LIST_ITEM_FULL:
      // The OK button only closes the dialog.
      return new ba(this).a(getString(R.string.add_city_error_title)).b(getString(R.string.add_city_error_msg)).a(R.string.common_va_ok, new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which) {}
      }).a();
    default: 
      return null;
    }
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    // The theme must be set before super.onCreate for it to apply to the window. onResume compares
    // against this id.
    this.mHtcThemeId = HtcStyleUtils.getHtcThemeId(this);
    setTheme(this.mHtcThemeId);
    super.onCreate(savedInstanceState);
    this.mIsHtcFontscale = HtcStyleUtils.initHtcFontscale(this);
    customizeWidgetType();
    // Result defaults to cancel, so leaving without a pick reports nothing chosen.
    setResult(RESULT_CANCELED);
    getWidgetIntent();
    this.mResource = getResources();
    // On recreation the saved type takes precedence over the intent's "index".
    if (savedInstanceState != null) {
      this.mWidgetType = savedInstanceState.getInt("index", Constants.WIDGET_TYPE_WEATHERCLOCK_4x2);
    } else {
      this.mWidgetType = getIntent().getIntExtra("index", Constants.WIDGET_TYPE_WEATHERCLOCK_4x2);
    }
    setupView(this.mWidgetType);
    this.mTimeZoneList = findViewById(R.id.list_cities);
    this.mTimeZoneList.setChoiceMode(ListView.CHOICE_MODE_NONE);
    // The list fills asynchronously, and rows cannot be clicked until WorldClockTask attaches the
    // listener.
    loadWorldClockCity();
  }
  
  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.setting_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }
  
  protected void onResume()
  {
    super.onResume();
    // A font-scale or theme change made while the screen was away rebuilds the activity so the new
    // style applies.
    if ((HtcStyleUtils.checkHtcFontscaleChanged(this, this.mIsHtcFontscale)) || (HtcStyleUtils.checkHtcThemeChanged(this, this.mHtcThemeId))) {
      HtcStyleUtils.recreate(this);
    }
  }
  
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // Keeps the resolved type across recreation, which onCreate reads back first.
    outState.putInt("index", this.mWidgetType);
  }
  
  public boolean onMenuItemSelected(int featureId, MenuItem item)
  {
    switch (item.getItemId())
    {
    case R.id.add_item:
      // Starts the capacity check; the picker opens only if it passes.
      action_add_city();
      break;
    default: 
      break;
    }
    return super.onMenuItemSelected(featureId, item);
  }
  
  final void showCityFullDialog()
  {
    try
    {
      // A failure to show the dialog is only logged.
      showDialog(CITY_LIST_ITEM_FULL);
    }
    catch (Exception e)
    {
      Log.w(TAG, "action_add_city: show city list full fail, Exception = " + e.toString());
    }
  }
  
  final void launchAddCity()
  {
    Intent intent;
    // Type 5 opens the weather app's city search; other types open the world-clock time-zone
    // picker. Both reply with request code ADD_CITY.
    if (this.mWidgetType == Constants.WIDGET_TYPE_WEATHER_2x1)
    {
      intent = new Intent("com.htc.Weather.intent.action.SEARCH");
      intent.setClassName("com.htc.Weather", WEATHER_ADDCITY_CLASSNAME);
    }
    else
    {
      intent = new Intent();
      intent.setClassName("com.htc.android.worldclock", "com.htc.android.worldclock.TimeZonePicker");
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtra("search_intention", 1);
    }
    try
    {
      startActivityForResult(intent, ADD_CITY);
    }
    catch (Exception e)
    {
      Log.w(TAG, "action_add_city: starty activity fail, Exception = " + e.toString());
    }
  }
  
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // DUAL_SETTING is the type-3 second pass. Its OK result is passed up and this screen closes; a
    // cancel leaves this screen open.
    if (requestCode == DUAL_SETTING)
    {
      if (resultCode == RESULT_OK)
      {
        setResult(RESULT_OK, data);
        finish();
      }
    }
    else if (requestCode == ADD_CITY)
    {
      // Both pickers use ADD_CITY, so their results share one handler.
      onAddCityResult(resultCode, data);
    }
  }
  
  protected void onDestroy()
  {
    // Cancelling prevents a late onPostExecute from touching this destroyed activity.
    if ((this.mWorldClockTask != null) && (this.mWorldClockTask.getStatus() != AsyncTask.Status.FINISHED)) {
      this.mWorldClockTask.cancel(true);
    }
    if ((this.mAddCityTask != null) && (this.mAddCityTask.getStatus() != AsyncTask.Status.FINISHED)) {
      this.mAddCityTask.cancel(true);
    }
    super.onDestroy();
  }
  
  final void selectCity(int position)
  {
    // The data index is computed even for fixed rows, where it is negative.
    int i = getDataIndex(position);
    String cityName = null;
    // An out-of-range position leaves cityName null, and null is still written into the result.
    if ((position < this.mAllDataList.size()) && (position >= 0)) {
      cityName = getCityName(i, this.mAllDataList.get(position));
    }
    Intent intent = getIntent();
    intent.putExtra("index", this.mWidgetType);
    // The second travel pass writes "code2_", so the first city's "code_", carried in the
    // forwarded extras, survives.
    if (this.mWidgetType == Constants.WIDGET_TYPE_TRAVELCLOCK2) {
      intent.putExtra("code2_", cityName);
    } else {
      intent.putExtra("code_", cityName);
    }
    if (this.mWidgetType == Constants.WIDGET_TYPE_TRAVELCLOCK)
    {
      // The first travel pass opens a second instance with all current extras and the second-city
      // type, then returns without finishing. Launching with action "action_click_travel_l" skips
      // that pass and finishes now.
      if (!"action_click_travel_l".equals(intent.getAction()))
      {
        Intent next = new Intent();
        next.setClass(this, HtcClockSetting.class);
        next.putExtras(intent);
        next.putExtra("index", Constants.WIDGET_TYPE_TRAVELCLOCK2);
        try
        {
          startActivityForResult(next, DUAL_SETTING);
          return;
        }
        catch (Exception e)
        {
          Log.w(TAG, "listener.onItemClick: weather clock start activity fail, Exception = " + e.toString());
          return;
        }
      }
    }
    else if (isWeatherWidgetType())
    {
      // A negative index means the current-location row of the 4x2 or 4x1 type, which sends only
      // currentLocation true.
      if (i > -1)
      {
        WeatherLocation location = this.mLocs[i];
        intent.putExtra("Unit", 0);
        intent.putExtra("name_", location.getName());
        intent.putExtra("state_", location.getState());
        intent.putExtra("country_", location.getCountry());
        intent.putExtra("code_", location.getCode());
        intent.putExtra("latitude_", location.getLatitude());
        intent.putExtra("longitude_", location.getLongitude());
        intent.putExtra("timezone_", location.getTimezoneId());
        intent.putExtra("app_", location.getApp());
        intent.putExtra("currentLocation", false);
      }
      else
      {
        intent.putExtra("currentLocation", true);
      }
    }
    // Options are saved from the final extras, and the same intent is then returned to the caller.
    updateWidgetOptions(intent.getExtras());
    setResult(RESULT_OK, intent);
    finish();
  }
}
