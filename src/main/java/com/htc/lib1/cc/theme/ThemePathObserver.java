/*
 * Logs each content change on the observed theme path and has ThemeCore re-initialize its theme
 * path, passing true.
 */
package com.htc.lib1.cc.theme;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

class ThemePathObserver extends ContentObserver {

    public ThemePathObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        Log.d("HtcThemeUtils", "[ThemePathObserver.onChange] selfChange="
                        + selfChange + ", uri=" + uri);
        ThemeCore.initThemePath(true);
    }
}
