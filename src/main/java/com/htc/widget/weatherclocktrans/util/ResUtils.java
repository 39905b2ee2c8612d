/*
 * Upper-cases with String.toUpperCase() only when asked; a null src throws only when isUpperCase
 * is true.
 */
package com.htc.widget.weatherclocktrans.util;

public class ResUtils
{
    public static String toUpperCase(boolean isUpperCase, String src)
    {
        return isUpperCase ? src.toUpperCase() : src;
    }
}
