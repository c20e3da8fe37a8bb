/*
 * Holds int constants naming the app's color resources: each field pairs one resource name with
 * the numeric ID that a resource lookup resolves to the matching color, so calling code passes the
 * field instead of a bare number. Nothing here keeps state or runs code, so there is no call order
 * to respect. Every ID begins with 0x7f0c. In the standard Android ID layout the top byte 0x7f is
 * the package, the next byte 0x0c is the resource type, and the low 16 bits are the entry index
 * within that type.
 */
package com.pridevex.reim;

/**
 * Every field is static final with a constant initializer, so the Java compiler copies each value
 * into any class that reads it, and such reads can serve as case labels in a switch. A class built
 * against an older set of values keeps those old numbers until it is recompiled, so a value edited
 * here alone does not reach callers that are already compiled.
 */
public final class R$color {
    /**
     * Entry 0x0097, decimal 151, opens a second run of indices that counts up in name order on its
     * own, ending with title_tab_text_color and title_text_color. It comes right after type_budget
     * at 0x0096, the last index of the first run, even though this name sorts near the top.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c0097;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0c0098;
    /**
     * The first run starts here at index 0x0000 and climbs in name order to type_budget at 0x0096,
     * stepping over every name that belongs to the second run. For that reason sorting these
     * fields by name does not sort their values, and a field's neighbours say little about its own
     * ID.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0c0000;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0c0099;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0c009a;
    public static final int abc_primary_text_material_dark = 0x7f0c009b;
    public static final int abc_primary_text_material_light = 0x7f0c009c;
    /**
     * Closely related names can fall in different runs: this one sits in the second run at 0x009d,
     * while the _normal, _pressed and _selected names just below take first-run indices 0x0001 to
     * 0x0003, so these adjacent fields are far apart in value.
     */
    public static final int abc_search_url_text = 0x7f0c009d;
    public static final int abc_search_url_text_normal = 0x7f0c0001;
    public static final int abc_search_url_text_pressed = 0x7f0c0002;
    public static final int abc_search_url_text_selected = 0x7f0c0003;
    public static final int abc_secondary_text_material_dark = 0x7f0c009e;
    public static final int abc_secondary_text_material_light = 0x7f0c009f;
    /**
     * Within one run, names that sort next to each other get consecutive indices, as with these
     * dark and light entries at 0x0004 and 0x0005.
     */
    public static final int accent_material_dark = 0x7f0c0004;
    public static final int accent_material_light = 0x7f0c0005;
    public static final int approve_info_flow = 0x7f0c0006;
    public static final int background = 0x7f0c0007;
    public static final int background_black = 0x7f0c0008;
    public static final int background_cover = 0x7f0c0009;
    public static final int background_floating_material_dark = 0x7f0c000a;
    public static final int background_floating_material_light = 0x7f0c000b;
    public static final int background_material_dark = 0x7f0c000c;
    public static final int background_material_light = 0x7f0c000d;
    public static final int background_toast = 0x7f0c000e;
    public static final int background_white = 0x7f0c000f;
    public static final int border = 0x7f0c0010;
    public static final int bright_foreground_disabled_material_dark = 0x7f0c0011;
    public static final int bright_foreground_disabled_material_light = 0x7f0c0012;
    public static final int bright_foreground_inverse_material_dark = 0x7f0c0013;
    public static final int bright_foreground_inverse_material_light = 0x7f0c0014;
    public static final int bright_foreground_material_dark = 0x7f0c0015;
    public static final int bright_foreground_material_light = 0x7f0c0016;
    public static final int button_dark = 0x7f0c0017;
    public static final int button_light = 0x7f0c0018;
    public static final int button_material_dark = 0x7f0c0019;
    public static final int button_material_light = 0x7f0c001a;
    public static final int button_text_color = 0x7f0c00a0;
    public static final int button_text_dark_color = 0x7f0c00a1;
    public static final int button_text_light_color = 0x7f0c00a2;
    public static final int button_window_pressed = 0x7f0c001b;
    public static final int button_window_unpressed = 0x7f0c001c;
    public static final int cpb_blue = 0x7f0c001d;
    public static final int cpb_blue_dark = 0x7f0c001e;
    /**
     * Only the three cpb names containing state_selector land in the second run, at 0x00a3 to
     * 0x00a5. The other cpb names keep consecutive first-run indices 0x001d to 0x0024 even though
     * these three are declared among them.
     */
    public static final int cpb_complete_state_selector = 0x7f0c00a3;
    public static final int cpb_error_state_selector = 0x7f0c00a4;
    public static final int cpb_green = 0x7f0c001f;
    public static final int cpb_green_dark = 0x7f0c0020;
    public static final int cpb_grey = 0x7f0c0021;
    public static final int cpb_idle_state_selector = 0x7f0c00a5;
    public static final int cpb_red = 0x7f0c0022;
    public static final int cpb_red_dark = 0x7f0c0023;
    public static final int cpb_white = 0x7f0c0024;
    public static final int dialog_button_text_color = 0x7f0c00a6;
    public static final int dim_foreground_disabled_material_dark = 0x7f0c0025;
    public static final int dim_foreground_disabled_material_light = 0x7f0c0026;
    public static final int dim_foreground_material_dark = 0x7f0c0027;
    public static final int dim_foreground_material_light = 0x7f0c0028;
    public static final int divider = 0x7f0c0029;
    public static final int divider_start = 0x7f0c002a;
    public static final int highlighted_text_material_dark = 0x7f0c002b;
    public static final int highlighted_text_material_light = 0x7f0c002c;
    public static final int hint_foreground_material_dark = 0x7f0c002d;
    public static final int hint_foreground_material_light = 0x7f0c002e;
    public static final int index_layout_pressed = 0x7f0c002f;
    public static final int index_prompt = 0x7f0c0030;
    public static final int item_approve_ahead = 0x7f0c0031;
    public static final int item_approved = 0x7f0c0032;
    public static final int link_text_material_dark = 0x7f0c0033;
    public static final int link_text_material_light = 0x7f0c0034;
    public static final int list_item_header = 0x7f0c0035;
    public static final int list_item_pressed = 0x7f0c0036;
    public static final int list_item_unpressed = 0x7f0c0037;
    public static final int major_dark = 0x7f0c0038;
    public static final int major_light = 0x7f0c0039;
    public static final int material_blue_grey_800 = 0x7f0c003a;
    public static final int material_blue_grey_900 = 0x7f0c003b;
    public static final int material_blue_grey_950 = 0x7f0c003c;
    public static final int material_deep_teal_200 = 0x7f0c003d;
    public static final int material_deep_teal_500 = 0x7f0c003e;
    public static final int mq_audio_gray = 0x7f0c003f;
    public static final int mq_bg_color = 0x7f0c0040;
    public static final int mq_chat_box_bg = 0x7f0c0041;
    public static final int mq_chat_text_left = 0x7f0c0042;
    public static final int mq_chat_text_right = 0x7f0c0043;
    public static final int mq_dialog_bg_translucent = 0x7f0c0044;
    public static final int mq_direct_agent_nickname_color = 0x7f0c0045;
    public static final int mq_evalute_bad = 0x7f0c0046;
    public static final int mq_evalute_enabled = 0x7f0c0047;
    public static final int mq_evalute_good = 0x7f0c0048;
    public static final int mq_evalute_hint = 0x7f0c0049;
    public static final int mq_evalute_medium = 0x7f0c004a;
    public static final int mq_evalute_not_enabled = 0x7f0c004b;
    public static final int mq_event_gray = 0x7f0c004c;
    public static final int mq_input_text = 0x7f0c004d;
    public static final int mq_item_normal = 0x7f0c004e;
    public static final int mq_item_pressed = 0x7f0c004f;
    public static final int mq_leave_msg_tip_bg = 0x7f0c0050;
    public static final int mq_net_not_work_bg = 0x7f0c0051;
    public static final int mq_normal_text_white = 0x7f0c0052;
    public static final int mq_play_circle_progress = 0x7f0c0053;
    public static final int mq_play_circle_round = 0x7f0c0054;
    /**
     * The mq group splits the same way: this field alone has a second-run index, 0x00a7, while the
     * mq names around it continue the first run, from mq_play_circle_round at 0x0054 to
     * mq_send_btn_text_color_nor at 0x0055.
     */
    public static final int mq_selector_evalute_button = 0x7f0c00a7;
    public static final int mq_send_btn_text_color_nor = 0x7f0c0055;
    public static final int mq_send_btn_text_color_pressed = 0x7f0c0056;
    public static final int mq_title_text = 0x7f0c0057;
    public static final int mq_titlebar_textColor = 0x7f0c0058;
    public static final int mq_transparent = 0x7f0c0059;
    public static final int mq_url_foreground = 0x7f0c005a;
    public static final int primary_dark_material_dark = 0x7f0c005b;
    public static final int primary_dark_material_light = 0x7f0c005c;
    public static final int primary_material_dark = 0x7f0c005d;
    public static final int primary_material_light = 0x7f0c005e;
    public static final int primary_text_default_material_dark = 0x7f0c005f;
    public static final int primary_text_default_material_light = 0x7f0c0060;
    public static final int primary_text_disabled_material_dark = 0x7f0c0061;
    public static final int primary_text_disabled_material_light = 0x7f0c0062;
    public static final int province_line_border = 0x7f0c0063;
    public static final int radio_button_selected_color = 0x7f0c0064;
    public static final int radio_button_unselected_color = 0x7f0c0065;
    public static final int ripple_material_dark = 0x7f0c0066;
    public static final int ripple_material_light = 0x7f0c0067;
    public static final int secondary_text_default_material_dark = 0x7f0c0068;
    public static final int secondary_text_default_material_light = 0x7f0c0069;
    public static final int secondary_text_disabled_material_dark = 0x7f0c006a;
    public static final int secondary_text_disabled_material_light = 0x7f0c006b;
    /**
     * Each ID must stay distinct from every other in this class, since a lookup finds an entry by
     * ID alone and two names sharing one ID would both resolve to the same color.
     */
    public static final int stat_pie = 0x7f0c006c;
    public static final int stat_pie_border = 0x7f0c006d;
    public static final int stat_title = 0x7f0c006e;
    public static final int status_approved = 0x7f0c006f;
    public static final int status_cc = 0x7f0c0070;
    public static final int status_confirmed = 0x7f0c0071;
    public static final int status_draft = 0x7f0c0072;
    public static final int status_finished = 0x7f0c0073;
    public static final int status_item_borrowing = 0x7f0c0074;
    public static final int status_item_budget = 0x7f0c0075;
    public static final int status_need_confirm = 0x7f0c0076;
    public static final int status_rejected = 0x7f0c0077;
    public static final int status_submitted = 0x7f0c0078;
    public static final int switch_thumb_disabled_material_dark = 0x7f0c0079;
    public static final int switch_thumb_disabled_material_light = 0x7f0c007a;
    public static final int switch_thumb_material_dark = 0x7f0c00a8;
    public static final int switch_thumb_material_light = 0x7f0c00a9;
    public static final int switch_thumb_normal_material_dark = 0x7f0c007b;
    public static final int switch_thumb_normal_material_light = 0x7f0c007c;
    public static final int tab_item_selected = 0x7f0c007d;
    public static final int tab_item_unselected = 0x7f0c007e;
    public static final int tag = 0x7f0c007f;
    public static final int text_budget = 0x7f0c0080;
    public static final int text_dark_button = 0x7f0c0081;
    public static final int text_dark_major = 0x7f0c0082;
    public static final int text_dark_minor = 0x7f0c0083;
    public static final int text_dialog_button = 0x7f0c0084;
    public static final int text_hint_dark = 0x7f0c0085;
    public static final int text_hint_white = 0x7f0c0086;
    public static final int text_light_button = 0x7f0c0087;
    public static final int text_light_major = 0x7f0c0088;
    public static final int text_light_start = 0x7f0c0089;
    public static final int text_list_item_header = 0x7f0c008a;
    public static final int text_major = 0x7f0c008b;
    public static final int text_major_start = 0x7f0c008c;
    public static final int text_month_data = 0x7f0c008d;
    public static final int text_number = 0x7f0c008e;
    public static final int text_powered_by = 0x7f0c008f;
    public static final int text_title_major = 0x7f0c0090;
    public static final int text_title_minor = 0x7f0c0091;
    public static final int text_warning = 0x7f0c0092;
    /**
     * With title_text_color below at 0x00ab, decimal 171, the second run spans 0x0097 to 0x00ab,
     * and 0x00ab is the highest entry index in the class.
     */
    public static final int title_tab_text_color = 0x7f0c00aa;
    public static final int title_text_color = 0x7f0c00ab;
    public static final int toggle_off = 0x7f0c0093;
    public static final int toggle_on = 0x7f0c0094;
    public static final int type_borrowing = 0x7f0c0095;
    /**
     * type_budget closes the first run at 0x0096, decimal 150, exactly one below the second run's
     * opening index 0x0097 on abc_background_cache_hint_selector_material_dark.
     */
    public static final int type_budget = 0x7f0c0096;
}
