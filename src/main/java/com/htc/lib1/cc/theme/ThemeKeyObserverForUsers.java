/*
 * Forwards theme-key content changes to the listeners registered in ThemeCore.listenerMap.
 * onChange maps the URI to a type name and finds the first index whose name matches.
 * notifyObservers then decides whether to dispatch from the current ThemeValue's waiting flag.
 * Index 0 always dispatches, and every other index dispatches only when a value exists and is not
 * waiting. Index 8 is delivered to the index 1 listeners.
 */
package com.htc.lib1.cc.theme;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.htc.lib1.theme.ThemeType;
import com.htc.lib1.theme.ThemeValue;

import java.util.ArrayList;

class ThemeKeyObserverForUsers extends ContentObserver {

    public ThemeKeyObserverForUsers(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        String type = ThemeCore.getTypeFromUri(uri);
        if (type != null) {
            Log.d("HtcThemeUtils", "[ThemeKeyObserverForUsers][onChange] type=" + type);
            int k = ThemeType.getTypeCount();
            for (int i = 0; i < k; i++) {
                String t = ThemeType.getTypeName(i);
                // Null names in the type list are skipped rather than compared.
                if (t != null && t.equals(type)) {
                    notifyObservers(i);
                    break;
                }
            }
        }
    }

    private void notifyObservers(int type) {
        // The value is read with ThemeCore.defaultCategory, and a null result suppresses dispatch
        // for every index except 0.
        ThemeValue cv = ThemeType.getValue(ThemeCore.themeKey, type, ThemeCore.defaultCategory);
        ThemeLog.log("[ThemeKeyObserverForUsers][notifyObservers] type=" + type + " wait="
                + (cv != null ? cv.waiting : "na"));

        switch (type) {
            case 0:
                dispatchListeners(type);
                break;
            case 1:
                if (cv != null && !cv.waiting) {
                    dispatchListeners(type);
                }
                break;
            case 8:
                // Changes of type 8 are reported to the listeners of type 1
                if (cv != null && !cv.waiting) {
                    dispatchListeners(1);
                }
                break;
            default:
                if (cv != null && !cv.waiting) {
                    dispatchListeners(type);
                }
                break;
        }

    }

    private void dispatchListeners(int type) {
        // A listener list must already be registered for every type that reaches here, or
        // listeners.size() throws.
        ArrayList<ThemeChangeListener> listeners = ThemeCore.listenerMap.get(type);
        int size = listeners.size();
        // Each listener receives the dispatched index, so index 1 listeners also see 1 for an
        // index 8 change.
        for (int i = 0; i < size; i++) {
            listeners.get(i).onThemeChanged(type);
        }
    }

}
