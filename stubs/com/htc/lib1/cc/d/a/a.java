/*
 * Stand-in for HTC's text style helper: titles show in capitals unless the locale's script has no
 * letter case.
 */
package com.htc.lib1.cc.d.a;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class a {
    private static final List<String> NO_CAPITALS =
            Arrays.asList("zh", "ja", "ko", "th", "ar", "fa", "he", "iw", "hi");

    public static boolean a(Context context) {
        String language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        return !NO_CAPITALS.contains(language);
    }
}
