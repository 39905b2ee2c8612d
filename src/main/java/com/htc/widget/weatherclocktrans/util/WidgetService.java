/*
 * Handles widget requests in two stages. onStartCommand queues each intent, with its start id, on
 * a worker HandlerThread, where onHandleMessage sorts it by action. Update and options-changed
 * requests are then passed to a Handler on the main looper, which builds WidgetConfigure objects
 * and asks them to redraw. mWidgetMap holds one WidgetConfigure per widget id while its redraw is
 * pending, and mWidgetCallback removes that entry and stops the start id. Enable and disable
 * requests switch the WidgetReceiver component on or off instead of redrawing.
 */
package com.htc.widget.weatherclocktrans.util;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

public class WidgetService extends Service {

    private static final String TAG = "TransparentClockWidget.WidgetService";

    private Looper mLooper;
    private NonUIHandler mNonUiHandler;

    /**
     * Keyed by widget id. An entry exists from updateRemoteView until onUpdateFinished, so a
     * second request for a busy widget reuses the entry instead of starting a parallel redraw.
     */
    SparseArray<WidgetConfigure> mWidgetMap = new SparseArray<>();

    /**
     * Built with the no-argument Handler constructor while the service object is created, so it
     * binds to the main thread's looper.
     */
    private UIHandler mUiHandler = new UIHandler();

    @Override
    public void onCreate() {
        HandlerThread workerThread = new HandlerThread(TAG);
        workerThread.start();
        mLooper = workerThread.getLooper();
        mNonUiHandler = new NonUIHandler(mLooper);
    }

    @Override
    public void onDestroy() {
        if (mLooper != null) {
            // Quitting ends the worker thread, and messages still queued on it are dropped.
            mLooper.quit();
            mLooper = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        int retStartMode;
        if ((intent != null) && (mNonUiHandler != null)) {
            Message msg = mNonUiHandler.obtainMessage();
            msg.arg1 = startId;
            msg.obj = intent;
            mNonUiHandler.sendMessage(msg);
            // If the process dies before this start id is stopped, the system delivers the same
            // intent again.
            retStartMode = START_REDELIVER_INTENT;
        } else {
            // A null intent carries no request, so its id is stopped at once, and START_NOT_STICKY
            // keeps the system from restarting the service for it.
            stopSelf(startId);
            retStartMode = START_NOT_STICKY;
        }
        return retStartMode;
    }


    final void onHandleMessage(Message msg) {
        String action = null;
        Intent i = (Intent) msg.obj;
        if (i != null) {
            action = i.getAction();
        }

        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
            // special case :  when starting from WidgetProvider, already have appWidgetIds and Index
            if (i.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS) && i.hasExtra("index")) {
                sendUiMessage(msg);
            } else {
                // Updates from WidgetReceiver carry no ids, so the placed widgets are looked up by
                // class on this worker thread first.
                sendWidgetUiMessage(msg.arg1, i);
            }
        } else if (AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED.equals(action)) {
            // The backup is restored here on the worker thread before the redraw is queued to the
            // main thread.
            restoreWidgetData(i);
            sendUiMessage(msg);
        } else if (AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(action)) {
            int index = i.getIntExtra("index", 0);
            setComponentEnabledSetting(this,index, true);
            // Nothing is redrawn for enable or disable, so no callback will stop this id later.
            stopSelf(msg.arg1);
        } else if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action)) {
            int index = i.getIntExtra("index", 0);
            setComponentEnabledSetting(this, index, false);
            stopSelf(msg.arg1);
        }
    }

    /**
     * Does nothing unless the options hold an "appWidgetBackup" bundle. A missing widget id falls
     * back to INVALID_APPWIDGET_ID and a missing index to 0.
     */
    private void restoreWidgetData(Intent intent) {
        Bundle options = intent.getBundleExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS);
        Bundle backUpData = null;
        if (options != null) {
            backUpData = options.getBundle("appWidgetBackup");
        }
        if (backUpData != null) {
            for (String key : backUpData.keySet()) {
                LogUtils.sd(TAG, "restoreWidgetData: [" + key + "] = " + backUpData.get(key));
            }
            int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            int index = intent.getIntExtra("index", 0);
            WidgetConfigure widgetConfigure = new WidgetConfigure(this, widgetId, index);
            widgetConfigure.saveRestoreData(index, backUpData, widgetConfigure.getPrefEditor());
        }
    }

    /**
     * Copies the start id and intent into a fresh message, because the worker's message is
     * recycled once handleMessage returns.
     */
    private void sendUiMessage(Message msg) {
        Message uiMsg = mUiHandler.obtainMessage();
        uiMsg.arg1 = msg.arg1;
        uiMsg.obj = msg.obj;
        mUiHandler.sendMessage(uiMsg);
    }

    /**
     * With "index", only that widget class is refreshed. Without it, every type in
     * getWidgetTypeList is refreshed under the same start id. When no message is sent, no
     * onUpdateFinished follows, so the start id is stopped here.
     */
    private void sendWidgetUiMessage(int startId, Intent intent) {
        boolean isSent = false;
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        if (manager != null) {
            String pkg = getPackageName();

            if ((intent != null) && intent.hasExtra("index")) {
                int index = intent.getIntExtra("index", 0);
                String cls = AppUtils.getWidgetClass(index);
                if (cls != null) {
                    isSent = sendWidgetUiMessage(manager, pkg, cls, startId, index);
                }
            } else {
                int[] typeList = AppUtils.getWidgetTypeList();
                for (int index : typeList) {
                    String cls = AppUtils.getWidgetClass(index);
                    // The OR keeps isSent true once any class had widgets. For example, with two
                    // types where only the second has widgets placed, the result is still true and
                    // the id is not stopped here.
                    isSent |= sendWidgetUiMessage(manager, pkg, cls, startId, index);
                }
            }
        }
        if (!isSent) {
            stopSelf(startId);
        }
    }

    /**
     * A class with no placed widgets sends nothing and returns false.
     */
    private boolean sendWidgetUiMessage(AppWidgetManager manager, String pkg, String cls, int startId, int index) {
        boolean isSent = false;
        int appWidgetIds[] = manager.getAppWidgetIds(new ComponentName(pkg, cls));
        if ((appWidgetIds != null) && (appWidgetIds.length > 0)) {
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            intent.putExtra("index", index);
            Message msg = mUiHandler.obtainMessage();
            msg.arg1 = startId;
            msg.obj = intent;
            sendUiMessage(msg);
            isSent = true;
        }
        return isSent;
    }

    /**
     * Runs on the main thread. Each id gets its own redraw under the same start id. For ids {5,
     * 7}, two WidgetConfigure entries both hold that start id, and each stops it when it finishes.
     */
    final void appWidgetUpdate(Intent i, int startId) {
        int[] appWidgetIds = i.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
        int index = i.getIntExtra("index", 0);
        boolean isHandled = false;
        if (appWidgetIds != null) {
            for (int appWidgetId : appWidgetIds) {
                LogUtils.d(TAG, "onUpdate:  appWidgetId =" + appWidgetId);
                isHandled = true;
                updateRemoteView(appWidgetId, index, startId, null, false);
            }
        }
        // A missing or empty id array starts no redraw and so gets no callback; the id is stopped
        // here instead.
        if (!isHandled) {
            stopSelf(startId);
        }
    }

    final void appWidgetOptionChanged(Intent i, int startId) {
        int appWidgetId = i.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        int index = i.getIntExtra("index", 0);
        LogUtils.d(TAG, "onAppWidgetOptionsChanged:  appWidgetId =" + appWidgetId);
        // Passes the new options with the resize flag set. A missing id still goes through, as
        // INVALID_APPWIDGET_ID.
        updateRemoteView(appWidgetId, index, startId, i.getBundleExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS), true);
    }

    private void updateRemoteView(int appWidgetId, int index, int startId, Bundle newOption, boolean isNeedResize) {
        WidgetConfigure widgetConfigure = mWidgetMap.get(appWidgetId);

        if (widgetConfigure == null) {
            widgetConfigure = new WidgetConfigure(this, appWidgetId, index);
            widgetConfigure.setStartId(startId);
            widgetConfigure.setNewOptions(newOption, isNeedResize);
            mWidgetMap.put(appWidgetId, widgetConfigure);
            widgetConfigure.updateRemoteViews(mWidgetCallback);
        } else {
            LogUtils.d(TAG, "updateRemoteViews: kept id=" + appWidgetId);
            // An existing entry means an earlier redraw for this widget is still pending. Stopping
            // its older start id does not end the service while newer starts are outstanding. The
            // entry then carries the newer id, which onUpdateFinished stops.
            stopSelf(widgetConfigure.getStartId());
            widgetConfigure.setStartId(startId);
            widgetConfigure.setNewOptions(newOption, isNeedResize);
            widgetConfigure.updateRemoteViews(mWidgetCallback);
        }
    }

    private WidgetConfigure.WidgetCallback mWidgetCallback = new WidgetConfigure.WidgetCallback() {

        // Called by WidgetConfigure when a redraw ends. Dropping the entry makes the next request
        // for that widget build a fresh WidgetConfigure.
        @Override
        public void onUpdateFinished(int appWidgetId, int startId) {
            mWidgetMap.remove(appWidgetId);
            stopSelf(startId);
        }

    };

    /**
     * Turns the receiver component on when it is not already enabled. It turns the component off
     * only when AppUtils reports zero placed widgets. For example, disabling one type while
     * another still has 2 widgets gives size 2, so the component stays on. The type is only
     * logged. PackageManager failures are logged rather than thrown, and DONT_KILL_APP keeps the
     * process alive across the change.
     */
    private void setComponentEnabledSetting(Context context, int type, boolean showWidget) {
        int enableState = showWidget ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        String pkgName = context.getPackageName();
        String cls = pkgName.concat(".util.WidgetReceiver");
        int size = AppUtils.getAppWidgetIdsSize(context);
        PackageManager pm = context.getPackageManager();
        ComponentName component = new ComponentName(pkgName, cls);
        boolean enabled = isComponentEnabled(pm, component);
        LogUtils.d(TAG, "setComponentEnabledSetting: enabled=" + showWidget + " , isComponentEnabled=" + enabled
                + " ,type=" + type + " ,size =" + size);
        if ((showWidget && !enabled) || (!showWidget && (size == 0))) {
            try {
                LogUtils.d(TAG, "set component=" + enableState);
                pm.setComponentEnabledSetting(component, enableState, PackageManager.DONT_KILL_APP);
            } catch (Exception e) {
                Log.w(TAG, "setComponentEnabledSetting fail, e=" + e.toString());
            }
        }

    }

    /**
     * Only an explicit ENABLED state counts. The DEFAULT state, which defers to the manifest,
     * reads as not enabled, so the first enable always writes the state explicitly.
     */
    private boolean isComponentEnabled(PackageManager pm, ComponentName component) {
        boolean ret = false;
        if (pm != null) {
            ret = (pm.getComponentEnabledSetting(component) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
        }

        return ret;
    }


    /**
     * Bound to the worker looper from onCreate; every request from onStartCommand is handled here
     * first.
     */
    final class NonUIHandler extends Handler {

        public NonUIHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            onHandleMessage(msg);
        }

    }


    /**
     * Runs on the main looper and receives only messages built by sendUiMessage.
     */
    final class UIHandler extends Handler {

        UIHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            String action = null;
            Intent i = (Intent) msg.obj;
            if (i != null) {
                action = i.getAction();
            }
            if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
                appWidgetUpdate(i, msg.arg1);
            } else if (AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED.equals(action)) {
                appWidgetOptionChanged(i, msg.arg1);
            }
        }
    }

}
