package com.htc.widget.weatherclocktrans;

/**
 * Ids of integer resources. Each field is the lookup key, not the integer itself. The number comes
 * from Resources.getInteger(R$integer.name), which returns the value defined for the current
 * configuration.
 */
public final class R$integer {
    /**
     * 2131558400 is 0x7F0D0000, meaning type 0x0D and entry 0. The class covers 75 entries, up to
     * 2131558474.
     */
    public static final int carousel_pool_line_width = 2131558400;
    /**
     * cell_size_1 to cell_size_5 hold 2131558467 to 2131558471. These are ids and say nothing
     * about cell sizes; the sizes come from the resources they name.
     */
    public static final int cell_size_1 = 2131558467;
    public static final int cell_size_2 = 2131558468;
    public static final int cell_size_3 = 2131558469;
    public static final int cell_size_4 = 2131558470;
    public static final int cell_size_5 = 2131558471;
    public static final int columnNum_htcShareActivity = 2131558401;
    public static final int config_activityDefaultDur = 2131558472;
    public static final int config_activityShortDur = 2131558473;
    public static final int duration_slide_from_expand_to_hide = 2131558402;
    public static final int duration_slide_from_hide_to_collapse = 2131558403;
    public static final int header_bar_bubble_offset = 2131558404;
    public static final int header_bar_bubble_size = 2131558405;
    public static final int header_bar_dropdown_bubble_size = 2131558406;
    public static final int header_bar_dropdown_indicator_offset = 2131558407;
    public static final int header_bar_dropdown_progress_offset = 2131558408;
    public static final int header_bar_dropdown_progress_size = 2131558409;
    public static final int header_bar_dropdown_text_lpadding = 2131558410;
    public static final int header_bar_dropdown_text_rpadding = 2131558411;
    public static final int header_bar_image_button_size = 2131558412;
    public static final int header_bar_image_frame_button_size = 2131558413;
    public static final int header_bar_image_frame_ipadding = 2131558414;
    public static final int header_bar_image_frame_lpadding = 2131558415;
    public static final int header_bar_image_frame_size = 2131558416;
    public static final int header_bar_image_label_rmargin = 2131558417;
    public static final int header_bar_image_label_size = 2131558418;
    public static final int header_bar_image_label_uoffset = 2131558419;
    public static final int header_bar_image_select_height = 2131558420;
    public static final int header_bar_image_select_width = 2131558421;
    public static final int header_bar_input_close_size = 2131558422;
    public static final int header_bar_input_height = 2131558423;
    public static final int header_bar_input_ipadding = 2131558424;
    public static final int header_bar_input_lpadding = 2131558425;
    public static final int header_bar_input_progress_size = 2131558426;
    public static final int header_bar_input_rpadding = 2131558427;
    public static final int header_bar_lpadding = 2131558428;
    public static final int header_bar_mheight = 2131558429;
    public static final int header_bar_progress_offset = 2131558430;
    public static final int header_bar_progress_size = 2131558431;
    public static final int header_bar_rpadding = 2131558432;
    public static final int header_bar_sheight = 2131558433;
    public static final int header_bar_text_2text_gap = 2131558434;
    public static final int header_bar_text_lpadding = 2131558435;
    public static final int header_bar_text_rpadding = 2131558436;
    public static final int header_bar_theight = 2131558437;
    public static final int header_bar_unit_width = 2131558438;
    public static final int hvga_width = 2131558439;
    public static final int listview_blade_padding = 2131558440;
    public static final int listview_border_height = 2131558441;
    public static final int listview_fastscroller_automotive_big_height = 2131558442;
    public static final int listview_fastscroller_automotive_big_textsize = 2131558443;
    public static final int listview_fastscroller_automotive_big_width = 2131558444;
    public static final int listview_fastscroller_automotive_textsize = 2131558445;
    public static final int listview_fastscroller_big_height = 2131558446;
    public static final int listview_fastscroller_big_textmargin = 2131558447;
    public static final int listview_fastscroller_big_textsize = 2131558448;
    public static final int listview_fastscroller_big_width = 2131558449;
    public static final int listview_fastscroller_height = 2131558450;
    public static final int listview_fastscroller_textmargin = 2131558451;
    public static final int listview_fastscroller_textsize = 2131558452;
    public static final int listview_fastscroller_width = 2131558453;
    public static final int listview_scalex_difference = 2131558454;
    public static final int listview_scaley_difference = 2131558455;
    public static final int min_dropdown_width = 2131558456;
    public static final int tab_customize_flag = 2131558457;
    public static final int tab_switch_fade_in_duration = 2131558458;
    public static final int tab_switch_fade_in_duration_move = 2131558459;
    public static final int tab_switch_fade_out_duration = 2131558460;
    public static final int tab_switch_item_height = 2131558461;
    public static final int tab_switch_item_padding_end = 2131558462;
    public static final int tab_switch_item_padding_start = 2131558463;
    public static final int tab_switch_item_width = 2131558464;
    public static final int tab_switch_text_large = 2131558465;
    public static final int tab_switch_text_small = 2131558466;
    /**
     * 2131558474 is 0x7F0D004A, entry 74. It is an id, not a distance in millimetres; that figure
     * comes from the resource it names.
     */
    public static final int unlock_distance_mm = 2131558474;

    /**
     * The class keeps no instance state, so an instance gives nothing beyond the static fields.
     */
    public R$integer() {
    }
}
