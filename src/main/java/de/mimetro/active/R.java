package de.mimetro.active;

public final class R {

    public static final class layout {

        public static final int abc_action_bar_title_item = 0x7f0c0015;
        public static final int abc_action_bar_up_container = 0x7f0c0016;
        public static final int abc_action_menu_item_layout = 0x7f0c0017;
        public static final int abc_action_menu_layout = 0x7f0c0018;
        public static final int abc_action_mode_bar = 0x7f0c0019;
        public static final int abc_action_mode_close_item_material = 0x7f0c001a;
        public static final int abc_activity_chooser_view = 0x7f0c001b;
        public static final int abc_activity_chooser_view_list_item = 0x7f0c001c;
        public static final int abc_alert_dialog_button_bar_material = 0x7f0c001d;
        public static final int abc_alert_dialog_material = 0x7f0c001e;
        public static final int abc_alert_dialog_title_material = 0x7f0c001f;
        public static final int abc_cascading_menu_item_layout = 0x7f0c0020;
        public static final int abc_dialog_title_material = 0x7f0c0021;
        public static final int abc_expanded_menu_layout = 0x7f0c0022;
        public static final int abc_list_menu_item_checkbox = 0x7f0c0023;
        public static final int abc_list_menu_item_icon = 0x7f0c0024;
        public static final int abc_list_menu_item_layout = 0x7f0c0025;
        public static final int abc_list_menu_item_radio = 0x7f0c0026;
        public static final int abc_popup_menu_header_item_layout = 0x7f0c0027;
        public static final int abc_popup_menu_item_layout = 0x7f0c0028;
        public static final int abc_screen_content_include = 0x7f0c0029;
        public static final int abc_screen_simple = 0x7f0c002a;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f0c002b;
        public static final int abc_screen_toolbar = 0x7f0c002c;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f0c002d;
        public static final int abc_search_view = 0x7f0c002e;
        public static final int abc_select_dialog_material = 0x7f0c002f;
        public static final int abc_tooltip = 0x7f0c0030;
        public static final int activity_analytics_optin = 0x7f0c0031;
        public static final int activity_beacon_details = 0x7f0c0032;
        public static final int activity_deregister = 0x7f0c0033;
        public static final int activity_feedback = 0x7f0c0034;
        public static final int activity_main = 0x7f0c0035;
        public static final int activity_map_settings = 0x7f0c0036;
        public static final int activity_opensource = 0x7f0c0037;
        public static final int activity_profile = 0x7f0c0038;
        public static final int activity_register = 0x7f0c0039;
        public static final int activity_selectable_beacon = 0x7f0c003a;
        public static final int activity_update_tour = 0x7f0c003b;
        public static final int activity_user_message = 0x7f0c003c;
        public static final int activity_welcome_tour = 0x7f0c003d;
        public static final int add_resource_item = 0x7f0c003e;
        public static final int amu_info_window = 0x7f0c003f;
        public static final int amu_text_bubble = 0x7f0c0040;
        public static final int amu_webview = 0x7f0c0041;
        public static final int beacon_details_fragment = 0x7f0c0042;
        public static final int browser_actions_context_menu_page = 0x7f0c0043;
        public static final int browser_actions_context_menu_row = 0x7f0c0044;
        public static final int couple_beacon_category_selection_activity = 0x7f0c0045;
        public static final int couple_beacon_flow_activity = 0x7f0c0046;
        public static final int couple_beacon_select_beacon_fragment = 0x7f0c0047;
        public static final int couple_beacon_select_entitiy_fragment = 0x7f0c0048;
        public static final int couple_beacon_select_storage_type_fragment = 0x7f0c0049;
        public static final int couple_beacon_select_type_fragment = 0x7f0c004a;
        public static final int couple_beacon_summary_editable_cell = 0x7f0c004b;
        public static final int couple_beacon_summary_info_cell = 0x7f0c004c;
        public static final int custom_dialog = 0x7f0c004d;
        public static final int design_bottom_navigation_item = 0x7f0c004e;
        public static final int design_bottom_sheet_dialog = 0x7f0c004f;
        public static final int design_layout_snackbar = 0x7f0c0050;
        public static final int design_layout_snackbar_include = 0x7f0c0051;
        public static final int design_layout_tab_icon = 0x7f0c0052;
        public static final int design_layout_tab_text = 0x7f0c0053;
        public static final int design_menu_item_action_area = 0x7f0c0054;
        public static final int design_navigation_item = 0x7f0c0055;
        public static final int design_navigation_item_header = 0x7f0c0056;
        public static final int design_navigation_item_separator = 0x7f0c0057;
        public static final int design_navigation_item_subheader = 0x7f0c0058;
        public static final int design_navigation_menu = 0x7f0c0059;
        public static final int design_navigation_menu_item = 0x7f0c005a;
        public static final int design_text_input_end_icon = 0x7f0c005b;
        public static final int design_text_input_start_icon = 0x7f0c005c;
        public static final int dialog_info = 0x7f0c005d;
        public static final int error_loading_data = 0x7f0c005e;
        public static final int fieldsearch_item = 0x7f0c005f;
        public static final int fragment_beacon_management_container = 0x7f0c0060;
        public static final int fragment_beacon_management_coupled = 0x7f0c0061;
        public static final int fragment_fieldsearch = 0x7f0c0062;
        public static final int fragment_map = 0x7f0c0063;
        public static final int fragment_map_buttons = 0x7f0c0064;
        public static final int fragment_map_tracking_details = 0x7f0c0065;
        public static final int fragment_opensource = 0x7f0c0066;
        public static final int fragment_resource_list = 0x7f0c0067;
        public static final int fragment_select_cultures = 0x7f0c0068;
        public static final int fragment_setting_app_information = 0x7f0c0069;
        public static final int fragment_setting_imprint = 0x7f0c006a;
        public static final int fragment_setting_map = 0x7f0c006b;
        public static final int fragment_setting_privacy = 0x7f0c006c;
        public static final int fragment_settings = 0x7f0c006d;
        public static final int fragment_settings_menu = 0x7f0c006e;
        public static final int fragment_welcome_tour_active_box = 0x7f0c006f;
        public static final int fragment_welcome_tour_allocate = 0x7f0c0070;
        public static final int fragment_welcome_tour_done = 0x7f0c0071;
        public static final int fragment_welcome_tour_lets_go = 0x7f0c0072;
        public static final int fragment_welcome_tour_profile = 0x7f0c0073;
        public static final int hint_item = 0x7f0c0074;
        public static final int layout_cookie = 0x7f0c0075;
        public static final int listheader_opensource = 0x7f0c0076;
        public static final int listitem_minimal_opensource = 0x7f0c0077;
        public static final int listitem_opensource = 0x7f0c0078;
        public static final int listloader_opensource = 0x7f0c0079;
        public static final int map_filter_fragment = 0x7f0c007a;
        public static final int map_filter_header_item = 0x7f0c007b;
        public static final int map_fragment_tracking_details_header = 0x7f0c007c;
        public static final int map_info_window = 0x7f0c007d;
        public static final int marker_layout = 0x7f0c007e;
        public static final int material_chip_input_combo = 0x7f0c007f;
        public static final int material_clock_display = 0x7f0c0080;
        public static final int material_clock_display_divider = 0x7f0c0081;
        public static final int material_clock_period_toggle = 0x7f0c0082;
        public static final int material_clock_period_toggle_land = 0x7f0c0083;
        public static final int material_clockface_textview = 0x7f0c0084;
        public static final int material_clockface_view = 0x7f0c0085;
        public static final int material_radial_view_group = 0x7f0c0086;
        public static final int material_textinput_timepicker = 0x7f0c0087;
        public static final int material_time_chip = 0x7f0c0088;
        public static final int material_time_input = 0x7f0c0089;
        public static final int material_timepicker = 0x7f0c008a;
        public static final int material_timepicker_dialog = 0x7f0c008b;
        public static final int material_timepicker_textinput_display = 0x7f0c008c;
        public static final int mtrl_alert_dialog = 0x7f0c008d;
        public static final int mtrl_alert_dialog_actions = 0x7f0c008e;
        public static final int mtrl_alert_dialog_title = 0x7f0c008f;
        public static final int mtrl_alert_select_dialog_item = 0x7f0c0090;
        public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c0091;
        public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c0092;
        public static final int mtrl_calendar_day = 0x7f0c0093;
        public static final int mtrl_calendar_day_of_week = 0x7f0c0094;
        public static final int mtrl_calendar_days_of_week = 0x7f0c0095;
        public static final int mtrl_calendar_horizontal = 0x7f0c0096;
        public static final int mtrl_calendar_month = 0x7f0c0097;
        public static final int mtrl_calendar_month_labeled = 0x7f0c0098;
        public static final int mtrl_calendar_month_navigation = 0x7f0c0099;
        public static final int mtrl_calendar_months = 0x7f0c009a;
        public static final int mtrl_calendar_vertical = 0x7f0c009b;
        public static final int mtrl_calendar_year = 0x7f0c009c;
        public static final int mtrl_layout_snackbar = 0x7f0c009d;
        public static final int mtrl_layout_snackbar_include = 0x7f0c009e;
        public static final int mtrl_navigation_rail_item = 0x7f0c009f;
        public static final int mtrl_picker_actions = 0x7f0c00a0;
        public static final int mtrl_picker_dialog = 0x7f0c00a1;
        public static final int mtrl_picker_fullscreen = 0x7f0c00a2;
        public static final int mtrl_picker_header_dialog = 0x7f0c00a3;
        public static final int mtrl_picker_header_fullscreen = 0x7f0c00a4;
        public static final int mtrl_picker_header_selection_text = 0x7f0c00a5;
        public static final int mtrl_picker_header_title_text = 0x7f0c00a6;
        public static final int mtrl_picker_header_toggle = 0x7f0c00a7;
        public static final int mtrl_picker_text_input_date = 0x7f0c00a8;
        public static final int mtrl_picker_text_input_date_range = 0x7f0c00a9;
        public static final int notification_action = 0x7f0c00aa;
        public static final int notification_action_tombstone = 0x7f0c00ab;
        public static final int notification_template_custom_big = 0x7f0c00ac;
        public static final int notification_template_icon_group = 0x7f0c00ad;
        public static final int notification_template_part_chronometer = 0x7f0c00ae;
        public static final int notification_template_part_time = 0x7f0c00af;
        public static final int onboarding_main_layout = 0x7f0c00b0;
        public static final int onboarding_pager_layout = 0x7f0c00b1;
        public static final int onboarding_text_content_layout = 0x7f0c00b2;
        public static final int overlay_error_messages = 0x7f0c00b3;
        public static final int resource_amount_selection_fragment = 0x7f0c00b4;
        public static final int resource_list_automatic = 0x7f0c00b5;
        public static final int resource_selection_activity = 0x7f0c00b6;
        public static final int resource_selection_overview_fragment = 0x7f0c00b7;
        public static final int select_dialog_item_material = 0x7f0c00b8;
        public static final int select_dialog_multichoice_material = 0x7f0c00b9;
        public static final int select_dialog_singlechoice_material = 0x7f0c00ba;
        public static final int select_resource_fragment = 0x7f0c00bb;
        public static final int select_resource_item = 0x7f0c00bc;
        public static final int selectable_list_item = 0x7f0c00bd;
        public static final int setting_app_info_label = 0x7f0c00be;
        public static final int setting_app_switch_label = 0x7f0c00bf;
        public static final int setting_map_lanes_spinner = 0x7f0c00c0;
        public static final int setting_map_type_spinner = 0x7f0c00c1;
        public static final int setting_menu_item = 0x7f0c00c2;
        public static final int setting_profile_main_info_view = 0x7f0c00c3;
        public static final int setting_simple_item = 0x7f0c00c4;
        public static final int setting_visible_beacons_machine = 0x7f0c00c5;
        public static final int setting_visible_beacons_person = 0x7f0c00c6;
        public static final int setting_visible_beacons_scale_harvester = 0x7f0c00c7;
        public static final int snackbar_feedback_layout = 0x7f0c00c8;
        public static final int support_simple_spinner_dropdown_item = 0x7f0c00c9;
        public static final int test_action_chip = 0x7f0c00ca;
        public static final int test_chip_zero_corner_radius = 0x7f0c00cb;
        public static final int test_design_checkbox = 0x7f0c00cc;
        public static final int test_design_radiobutton = 0x7f0c00cd;
        public static final int test_navigation_bar_item_layout = 0x7f0c00ce;
        public static final int test_reflow_chipgroup = 0x7f0c00cf;
        public static final int test_toolbar = 0x7f0c00d0;
        public static final int test_toolbar_custom_background = 0x7f0c00d1;
        public static final int test_toolbar_elevation = 0x7f0c00d2;
        public static final int test_toolbar_surface = 0x7f0c00d3;
        public static final int text_view_with_line_height_from_appearance = 0x7f0c00d4;
        public static final int text_view_with_line_height_from_layout = 0x7f0c00d5;
        public static final int text_view_with_line_height_from_style = 0x7f0c00d6;
        public static final int text_view_with_theme_line_height = 0x7f0c00d7;
        public static final int text_view_without_line_height = 0x7f0c00d8;
        public static final int textview_header = 0x7f0c00d9;
        public static final int toolbar = 0x7f0c00da;
        public static final int ucrop_activity_photobox = 0x7f0c00db;
        public static final int ucrop_aspect_ratio = 0x7f0c00dc;
        public static final int ucrop_controls = 0x7f0c00dd;
        public static final int ucrop_fragment_photobox = 0x7f0c00de;
        public static final int ucrop_layout_rotate_wheel = 0x7f0c00df;
        public static final int ucrop_layout_scale_wheel = 0x7f0c00e0;
        public static final int ucrop_view = 0x7f0c00e1;
        public static final int view_list_item_general = 0x7f0c00e2;
        public static final int view_map_menu = 0x7f0c00e3;
    }

    public static final class menu {

        public static final int bottom_navigation = 0x7f0d0000;
        public static final int menu_aboutlibs = 0x7f0d0001;
        public static final int menu_beacon_search_info = 0x7f0d0002;
        public static final int menu_beacons_search_save = 0x7f0d0003;
        public static final int menu_check_all = 0x7f0d0004;
        public static final int menu_couple_beacon_select_entity = 0x7f0d0005;
        public static final int menu_feedback = 0x7f0d0006;
        public static final int menu_field_search = 0x7f0d0007;
        public static final int menu_select_resource = 0x7f0d0008;
        public static final int menu_settings_day_night_toggle = 0x7f0d0009;
        public static final int ucrop_menu_activity = 0x7f0d000a;
    }

    public static final class mipmap {

        public static final int app_icon = 0x7f0e0000;
    }

    public static final class navigation {

        public static final int aboutlibs_navigation = 0x7f0f0000;
    }

    public static final class plurals {

        public static final int mtrl_badge_content_description = 0x7f100000;
    }

    public static final class raw {

        public static final int aboutlibraries = 0x7f110000;
        public static final int license_apache_2_0 = 0x7f110001;
        public static final int map_style_dark = 0x7f110002;
        public static final int map_style_night = 0x7f110003;
        public static final int map_style_normal = 0x7f110004;
    }

    public static final class xml {

        public static final int file_paths = 0x7f150000;
        public static final int fragment_map_tracking_details_sheet_motion = 0x7f150001;
        public static final int network_security_config = 0x7f150002;
        public static final int standalone_badge = 0x7f150003;
        public static final int standalone_badge_gravity_bottom_end = 0x7f150004;
        public static final int standalone_badge_gravity_bottom_start = 0x7f150005;
        public static final int standalone_badge_gravity_top_start = 0x7f150006;
        public static final int standalone_badge_offset = 0x7f150007;
    }
}
