/*
 * Robolectric tests of the theme engine: the memory-based device check, theme ids per category
 * with the observers the first call registers, and how changes reach ThemeUpdater, ThemeResources
 * and the listeners. The changes covered are the type 1, 5 and 8 values and the theme path
 * setting. Observers post to a main-looper Handler, so each test idles the main looper before
 * checking what a change did. Static engine state outlives a test, so setUp clears it and tearDown
 * resets the written values.
 */
package com.htc.lib1.cc.theme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.htc.lib1.theme.ThemeType;
import com.htc.lib1.theme.ThemeValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Integer> changes = new ArrayList<>();
    /**
     * Records the value each listener call carries, in call order, so a test can compare the whole
     * sequence.
     */
    private final ThemeChangeListener listener = changes::add;

    @Before
    public void setUp() {
        // Robolectric keeps static state between tests; a process starts with none.
        ReflectionHelpers.setStaticField(ThemeCore.class, "appContext", null);
        ReflectionHelpers.setStaticField(ThemeResources.class, "theme", null);
        ThemeCore.themePath = null;
        // Listens on types 1 and 5 only; a type 8 change shows up here as a type 1 call, as the
        // texture test checks.
        ThemeCore.listenerMap.get(1).add(listener);
        ThemeCore.listenerMap.get(5).add(listener);
    }

    @After
    public void tearDown() {
        ThemeCore.listenerMap.get(1).remove(listener);
        ThemeCore.listenerMap.get(5).remove(listener);
        // Clears the three type values the tests write, so the next test starts with none of them
        // set.
        for (int type : new int[] {1, 5, 8}) {
            ThemeType.setValue(app, ThemeCore.themeKey, type, 0, null);
        }
    }

    @Test
    public void deviceSupportFollowsTheCheckerAndIsFalseWhenItThrows() {
        // Memory class 256 passes the plain check and scale 2 but fails scale 3; 64 fails the
        // plain check. A null context gives false rather than throwing.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryClass(256);
        assertTrue(ThemeCompat.isDeviceSupported(app));
        assertTrue(ThemeCompat.isDeviceSupportedWithScale(app, 2f));
        assertFalse(ThemeCompat.isDeviceSupportedWithScale(app, 3f));
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryClass(64);
        assertFalse(ThemeCompat.isDeviceSupported(app));
        assertFalse(ThemeCompat.isDeviceSupported(null));
        assertFalse(ThemeCompat.isDeviceSupportedWithScale(null, 1f));
    }

    @Test
    public void themeIdComesFromTheCategoryAndTheFirstCallRegistersObservers() {
        assertEquals(ThemeCore.categories[0], ThemeCore.getThemeId(app, 0));
        // Category 3 is past the three styles, so it falls back to index 0.
        assertEquals(ThemeCore.categories[0], ThemeCore.getThemeId(app, 3));
        assertEquals(ThemeCore.categories[2], ThemeCore.getThemeId(app, 2));
        // Type 8's URI carries both the key observer and the users observer; the path URI carries
        // only the path observer.
        assertEquals(2, shadowOf(app.getContentResolver()).getContentObservers(ThemeType.getUri(8)).size());
        assertEquals(1, shadowOf(app.getContentResolver())
                .getContentObservers(Settings.System.getUriFor(ThemeCore.THEME_PATH)).size());
        // Initialize kept the Theme of the context it was given.
        assertSame(app.getTheme(), ReflectionHelpers.getStaticField(ThemeResources.class, "theme"));
        assertNull(ThemeCore.getTypeFromUri(Settings.System.getUriFor(ThemeCore.THEME_PATH)));
    }

    @Test
    public void androidThemeChangeUpdatesAndTellsListeners() {
        ThemeCore.getThemeId(app, 0);
        ThemeValue dark = new ThemeValue("dark", false);
        ThemeType.setValue(app, ThemeCore.themeKey, 1, 0, dark);
        // The change reaches the observer only when the main looper runs its posted callback.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(dark, ThemeUpdater.androidTheme);
        // Exactly one call, for type 1, made after the new value is held.
        assertEquals(List.of(1), changes);
    }

    @Test
    public void textureChangeRebuildsOnTheNextInitializeAndReachesTypeOneListeners() {
        ThemeCore.getThemeId(app, 0);
        // No textures exist before a type 8 value is set.
        assertNull(ReflectionHelpers.getStaticField(ThemeResources.class, "alternativeTextures"));
        ThemeType.setValue(app, ThemeCore.themeKey, 8, 0, new ThemeValue("t:stone:sand", false));
        shadowOf(Looper.getMainLooper()).idle();
        // A type 8 change is announced to type 1 listeners.
        assertEquals(List.of(1), changes);
        // The second call rebuilds, splitting t:stone:sand into the two names after the prefix.
        ThemeCore.getThemeId(app, 0);
        assertArrayEquals(new String[] {"stone", "sand"},
                ReflectionHelpers.getStaticField(ThemeResources.class, "alternativeTextures"));
    }

    @Test
    public void waitingValueIsNotDispatched() {
        ThemeCore.getThemeId(app, 0);
        // Set with the second flag true, the value is not passed on; the same value with false
        // then reaches type 5 listeners once.
        ThemeType.setValue(app, ThemeCore.themeKey, 5, 0, new ThemeValue("serif", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(changes.isEmpty());
        ThemeType.setValue(app, ThemeCore.themeKey, 5, 0, new ThemeValue("serif", false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(5), changes);
    }

    @Test
    public void themePathChangeReloadsThePath() {
        ThemeCore.getThemeId(app, 0);
        Settings.System.putString(app.getContentResolver(), ThemeCore.THEME_PATH, "com.example.theme");
        // Notified by hand so that the path observer runs once the looper idles.
        app.getContentResolver().notifyChange(Settings.System.getUriFor(ThemeCore.THEME_PATH), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.example.theme", ThemeCore.themePath);
        // The new path raised the recreate flag in ThemeResources.
        assertTrue((Boolean) ReflectionHelpers.getStaticField(ThemeResources.class, "needRecreate"));
        // The theme package is not installed: the context's own resources serve.
        assertSame(app.getResources(), ThemeCore.createResources(app, "CResources", false, 0));
    }
}
