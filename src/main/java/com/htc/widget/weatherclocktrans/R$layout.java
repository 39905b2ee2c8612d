package com.htc.widget.weatherclocktrans;

/**
 * Layout resource ids of type 0x04; 2130968576 is 0x7F040000, entry 0. Pass them to
 * LayoutInflater.inflate or setContentView, never to findViewById. As with the other classes here,
 * callers hold copied values and must be recompiled after a change.
 */
public final class R$layout {
    public static final int action_dropdown = 2130968576;
    public static final int action_itemview = 2130968577;
    public static final int action_refresh = 2130968578;
    public static final int activity_htcshareactivity = 2130968579;
    public static final int activity_htcshareactivity_dark = 2130968580;
    public static final int adapteritem_resolveinfo = 2130968581;
    public static final int adapteritem_resolveinfo_dark = 2130968582;
    public static final int alert_dialog = 2130968583;
    public static final int alert_dialog_automotive = 2130968584;
    public static final int alert_dialog_progress = 2130968585;
    public static final int common_list_item = 2130968586;
    /**
     * Shares its name with a view id in R$id that holds 2131820649. The numbers differ because the
     * type byte differs, 0x04 here and 0x11 there.
     */
    public static final int compose_recipient_block = 2130968587;
    public static final int dialog_checkpanel = 2130968588;
    public static final int dialog_checkpanel_automotive = 2130968589;
    public static final int dialog_listitem = 2130968590;
    public static final int dialog_listitem_automotive = 2130968591;
    public static final int dialog_listitem_check = 2130968592;
    public static final int dialog_listitem_check_automotive = 2130968593;
    public static final int dialog_listitem_radio = 2130968594;
    public static final int dialog_listitem_radio_automotive = 2130968595;
    public static final int dontuse_preference = 2130968596;
    public static final int dontuse_preference_category = 2130968597;
    public static final int dontuse_preference_child = 2130968598;
    public static final int dontuse_preference_dialog_edittext = 2130968599;
    public static final int dontuse_preference_information = 2130968600;
    public static final int dontuse_preference_widget_checkbox = 2130968601;
    public static final int dontuse_preference_widget_seekbar = 2130968602;
    public static final int dontuse_preference_widget_switch = 2130968603;
    public static final int htc_date_picker_dialog = 2130968604;
    public static final int htc_grid_item_image_2text = 2130968605;
    public static final int htc_reorder_list_drag_item = 2130968606;
    public static final int htc_time_picker_dialog = 2130968607;
    public static final int htc_vcard = 2130968608;
    public static final int layout_quicktips = 2130968609;
    public static final int main_lockscreen_reminderview = 2130968610;
    public static final int main_select_city = 2130968611;
    public static final int more_expandable_list_indicator = 2130968612;
    public static final int multiple_seekbar_dialog = 2130968613;
    public static final int number_picker = 2130968614;
    public static final int photo_button = 2130968615;
    public static final int preference_header_item = 2130968616;
    public static final int preference_widget_seekbar = 2130968617;
    public static final int preference_widget_switch = 2130968618;
    public static final int progress_dialog = 2130968619;
    public static final int recipient_item = 2130968620;
    public static final int select_dialog = 2130968621;
    public static final int select_dialog_automotive = 2130968622;
    public static final int specific_lockscreen_buttonpanel_2 = 2130968623;
    public static final int specific_lockscreen_buttonpanel_3 = 2130968624;
    public static final int specific_lockscreen_buttonpanel_4 = 2130968625;
    public static final int specific_weather_clock_4x1 = 2130968626;
    public static final int specific_weather_clock_4x1_digital = 2130968627;
    public static final int specific_weather_clock_4x1_info = 2130968628;
    public static final int specific_weather_clock_4x1_location = 2130968629;
    public static final int specific_weather_clock_4x1_temp = 2130968630;
    public static final int timer_table2 = 2130968631;
    public static final int timer_table3 = 2130968632;
    public static final int weeklayout = 2130968633;
    public static final int wizard_activity = 2130968634;
    public static final int wizard_button_activity = 2130968635;
    public static final int wizard_radio_list_activity = 2130968636;
    public static final int wizard_radio_listitem = 2130968637;
    /**
     * 2130968638 is entry 62, the highest layout id here.
     */
    public static final int zero_dummy_layout = 2130968638;

    /**
     * The class keeps no instance state, so an instance gives nothing beyond the static fields.
     */
    public R$layout() {
    }
}
