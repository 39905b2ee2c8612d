/*
 * Stand-in for a value of HTC's theme store; waiting is set while the theme app still applies it.
 */
package com.htc.lib1.theme;

public class ThemeValue {
    public final String value;
    public final boolean waiting;

    public ThemeValue(String value, boolean waiting) {
        this.value = value;
        this.waiting = waiting;
    }
}
