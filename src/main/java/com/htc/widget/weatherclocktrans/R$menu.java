package com.htc.widget.weatherclocktrans;

/**
 * Menu resource ids of type 0x12, for MenuInflater.inflate.
 */
public final class R$menu {
    public static final int common_gallery_single_photo_menu = 2131886080;
    public static final int common_gallery_single_photo_menu_online = 2131886081;
    public static final int setting_menu = 2131886082;

    public R$menu() {
    }
}
