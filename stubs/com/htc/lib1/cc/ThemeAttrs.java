/*
 * Stand-in for HTC's theme attributes: the attribute that holds a theme's texture.
 */
package com.htc.lib1.cc;

public class ThemeAttrs {
    public static final int themeTexture = android.R.attr.windowBackground;
}
