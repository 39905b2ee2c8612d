package com.htc.widget.weatherclocktrans;

/** 
 *  Automatically generated file. DO NOT MODIFY
 */
public final class R {
    /**
     * Holds the view ids of this package as static final int fields with constant initializers. The
     * Java compiler copies such values into every class that reads them, so a changed number only
     * takes effect once those classes are recompiled too.
     */
    public static final class id {
        /**
         * Each value is an Android resource id of the form 0xPPTTEEEE: a package byte, a type byte,
         * then a 16-bit entry index. For example, 2131820684 is 0x7F11008C, which gives package 0x7F,
         * type 0x11 and entry 140. Every field in this class uses type 0x11.
         */
        public static final int LL_list_cities = 2131820684;
        /**
         * Fields are sorted by name, not by value, so a line's position says nothing about its entry
         * index. This one, 2131820544 or 0x7F110000, is entry 0, while LL_list_cities above it is
         * entry 140.
         */
        public static final int actionBarOverflowView = 2131820544;
        /**
         * At 2131820790, entry 246, this is the highest value in the class. A value must differ from
         * every other id here, or findViewById can return a different view from the one the name
         * suggests.
         */
        public static final int add_item = 2131820790;
        public static final int alertTitle = 2131820634;
        public static final int align_base = 2131820720;
        public static final int align_basic = 2131820560;
        public static final int align_end_147_edge = 2131820587;
        public static final int align_end_default_height_edge = 2131820588;
        public static final int align_end_edge = 2131820589;
        public static final int align_start_147_edge = 2131820590;
        public static final int align_start_default_height_edge = 2131820591;
        public static final int align_start_edge = 2131820592;
        public static final int align_top_edge = 2131820593;
        public static final int ampm_label = 2131820747;
        public static final int ampm_table_view = 2131820746;
        public static final int anchored = 2131820616;
        public static final int arrow = 2131820621;
        public static final int automotiveDark = 2131820562;
        public static final int automotiveLight = 2131820563;
        public static final int automotiveMode = 2131820579;
        public static final int automotive_darklist = 2131820583;
        public static final int automotive_whitelist = 2131820584;
        public static final int back = 2131820760;
        public static final int background_color_status_bar = 2131820679;
        public static final int background_panel = 2131820705;
        public static final int base_layout = 2131820756;
        public static final int basic = 2131820561;
        public static final int bubble_icon_image = 2131820545;
        public static final int bubble_icon_text = 2131820546;
        public static final int button = 2131820766;
        public static final int button1 = 2131820646;
        public static final int button2 = 2131820642;
        public static final int button3 = 2131820644;
        public static final int buttonPanel = 2131820641;
        public static final int buttonpanel_icon = 2131820698;
        public static final int buttonpanel_left_1 = 2131820696;
        public static final int buttonpanel_left_2 = 2131820701;
        public static final int buttonpanel_middle_1 = 2131820700;
        public static final int buttonpanel_middle_gap = 2131820703;
        public static final int buttonpanel_right_1 = 2131820699;
        public static final int buttonpanel_right_2 = 2131820702;
        public static final int buttonpanel_title = 2131820697;
        public static final int center_horizontal = 2131820594;
        public static final int center_vertical = 2131820595;
        public static final int checkBoxDivider = 2131820654;
        public static final int city_name = 2131820723;
        public static final int collapsed = 2131820617;
        public static final int colorful = 2131820564;
        public static final int comma = 2131820725;
        /**
         * The same name also exists in R.layout with the value 2130968587. The two are separate
         * resources of different types, so the view id must not be passed to an inflater, nor the
         * layout id to findViewById.
         */
        public static final int compose_recipient_block = 2131820649;
        public static final int contentPanel = 2131820636;
        public static final int content_layout = 2131820762;
        public static final int counter = 2131820620;
        public static final int custom = 2131820640;
        public static final int customPanel = 2131820639;
        public static final int customizedMode = 2131820580;
        public static final int dark = 2131820565;
        public static final int darkMode = 2131820577;
        public static final int darklist = 2131820585;
        public static final int datePicker = 2131820661;
        public static final int day = 2131820732;
        public static final int day_28 = 2131820735;
        public static final int day_29 = 2131820734;
        public static final int day_31 = 2131820733;
        public static final int day_coat = 2131820731;
        public static final int day_label = 2131820736;
        public static final int defaultMode = 2131820578;
        public static final int default_height_center_vertical = 2131820596;
        public static final int desc = 2131820765;
        public static final int digital_am_pm = 2131820719;
        public static final int digital_clock = 2131820706;
        public static final int digital_dot = 2131820716;
        public static final int digital_hour_tens = 2131820714;
        public static final int digital_hour_units = 2131820715;
        public static final int digital_minute_tens = 2131820717;
        public static final int digital_minute_units = 2131820718;
        public static final int divider = 2131820764;
        public static final int divider_end = 2131820597;
        public static final int divider_start = 2131820598;
        public static final int dragView = 2131820627;
        public static final int drag_item_cache = 2131820666;
        public static final int edittext_container = 2131820658;
        public static final int end = 2131820599;
        public static final int expanded = 2131820618;
        public static final int first_line = 2131820600;
        public static final int footer = 2131820759;
        public static final int footer_line = 2131820601;
        public static final int foreground_container = 2131820678;
        public static final int from = 2131820693;
        public static final int full = 2131820566;
        public static final int gridview = 2131820630;
        public static final int hidden = 2131820619;
        public static final int hintlabel = 2131820682;
        public static final int hintview = 2131820681;
        public static final int hour_label = 2131820741;
        public static final int hour_table_view = 2131820740;
        public static final int htc_expandable_indicator = 2131820547;
        public static final int htc_list_item_bottom_round = 2131820548;
        public static final int htc_list_item_top_round = 2131820549;
        public static final int icon = 2131820624;
        public static final int image = 2131820655;
        public static final int imageButton = 2131820622;
        public static final int image_layout = 2131820763;
        public static final int img_1x1 = 2131820663;
        public static final int img_base = 2131820662;
        public static final int info_block = 2131820709;
        public static final int info_temp_area = 2131820708;
        public static final int input_field = 2131820651;
        public static final int item_text = 2131820648;
        public static final int keepMediumHeightMode = 2131820581;
        public static final int label = 2131820650;
        public static final int left = 2131820691;
        public static final int leftSpacer = 2131820550;
        public static final int light = 2131820567;
        public static final int lightFull = 2131820568;
        public static final int list_cities = 2131820685;
        public static final int list_divider = 2131820767;
        public static final int location_block = 2131820713;
        public static final int location_text = 2131820724;
        public static final int main = 2131820628;
        public static final int mask = 2131820769;
        public static final int menu_comments = 2131820785;
        public static final int menu_crop = 2131820779;
        public static final int menu_delete = 2131820778;
        public static final int menu_hide_caption = 2131820787;
        public static final int menu_hide_description = 2131820789;
        public static final int menu_properties = 2131820780;
        public static final int menu_properties_for_protection = 2131820776;
        public static final int menu_refresh = 2131820784;
        public static final int menu_rotate = 2131820777;
        public static final int menu_save_to_my_favorite = 2131820775;
        public static final int menu_setas = 2131820774;
        public static final int menu_settings = 2131820782;
        public static final int menu_share = 2131820773;
        public static final int menu_share_photo_link = 2131820783;
        public static final int menu_show_caption = 2131820786;
        public static final int menu_show_description = 2131820788;
        public static final int menu_show_on_map = 2131820781;
        public static final int menu_slideshow = 2131820772;
        public static final int menu_view_photo = 2131820770;
        public static final int menu_view_video = 2131820771;
        public static final int message = 2131820638;
        public static final int minute_label = 2131820743;
        public static final int minute_table_view = 2131820742;
        public static final int mode_alwaysbottom = 2131820574;
        public static final int mode_alwaysright = 2131820575;
        public static final int mode_dark = 2131820557;
        public static final int mode_default = 2131820576;
        public static final int mode_full = 2131820558;
        public static final int mode_light = 2131820559;
        public static final int month = 2131820729;
        public static final int month_coat = 2131820728;
        public static final int month_label = 2131820730;
        public static final int my_table_view = 2131820689;
        public static final int next = 2131820761;
        public static final int noRimMultiply = 2131820572;
        public static final int no_weather_data = 2131820712;
        public static final int no_weather_data_area = 2131820711;
        public static final int none = 2131820573;
        public static final int overflowView = 2131820551;
        public static final int overlap_layout = 2131820755;
        public static final int padding1 = 2131820643;
        public static final int padding2 = 2131820552;
        public static final int padding3 = 2131820645;
        public static final int parentPanel = 2131820631;
        public static final int photo = 2131820692;
        public static final int popupMenuMode = 2131820582;
        public static final int primary = 2131820602;
        public static final int progress = 2131820625;
        public static final int progress_bar = 2131820757;
        public static final int progress_percent = 2131820647;
        public static final int pureLight = 2131820569;
        public static final int quicktip_close_image = 2131820674;
        public static final int quicktip_close_text = 2131820676;
        public static final int quicktip_frame = 2131820670;
        public static final int quicktip_image = 2131820673;
        public static final int quicktip_image_section = 2131820672;
        public static final int quicktip_text = 2131820675;
        public static final int radio = 2131820768;
        public static final int receiverList_img_to = 2131820553;
        public static final int receiverList_inputfield_to = 2131820652;
        public static final int recipientBtn = 2131820694;
        public static final int recipient_container_to = 2131820653;
        public static final int reminder_panel = 2131820677;
        public static final int rightSpacer = 2131820554;
        public static final int scrollView = 2131820637;
        public static final int second_label = 2131820745;
        public static final int second_table_view = 2131820744;
        public static final int secondary = 2131820603;
        /**
         * secondary1 to secondary7 hold the consecutive values 2131820748 to 2131820754. Code that
         * reaches them by adding an offset to secondary1 relies on that run of numbers, which the
         * names do not enforce.
         */
        public static final int secondary1 = 2131820748;
        public static final int secondary2 = 2131820749;
        public static final int secondary3 = 2131820750;
        public static final int secondary4 = 2131820751;
        public static final int secondary5 = 2131820752;
        public static final int secondary6 = 2131820753;
        public static final int secondary7 = 2131820754;
        public static final int secondary_line = 2131820604;
        public static final int seekbar = 2131820659;
        public static final int select_dialog_listview = 2131820695;
        public static final int sep_0 = 2131820657;
        public static final int separatrix = 2131820722;
        public static final int shadow = 2131820690;
        public static final int size_147 = 2131820605;
        public static final int size_1_3_rest = 2131820606;
        public static final int size_2_3_rest = 2131820607;
        public static final int size_3_10_rest = 2131820608;
        public static final int size_4_10_rest = 2131820609;
        public static final int size_auto_1_3_rest = 2131820610;
        public static final int size_auto_2_3_rest = 2131820611;
        public static final int size_default_height = 2131820612;
        public static final int size_rest = 2131820613;
        public static final int size_wrap_content = 2131820614;
        public static final int sliding_layout = 2131820626;
        public static final int smallLight = 2131820570;
        public static final int stamp = 2131820656;
        public static final int start = 2131820615;
        public static final int sun = 2131820707;
        public static final int switchWidget = 2131820660;
        public static final int temp_block = 2131820710;
        public static final int temparature = 2131820726;
        public static final int temparature_degree = 2131820727;
        public static final int text = 2131820687;
        public static final int textButton = 2131820623;
        public static final int tile_container = 2131820680;
        public static final int timePicker = 2131820667;
        public static final int tip = 2131820758;
        public static final int title = 2131820629;
        public static final int titleDivider = 2131820635;
        public static final int title_template = 2131820633;
        public static final int topPanel = 2131820632;
        public static final int transparent = 2131820571;
        public static final int tumblers = 2131820688;
        public static final int two_tile_middle_gap = 2131820683;
        public static final int txt_1x1 = 2131820664;
        public static final int txt_2x1 = 2131820665;
        public static final int vcard_mask_photo = 2131820669;
        public static final int vcard_photo = 2131820668;
        public static final int vertical_divider = 2131820686;
        public static final int visible_panel = 2131820671;
        public static final int week_date = 2131820721;
        public static final int whitelist = 2131820586;
        public static final int widget_layout = 2131820704;
        public static final int year = 2131820738;
        public static final int year_coat = 2131820737;
        public static final int year_label = 2131820739;
        public static final int zero_dummy_asset = 2131820555;
        public static final int zero_dummy_id = 2131820556;
    }
    /**
     * Ids of integer resources. Each field is the lookup key, not the integer itself. The number comes
     * from Resources.getInteger(R.integer.name), which returns the value defined for the current
     * configuration.
     */
    public static final class integer {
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
        public integer() {
        }
    }
    /**
     * Interpolator resource ids of type 0x06; load them with AnimationUtils.loadInterpolator.
     */
    public static final class interpolator {
        public static final int accelerate_cubic = 2131099648;
        public static final int decelerate_cubic = 2131099649;
        public static final int decelerate_quint = 2131099650;
        public static final int trim_end_interpolator = 2131099651;
        public static final int trim_start_interpolator = 2131099652;

        public interpolator() {
        }
    }
    /**
     * Layout resource ids of type 0x04; 2130968576 is 0x7F040000, entry 0. Pass them to
     * LayoutInflater.inflate or setContentView, never to findViewById. As with the other classes here,
     * callers hold copied values and must be recompiled after a change.
     */
    public static final class layout {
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
         * Shares its name with a view id in R.id that holds 2131820649. The numbers differ because the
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
        public layout() {
        }
    }
    /**
     * Menu resource ids of type 0x12, for MenuInflater.inflate.
     */
    public static final class menu {
        public static final int common_gallery_single_photo_menu = 2131886080;
        public static final int common_gallery_single_photo_menu_online = 2131886081;
        public static final int setting_menu = 2131886082;

        public menu() {
        }
    }
    /**
     * Plural string ids of type 0x0B; Resources.getQuantityString chooses the form from the count
     * passed in.
     */
    public static final class plurals {
        public static final int endByCount = 2131427328;
        public static final int recurrence_interval_daily = 2131427329;
        public static final int recurrence_interval_monthly = 2131427330;
        public static final int recurrence_interval_weekly = 2131427331;
        public static final int recurrence_interval_yearly = 2131427332;
        public static final int weekly = 2131427333;

        public plurals() {
        }
    }
    /**
     * Raw resource ids of type 0x08, starting at 2131230720 or 0x7F080000. Resources.openRawResource
     * returns the file bytes unprocessed.
     */
    public static final class raw {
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

        public raw() {
        }
    }
    public static final class string {
        public static final int accessibility_tap_action=0x7f0c0000;
        public static final int add_city_error_msg=0x7f0c0001;
        public static final int add_city_error_title=0x7f0c0002;
        public static final int add_comments=0x7f0c0003;
        public static final int am=0x7f0c0004;
        public static final int app_name_htccalendarframwork=0x7f0c0062;
        public static final int auto_sync_off=0x7f0c0005;
        public static final int button_hide_caption=0x7f0c0006;
        public static final int button_hide_description=0x7f0c0007;
        public static final int button_show_caption=0x7f0c0008;
        public static final int button_show_description=0x7f0c0009;
        public static final int carousel_title=0x7f0c000a;
        public static final int category_weather_clock_4x1=0x7f0c0065;
        public static final int city_duplicate=0x7f0c000b;
        public static final int class_clock_digital=0x7f0c0066;
        public static final int comma=0x7f0c0067;
        public static final int common_nn_current_location=0x7f0c000c;
        public static final int common_nn_my_location=0x7f0c000d;
        public static final int common_phone_type_home=0x7f0c000e;
        public static final int common_string_hint_search_people=0x7f0c000f;
        public static final int common_string_open_contact=0x7f0c0010;
        public static final int common_string_save_to_existing_contact=0x7f0c0011;
        public static final int common_string_save_to_people=0x7f0c0012;
        public static final int common_string_share_title=0x7f0c0013;
        public static final int common_tm_am=0x7f0c0014;
        public static final int common_tm_current=0x7f0c0015;
        public static final int common_tm_pm=0x7f0c0016;
        public static final int common_va_add=0x7f0c0017;
        public static final int common_va_ok=0x7f0c0018;
        public static final int common_va_select_city=0x7f0c0019;
        public static final int done=0x7f0c001a;
        public static final int every_weekday=0x7f0c001b;
        public static final int htc_private_app_weather=0x7f0c0068;
        public static final int label_day=0x7f0c001c;
        public static final int label_hour=0x7f0c001d;
        public static final int label_minute=0x7f0c001e;
        public static final int label_month=0x7f0c001f;
        public static final int label_second=0x7f0c0020;
        public static final int label_year=0x7f0c0021;
        public static final int location_off=0x7f0c0022;
        public static final int ls_doubletap_drag=0x7f0c0023;
        public static final int ls_edit_number_before_calling=0x7f0c0024;
        public static final int ls_open_in_map=0x7f0c0025;
        public static final int ls_tablet_storage_error=0x7f0c0026;
        public static final int menu_crop=0x7f0c0027;
        public static final int menu_delete=0x7f0c0028;
        public static final int menu_properties=0x7f0c0029;
        public static final int menu_protect_info=0x7f0c002a;
        public static final int menu_save_to_my_favorite=0x7f0c002b;
        public static final int menu_send_photo_link_by_email=0x7f0c002c;
        public static final int menu_set_as=0x7f0c002d;
        public static final int menu_settings=0x7f0c002e;
        public static final int menu_share=0x7f0c002f;
        public static final int menu_show_on_map=0x7f0c0030;
        public static final int menu_slideshow=0x7f0c0031;
        public static final int menu_view_full=0x7f0c0032;
        public static final int menu_view_video=0x7f0c0033;
        public static final int meun_rotate=0x7f0c0034;
        public static final int monthly=0x7f0c0035;
        public static final int monthly_on_day_count=0x7f0c0036;
        public static final int nn_unknown_error=0x7f0c0037;
        public static final int no=0x7f0c0038;
        public static final int pm=0x7f0c0039;
        public static final int quickselection_share=0x7f0c003a;
        public static final int refresh=0x7f0c003b;
        public static final int reminderview_common_unlock_hint_icon=0x7f0c003c;
        public static final int reminderview_common_unlock_hint_up=0x7f0c003d;
        public static final int select_city_first=0x7f0c003e;
        public static final int select_city_second=0x7f0c003f;
        public static final int st_action_bar_pull_down=0x7f0c0040;
        public static final int st_action_bar_updating=0x7f0c0041;
        public static final int st_draggable_item=0x7f0c0042;
        public static final int st_loading=0x7f0c0043;
        public static final int st_more=0x7f0c0044;
        public static final int st_pull_down_refresh=0x7f0c0045;
        public static final int switch_off=0x7f0c0063;
        public static final int switch_on=0x7f0c0064;
        public static final int tab_remove_dialog_message=0x7f0c0046;
        public static final int tm_daily=0x7f0c0047;
        public static final int transparent_clock_widget=0x7f0c0048;
        public static final int unremovable_warning_text=0x7f0c0049;
        public static final int va_back=0x7f0c004a;
        public static final int va_call=0x7f0c004b;
        public static final int va_cancel=0x7f0c004c;
        public static final int va_clear=0x7f0c004d;
        public static final int va_close=0x7f0c004e;
        public static final int va_copy=0x7f0c004f;
        public static final int va_download=0x7f0c0050;
        public static final int va_downloading=0x7f0c0051;
        public static final int va_finish=0x7f0c0052;
        public static final int va_hide=0x7f0c0053;
        public static final int va_move_above=0x7f0c0054;
        public static final int va_move_below=0x7f0c0055;
        public static final int va_next=0x7f0c0056;
        public static final int va_ok=0x7f0c0057;
        public static final int va_open=0x7f0c0058;
        public static final int va_reset=0x7f0c0059;
        public static final int va_send_mail=0x7f0c005a;
        public static final int va_send_message=0x7f0c005b;
        public static final int va_show_all=0x7f0c005c;
        public static final int weather_c=0x7f0c0069;
        public static final int weather_celsius=0x7f0c006a;
        public static final int weather_f=0x7f0c006b;
        public static final int weather_fahrenheit=0x7f0c006c;
        public static final int weather_symbol=0x7f0c006d;
        public static final int weather_city_not_available=0x7f0c006e;
        public static final int weather_unavailable=0x7f0c005d;
        public static final int widget_transparent_clock=0x7f0c005e;
        public static final int yearly_plain=0x7f0c005f;
        public static final int yes=0x7f0c0060;
        public static final int zero_dummy_string=0x7f0c0061;
    }
}
