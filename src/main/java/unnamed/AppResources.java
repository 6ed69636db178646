/*
 * Holds compile-time integer identifiers grouped by kind into four nested classes: drawables,
 * views, layouts and a single player entry. Code elsewhere names a resource by reading a constant
 * from the matching nested class, so the class is only a lookup table with no behaviour or state.
 * Within each nested class the values rise in declaration order but with gaps, so a new entry
 * cannot be assumed to take the next integer. Every field is static final and set from a literal,
 * so the Java compiler copies the value into each class that reads it, and changing a value here
 * means rebuilding those readers too.
 */
package unnamed;

/**
 * Final and with only static members; its public no-argument constructor allows instances, but an
 * instance carries no data of its own.
 */
public final class AppResources {
    /**
     * Drawable identifiers. The run from abc_ab_share_pack_mtrl_alpha (2131230726) to
     * abc_vector_test (2131230808) is consecutive, each value one above the last, 83 entries in
     * all; after it the values jump.
     */
    public static final class DrawableIds {
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
        public static final int abc_action_bar_item_background_material = 2131230727;
        public static final int abc_btn_borderless_material = 2131230728;
        public static final int abc_btn_check_material = 2131230729;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
        public static final int abc_btn_colored_material = 2131230732;
        public static final int abc_btn_default_mtrl_shape = 2131230733;
        public static final int abc_btn_radio_material = 2131230734;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
        public static final int abc_cab_background_internal_bg = 2131230739;
        public static final int abc_cab_background_top_material = 2131230740;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
        public static final int abc_control_background_material = 2131230742;
        public static final int abc_dialog_material_background = 2131230743;
        public static final int abc_edit_text_material = 2131230744;
        public static final int abc_ic_ab_back_material = 2131230745;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
        public static final int abc_ic_clear_material = 2131230747;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
        public static final int abc_ic_go_search_api_material = 2131230749;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
        public static final int abc_ic_menu_overflow_material = 2131230752;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
        public static final int abc_ic_search_api_material = 2131230756;
        public static final int abc_ic_star_black_16dp = 2131230757;
        public static final int abc_ic_star_black_36dp = 2131230758;
        public static final int abc_ic_star_black_48dp = 2131230759;
        public static final int abc_ic_star_half_black_16dp = 2131230760;
        public static final int abc_ic_star_half_black_36dp = 2131230761;
        public static final int abc_ic_star_half_black_48dp = 2131230762;
        public static final int abc_ic_voice_search_api_material = 2131230763;
        public static final int abc_item_background_holo_dark = 2131230764;
        public static final int abc_item_background_holo_light = 2131230765;
        public static final int abc_list_divider_mtrl_alpha = 2131230766;
        public static final int abc_list_focused_holo = 2131230767;
        public static final int abc_list_longpressed_holo = 2131230768;
        public static final int abc_list_pressed_holo_dark = 2131230769;
        public static final int abc_list_pressed_holo_light = 2131230770;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
        public static final int abc_list_selector_background_transition_holo_light = 2131230772;
        public static final int abc_list_selector_disabled_holo_dark = 2131230773;
        public static final int abc_list_selector_disabled_holo_light = 2131230774;
        public static final int abc_list_selector_holo_dark = 2131230775;
        public static final int abc_list_selector_holo_light = 2131230776;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
        public static final int abc_popup_background_mtrl_mult = 2131230778;
        public static final int abc_ratingbar_indicator_material = 2131230779;
        public static final int abc_ratingbar_material = 2131230780;
        public static final int abc_ratingbar_small_material = 2131230781;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
        public static final int abc_seekbar_thumb_material = 2131230787;
        public static final int abc_seekbar_tick_mark_material = 2131230788;
        public static final int abc_seekbar_track_material = 2131230789;
        public static final int abc_spinner_mtrl_am_alpha = 2131230790;
        public static final int abc_spinner_textfield_background_material = 2131230791;
        public static final int abc_switch_thumb_material = 2131230792;
        public static final int abc_switch_track_mtrl_alpha = 2131230793;
        public static final int abc_tab_indicator_material = 2131230794;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
        public static final int abc_text_cursor_material = 2131230796;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;
        public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;
        public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
        public static final int abc_textfield_default_mtrl_alpha = 2131230804;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
        public static final int abc_textfield_search_material = 2131230807;
        public static final int abc_vector_test = 2131230808;
        /**
         * The jump from 2131230808 to 2131230814 leaves 2131230809 through 2131230813 unassigned
         * in this class, so the entries that follow are not a continuation of the block above.
         */
        public static final int background_item_selected = 2131230814;
        /**
         * Same name as ViewIds.drop_shadow_bottom but a different value (2131230857 here,
         * 2131296383 there); the two are not interchangeable, so a lookup must use the class that
         * matches the kind of resource wanted.
         */
        public static final int drop_shadow_bottom = 2131230857;
        /**
         * Likewise differs from ViewIds.drop_shadow_top (2131296384), and sits one above
         * drop_shadow_bottom in this class.
         */
        public static final int drop_shadow_top = 2131230858;
        /**
         * This entry and ic_fullscreen_exit_24dp are adjacent values, 2131230898 and 2131230899.
         */
        public static final int ic_fullscreen_24dp = 2131230898;
        public static final int ic_fullscreen_exit_24dp = 2131230899;
        public static final int ic_pause_36dp = 2131230931;
        public static final int ic_play_36dp = 2131230938;
        public static final int ic_youtube_24dp = 2131230960;
        public static final int notification_template_icon_bg = 2131230976;
        /**
         * An instance gives no access to anything beyond the static fields, which are read through
         * the class name.
         */
        public DrawableIds() {}
    }

    /**
     * View identifiers, ascending from action0 (2131296266) to youtube_button (2131296754) with
     * gaps; for example 2131296274 and 2131296276 are skipped around action_context_bar.
     */
    public static final class ViewIds {
        public static final int action0 = 2131296266;
        public static final int action_bar = 2131296267;
        public static final int action_bar_activity_content = 2131296268;
        public static final int action_bar_container = 2131296269;
        public static final int action_bar_root = 2131296270;
        public static final int action_bar_spinner = 2131296271;
        public static final int action_bar_subtitle = 2131296272;
        public static final int action_bar_title = 2131296273;
        public static final int action_context_bar = 2131296275;
        public static final int action_divider = 2131296277;
        public static final int action_menu_divider = 2131296279;
        public static final int action_menu_presenter = 2131296280;
        public static final int action_mode_bar = 2131296281;
        public static final int action_mode_bar_stub = 2131296282;
        public static final int action_mode_close_button = 2131296283;
        public static final int activity_chooser_view_content = 2131296290;
        public static final int add = 2131296291;
        public static final int alertTitle = 2131296294;
        public static final int always = 2131296296;
        public static final int beginning = 2131296301;
        public static final int bottom = 2131296303;
        public static final int buttonPanel = 2131296326;
        public static final int cancel_action = 2131296335;
        public static final int checkbox = 2131296342;
        public static final int chronometer = 2131296343;
        public static final int collapseActionView = 2131296348;
        public static final int contentPanel = 2131296352;
        public static final int controls_root = 2131296353;
        public static final int custom = 2131296362;
        public static final int customPanel = 2131296363;
        public static final int custom_action_left_button = 2131296364;
        public static final int custom_action_right_button = 2131296365;
        public static final int decor_content_parent = 2131296372;
        public static final int default_activity_button = 2131296373;
        public static final int disableHome = 2131296382;
        /**
         * Shares its name with DrawableIds.drop_shadow_bottom (2131230857) but holds a different
         * value, so code must take it from ViewIds when a view is meant.
         */
        public static final int drop_shadow_bottom = 2131296383;
        /**
         * Differs from DrawableIds.drop_shadow_top (2131230858) in the same way as the entry
         * above.
         */
        public static final int drop_shadow_top = 2131296384;
        public static final int edit_query = 2131296385;
        public static final int end = 2131296386;
        public static final int end_padder = 2131296387;
        public static final int expand_activities_button = 2131296404;
        public static final int expanded_menu = 2131296405;
        public static final int fullscreen_button = 2131296436;
        public static final int home = 2131296440;
        public static final int homeAsUp = 2131296441;
        public static final int icon = 2131296443;
        public static final int ifRoom = 2131296446;
        public static final int image = 2131296447;
        public static final int info = 2131296451;
        public static final int line1 = 2131296500;
        public static final int line3 = 2131296501;
        public static final int listMode = 2131296502;
        public static final int list_item = 2131296505;
        public static final int media_actions = 2131296519;
        public static final int middle = 2131296521;
        public static final int multiply = 2131296523;
        public static final int never = 2131296526;
        public static final int none = 2131296528;
        public static final int normal = 2131296529;
        public static final int panel = 2131296538;
        public static final int parentPanel = 2131296541;
        public static final int play_button = 2131296554;
        public static final int progress = 2131296555;
        public static final int progress_circular = 2131296556;
        public static final int progress_horizontal = 2131296557;
        public static final int radio = 2131296558;
        public static final int screen = 2131296577;
        public static final int scrollIndicatorDown = 2131296579;
        public static final int scrollIndicatorUp = 2131296580;
        public static final int scrollView = 2131296581;
        public static final int search_badge = 2131296584;
        public static final int search_bar = 2131296585;
        public static final int search_button = 2131296586;
        public static final int search_close_btn = 2131296587;
        public static final int search_edit_frame = 2131296588;
        public static final int search_go_btn = 2131296589;
        public static final int search_mag_icon = 2131296590;
        public static final int search_plate = 2131296591;
        public static final int search_src_text = 2131296592;
        public static final int search_voice_btn = 2131296593;
        public static final int seek_bar = 2131296594;
        public static final int select_dialog_listview = 2131296595;
        public static final int shortcut = 2131296597;
        public static final int showCustom = 2131296598;
        public static final int showHome = 2131296599;
        public static final int showTitle = 2131296600;
        public static final int spacer = 2131296605;
        public static final int split_action_bar = 2131296606;
        public static final int src_atop = 2131296609;
        public static final int src_in = 2131296610;
        public static final int src_over = 2131296611;
        public static final int status_bar_latest_event_content = 2131296617;
        public static final int submenuarrow = 2131296618;
        public static final int submit_area = 2131296619;
        public static final int tabMode = 2131296620;
        public static final int text = 2131296624;
        public static final int text2 = 2131296625;
        public static final int textSpacerNoButtons = 2131296626;
        public static final int time = 2131296640;
        public static final int title = 2131296641;
        public static final int title_template = 2131296643;
        public static final int top = 2131296645;
        public static final int topPanel = 2131296647;
        public static final int up = 2131296727;
        public static final int useLogo = 2131296728;
        /**
         * This entry, video_duration and video_title hold consecutive values, 2131296731 to
         * 2131296733.
         */
        public static final int video_current_time = 2131296731;
        public static final int video_duration = 2131296732;
        public static final int video_title = 2131296733;
        public static final int withText = 2131296746;
        public static final int wrap_content = 2131296748;
        public static final int youtube_button = 2131296754;
        /**
         * As with the other groups, an instance holds no data; the fields are read statically.
         */
        public ViewIds() {}
    }

    /**
     * Layout identifiers. The abc_ block runs from 2131427328 to 2131427353 with only 2131427338
     * missing, and the remaining entries resume at 2131427474 with further gaps, for example
     * 2131427477 and 2131427479 through 2131427482.
     */
    public static final class LayoutIds {
        public static final int abc_action_bar_title_item = 2131427328;
        public static final int abc_action_bar_up_container = 2131427329;
        public static final int abc_action_menu_item_layout = 2131427330;
        public static final int abc_action_menu_layout = 2131427331;
        public static final int abc_action_mode_bar = 2131427332;
        public static final int abc_action_mode_close_item_material = 2131427333;
        public static final int abc_activity_chooser_view = 2131427334;
        public static final int abc_activity_chooser_view_list_item = 2131427335;
        public static final int abc_alert_dialog_button_bar_material = 2131427336;
        public static final int abc_alert_dialog_material = 2131427337;
        public static final int abc_dialog_title_material = 2131427339;
        public static final int abc_expanded_menu_layout = 2131427340;
        public static final int abc_list_menu_item_checkbox = 2131427341;
        public static final int abc_list_menu_item_icon = 2131427342;
        public static final int abc_list_menu_item_layout = 2131427343;
        public static final int abc_list_menu_item_radio = 2131427344;
        public static final int abc_popup_menu_header_item_layout = 2131427345;
        public static final int abc_popup_menu_item_layout = 2131427346;
        public static final int abc_screen_content_include = 2131427347;
        public static final int abc_screen_simple = 2131427348;
        public static final int abc_screen_simple_overlay_action_mode = 2131427349;
        public static final int abc_screen_toolbar = 2131427350;
        public static final int abc_search_dropdown_item_icons_2line = 2131427351;
        public static final int abc_search_view = 2131427352;
        public static final int abc_select_dialog_material = 2131427353;
        public static final int notification_media_action = 2131427474;
        public static final int notification_media_cancel_action = 2131427475;
        public static final int notification_template_big_media = 2131427476;
        public static final int notification_template_big_media_narrow = 2131427478;
        public static final int notification_template_media = 2131427483;
        public static final int notification_template_part_chronometer = 2131427485;
        public static final int notification_template_part_time = 2131427486;
        public static final int player_controls = 2131427487;
        public static final int select_dialog_item_material = 2131427488;
        public static final int select_dialog_multichoice_material = 2131427489;
        public static final int select_dialog_singlechoice_material = 2131427490;
        public static final int support_simple_spinner_dropdown_item = 2131427491;
        public LayoutIds() {}
    }

    /**
     * Holds a single identifier in its own group, so PlayerIds.player is the only name under this
     * class.
     */
    public static final class PlayerIds {
        public static final int player = 2131623951;
        public PlayerIds() {}
    }
    
    /**
     * Like the nested classes' constructors, this allows instances, but every member is static.
     */
    public AppResources() {}
}
