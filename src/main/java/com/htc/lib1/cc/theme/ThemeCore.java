/*
 * Gives out the theme style for a category and sets up the theme engine once per process. The
 * first getThemeId call, under the class lock, keeps the application context and registers content
 * observers on every theme type URI and on the theme path setting. Those observers post to the
 * main looper; the call then reads the current path. Every call afterwards hands the category to
 * ThemeResources.initialize. When the stored path changes, ThemeResources is told to recreate, and
 * createResources serves that package's Resources, or the context's own when the path is null or
 * the package is missing.
 */
package com.htc.lib1.cc.theme;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;

import com.htc.lib1.theme.ThemeType;

import java.util.ArrayList;

/**
 * Joins the theme engine's parts: the first theme id request registers the observers of every
 * theme type and of the theme path, and each request brings ThemeResources up to date.
 */
public class ThemeCore {
    static final String themeKey = "common";
    static final String THEME_PATH = "htc_theme_path";
    static int defaultCategory = 0;
    /** One theme style with an action bar per category. */
    static final int[] categories = {android.R.style.Theme_Material_Light,
            android.R.style.Theme_Material_Light_DarkActionBar, android.R.style.Theme_Material};
    /**
     * One listener list per theme type index, from 0 to getTypeCount() - 1, filled by the static
     * block below, so get(i) never returns null for such an index.
     */
    static final SparseArray<ArrayList<ThemeChangeListener>> listenerMap = new SparseArray<>();
    static {
        for (int i = 0; i < ThemeType.getTypeCount(); i++) {
            listenerMap.put(i, new ArrayList<ThemeChangeListener>());
        }
    }
    private static Context appContext;
    static String themePath;

    public static synchronized int getThemeId(Context context, int category) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
            registerObservers(appContext.getContentResolver());
            // Must follow the assignment above, since initThemePath reads appContext's resolver.
            // On a first call with no path stored, the null setting equals the initial null
            // themePath, so no recreate is flagged.
            initThemePath(false);
        }
        ThemeResources.initialize(context, category, false, defaultCategory);
        // Any category outside 0..2 falls back to index 0: both 3 and -1 return
        // Theme_Material_Light.
        return categories[category < 0 || category >= categories.length ? 0 : category];
    }

    private static void registerObservers(ContentResolver resolver) {
        Handler handler = new Handler(Looper.getMainLooper());
        ThemeKeyObserver keyObserver = new ThemeKeyObserver(handler);
        ThemeKeyObserverForUsers usersObserver = new ThemeKeyObserverForUsers(handler);
        for (int i = 0; i < ThemeType.getTypeCount(); i++) {
            // Both observers watch each type URI, so every type URI carries two observers while
            // the path URI carries one.
            resolver.registerContentObserver(ThemeType.getUri(i), false, keyObserver);
            resolver.registerContentObserver(ThemeType.getUri(i), false, usersObserver);
        }
        resolver.registerContentObserver(Settings.System.getUriFor(THEME_PATH), false,
                new ThemePathObserver(handler));
    }

    static String getTypeFromUri(Uri uri) {
        for (int i = 0; i < ThemeType.getTypeCount(); i++) {
            if (ThemeType.getUri(i).equals(uri)) {
                return ThemeType.getTypeName(i);
            }
        }
        // Any URI that is not a type URI, such as the theme path's, gives null.
        return null;
    }

    static void initThemePath(boolean force) {
        String path = Settings.System.getString(appContext.getContentResolver(), THEME_PATH);
        ThemeLog.log("[ThemeCore][initThemePath] force=" + force + ", path=" + path);
        // TextUtils.equals treats two nulls as equal, so an unset path counts as unchanged; force
        // raises the recreate flag even when the path is the same.
        if (force || !TextUtils.equals(path, themePath)) {
            themePath = path;
            ThemeResources.setNeedRecreate(true);
        }
    }

    /** The Resources of the theme package that the theme path names, else the context's own. */
    static Resources createResources(Context context, String name, boolean needOverride,
            int defaultCategory) {
        if (themePath != null) {
            try {
                return context.getPackageManager().getResourcesForApplication(themePath);
            } catch (PackageManager.NameNotFoundException e) {
                // The name only labels this log line; the context's own Resources are returned
                // below.
                ThemeLog.log("[" + name + "] theme package not installed: " + themePath);
            }
        }
        return context.getResources();
    }
}
