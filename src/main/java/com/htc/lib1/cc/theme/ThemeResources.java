/*
 * Keeps a single static Resources.Theme for common textures and rebuilds it only when it is marked
 * stale or not yet built. initialize runs createResourceInstance, which asks checkResourceSource
 * to read the index 8 theme value and derive the texture source flags, category, style id and
 * alternative texture names. It then picks either the context's theme or a new theme on resources
 * from ThemeCore.createResources with that style applied. After a rebuild the cache is cleared and
 * the stale flag reset, so later calls reuse the theme until setNeedRecreate(true) is called
 * again.
 */
package com.htc.lib1.cc.theme;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.SparseIntArray;

import com.htc.lib1.cc.ThemeAttrs;
import com.htc.lib1.cc.CommonTextureStyle;
import com.htc.lib1.theme.ThemeType;
import com.htc.lib1.theme.ThemeValue;

class ThemeResources {
    /**
     * Names after the first colon of a value starting with t: or T:, or null; recomputed on every
     * source check.
     */
    private static String[] alternativeTextures;
    
    private static boolean needRecreate;
    
    /**
     * Theme shared by all callers; it is null until the first initialize, which forces a build.
     */
    private static Resources.Theme theme;
    
    // Texture source bits: 1 = theme from context, 2 = common resources, 4 = alternative textures present
    private static int textureFlags;
    /**
     * Style id taken from ThemeCore.categories at the chosen category index and applied to newly
     * created themes.
     */
    private static int themeId;
    private static int category;
    private static final int[] themeTextureAttrs = {ThemeAttrs.themeTexture};
    private static boolean needOverride = false;
    private static int defaultCategory = ThemeCore.defaultCategory;

    private static SparseIntArray categoryMap = new SparseIntArray(3);
    static {
        categoryMap.put(CommonTextureStyle.CommonTexture_android_windowBackground, 0);
        categoryMap.put(CommonTextureStyle.CommonTexture_android_headerBackground, 1);
        categoryMap.put(CommonTextureStyle.CommonTexture_android_panelBackground, 2);
    }

    private static final LongSparseArray cache = new LongSparseArray(0);

    /**
     * Throws IllegalArgumentException on a null context; the override flag and default category
     * are stored only after the build step has run with the passed values.
     */
    static void initialize(Context context, int category, boolean needOverride, int defaultCategory) {
        if(context == null){
            throw new IllegalArgumentException("The context passed in is null!!!!!!!");
        }
        createResourceInstance(context, category, needOverride, defaultCategory);
        ThemeResources.needOverride = needOverride;
        ThemeResources.defaultCategory = defaultCategory;
    }
    
    private static boolean hasFlag(int src) {
        return (textureFlags & src) != 0;
    }

    private static void createResourceInstance(Context context, int category, boolean needOverride,
            int defaultCategory) {
        if (needsRecreate(context)) {
            checkResourceSource(context, category, needOverride, defaultCategory);
            // Flag 1 is set only when the index 8 value is non-null, and in that case the
            // context's own theme is used as is.
            if (hasFlag(1)) {
                theme = context.getTheme();
                ThemeLog.log("[CT][createResourceInstance] The Theme instance comes from context");
            } else {
                Resources r = ThemeCore.createResources(context, "CResources", needOverride,
                        defaultCategory);
                // When ThemeCore.createResources hands back the context's own Resources, the
                // context's theme is reused rather than building a new one on the same Resources.
                if (r == context.getResources()) {
                    theme = context.getTheme();
                    ThemeLog.log("[CT][createResourceInstance] The Theme instance comes from context");
                } else {
                    theme = r.newTheme();
                    theme.applyStyle(themeId, true);
                    ThemeLog.log("[CT][createResourceInstance] apply theme id: 0x"
                            + Integer.toHexString(themeId));
                }
            }
            // Cached entries belong to the previous theme, so they are dropped whenever the theme
            // is replaced.
            clearCache();
            setNeedRecreate(false);
        }
    }

    private static void checkResourceSource(Context context, int category, boolean needOverride,
            int defaultCategory) {
        ThemeValue data;
        // With override the lookup passes the default category; otherwise the two-argument lookup
        // is used.
        if(needOverride){
            data = ThemeType.getValue(ThemeCore.themeKey, 8, defaultCategory);
        } else {
            data = ThemeType.getValue(ThemeCore.themeKey, 8);
        }
        String ctKey = data == null ? null : data.value;
        
        ThemeLog.log("[CT][checkResourceSrc] category=" + category + ", selfData=" + ctKey);
        if (ctKey == null) {
            textureFlags = 2;
            ThemeResources.category = 0;
            themeId = ThemeCore.categories[ThemeResources.category];
        } else {
            textureFlags = 1;
            // Out-of-range categories fall back to 0; for example, category 5 gives 0 if
            // ThemeCore.categories has three entries.
            ThemeResources.category = category < 0 || category >= ThemeCore.categories.length ? 0
                    : category;
            themeId = ThemeCore.categories[ThemeResources.category];
        }
        final String regex = "^[tT]:.*";
        // Only values starting with t: or T: carry alternative textures.
        final boolean needOverrideTexture = ctKey != null && ctKey.matches(regex);
        final String[] ctData = ctKey == null ? null : ctKey.split(":");
        parseAlternativeTextures(needOverrideTexture, ctKey, ctData);
        // Example: "T:a:b" yields alternatives {a, b} and flags 1 | 4 = 5.
        if (alternativeTextures != null) {
            textureFlags |= 4;
        }
        ThemeLog.log("[CT][checkResourceSrc] mCTCategory=" + ThemeResources.category + ", mThemeId=0x"
                + Integer.toHexString(themeId) + ", mTextureSrc="
                + Integer.toBinaryString(textureFlags) + ", needOverride=" + needOverrideTexture);
    }

    private static boolean needsRecreate(Context context) {
        ThemeLog.log("[CT][checkIfNeedRecreate] mNeedRecreate=" + needRecreate + ", mCommonResTheme=" + theme);
        return needRecreate || theme == null;
    }

    static void setNeedRecreate(boolean value) {
        needRecreate = value;
    }

    private static void clearCache() {
        cache.clear();
    }
    
    /**
     * Copies every colon-separated part after the first. For "T:", split drops the trailing empty
     * string and leaves one part, so a warning is logged and the alternatives stay null.
     */
    private static void parseAlternativeTextures(boolean needOverrideTexture, String ctKey, String[] ctData) {
        alternativeTextures = null;
        if (needOverrideTexture && ctData != null) {
            if (ctData.length > 1) {
                alternativeTextures = new String[ctData.length - 1];
                for (int i = 0; i < alternativeTextures.length; i++) {
                    alternativeTextures[i] = ctData[i + 1];
                }
            } else {
                Log.w("HtcThemeUtils", "Can not get alternative textures from ctKey:" + ctKey);
            }
        }
    }
}
