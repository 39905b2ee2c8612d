/*
 * Stand-in for HTC's common texture styles: the attributes of the three textures.
 */
package com.htc.lib1.cc;

public class CommonTextureStyle {
    public static final int CommonTexture_android_windowBackground = android.R.attr.windowBackground;
    public static final int CommonTexture_android_headerBackground = android.R.attr.headerBackground;
    public static final int CommonTexture_android_panelBackground = android.R.attr.panelBackground;
}
