/*
 * Callback receiving the index of a theme type that changed.
 */
package com.htc.lib1.cc.theme;

interface ThemeChangeListener {
    void onThemeChanged(int type);
}
