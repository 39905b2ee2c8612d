package com.htc.widget.weatherclocktrans;

/**
 * Raw resource ids of type 0x08, starting at 2131230720 or 0x7F080000. Resources.openRawResource
 * returns the file bytes unprocessed.
 */
public final class R$raw {
    public static final int fallbackring_htc = 2131230720;
    public static final int pulldown = 2131230721;
    public static final int sound_clouds = 2131230722;
    public static final int sound_cold = 2131230723;
    public static final int sound_fog = 2131230724;
    public static final int sound_hot = 2131230725;
    public static final int sound_showers = 2131230726;
    public static final int sound_snow = 2131230727;
    public static final int sound_sunny = 2131230728;
    public static final int sound_thunder = 2131230729;
    public static final int sound_windy = 2131230730;
    public static final int updating = 2131230731;

    public R$raw() {
    }
}
