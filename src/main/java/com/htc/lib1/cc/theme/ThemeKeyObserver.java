/*
 * Reacts to content changes on theme keys. It turns the changed URI into a type name and finds the
 * first index in the theme type list whose name matches. Index 1 triggers an Android-side update
 * through ThemeUpdater. Index 8 marks ThemeResources stale so its next initialize call rebuilds
 * the theme. Other indexes do nothing.
 */
package com.htc.lib1.cc.theme;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.htc.lib1.theme.ThemeType;

class ThemeKeyObserver extends ContentObserver {

    public ThemeKeyObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        String type = ThemeCore.getTypeFromUri(uri);
        ThemeLog.log("[ThemeKeyObserver][onChange] type=" + type);
        Log.d("HtcThemeUtils", "[ThemeKeyObserver][onChange] type=" + type);
        if (type != null) {
            int k = ThemeType.getTypeCount();
            for (int i = 0; i < k; i++) {
                if (type.equals(ThemeType.getTypeName(i))) {
                    switch (i) {
                        case 1:
                            ThemeUpdater.updateAndroid(true);
                            break;
                        case 8:
                            ThemeResources.setNeedRecreate(true);
                            break;
                        default:
                            break;
                    }
                    // Stops at the first matching index, so a name repeated later in the type list
                    // is never reached.
                    break;
                }
            }
        }
    }
}
