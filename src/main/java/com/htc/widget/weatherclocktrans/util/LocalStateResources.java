/*
 * Maps a numeric weather condition id to a resource id with a single switch.
 * WeatherBase.setTodayImage passes the result to Resources.getDrawable and casts it to
 * BitmapDrawable, so every returned id must resolve to a bitmap drawable. The method has no state
 * and only reads its argument; any id the switch does not list falls back to the default.
 */
package com.htc.widget.weatherclocktrans.util;

public class LocalStateResources {

    /**
     * Takes the value WidgetData.getConditionId supplies in WeatherBase and never returns 0 or
     * throws, because every path leaves resid holding one of the listed constants.
     */
    public static int getConditionResourceId_Dark_XL(int weather_id)
    {
        // Stays as the result when no case matches: 0, negative ids, 7, 9, 10, 27, 28, 45 to 50,
        // and anything above 54 all return this value.
        int resid = 2130837702; //default value
        // Each case only overwrites resid and then breaks, with no fall-through, so a newly added
        // case needs its own break or it would be overwritten by the next one.
        switch(weather_id)
        {
            case 1:
                resid = 2130837696;
                break;
            case 2:
                resid = 2130837697;
                break;
            case 3:
                resid = 2130837698;
                break;
            case 4:
                resid = 2130837699;
                break;
            case 5:
                resid = 2130837700;
                break;
            case 6:
                resid = 2130837701;
                break;
            // 7 has no case between 6 and 8, and 9 and 10 are missing before 11, so those ids get
            // the default.
            case 8:
                resid = 2130837703;
                break;
            case 11:
                resid = 2130837704;
                break;
            case 12:
                resid = 2130837705;
                break;
            case 13:
                resid = 2130837706;
                break;
            case 14:
                resid = 2130837707;
                break;
            case 15:
                resid = 2130837708;
                break;
            case 16:
                resid = 2130837709;
                break;
            case 17:
                resid = 2130837710;
                break;
            case 18:
                resid = 2130837711;
                break;
            case 19:
                resid = 2130837712;
                break;
            case 20:
                resid = 2130837713;
                break;
            case 21:
                resid = 2130837714;
                break;
            case 22:
                resid = 2130837715;
                break;
            case 23:
                resid = 2130837716;
                break;
            case 24:
                resid = 2130837717;
                break;
            case 25:
                resid = 2130837718;
                break;
            case 26:
                resid = 2130837719;
                break;
            // 27 and 28 are not listed, so they resolve to the default like any other gap.
            case 29:
                resid = 2130837720;
                break;
            case 30:
                resid = 2130837721;
                break;
            case 31:
                resid = 2130837722;
                break;
            case 32:
                resid = 2130837723;
                break;
            case 33:
                resid = 2130837724;
                break;
            case 34:
                resid = 2130837725;
                break;
            case 35:
                resid = 2130837726;
                break;
            case 36:
                resid = 2130837727;
                break;
            case 37:
                resid = 2130837728;
                break;
            case 38:
                resid = 2130837729;
                break;
            case 39:
                resid = 2130837730;
                break;
            case 40:
                resid = 2130837731;
                break;
            case 41:
                resid = 2130837732;
                break;
            case 42:
                resid = 2130837733;
                break;
            case 43:
                resid = 2130837734;
                break;
            case 44:
                resid = 2130837735;
                break;
            // 45 to 50 are absent and map to the default; 54 is the highest id with its own value.
            case 51:
                resid = 2130837736;
                break;
            case 52:
                resid = 2130837737;
                break;
            case 53:
                resid = 2130837738;
                break;
            case 54:
                resid = 2130837739;
                break;
        }

        return resid;
    }
}
