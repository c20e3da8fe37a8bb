/*
 * Holds int constants naming dimension resources such as heights, widths, paddings, corner radii
 * and text sizes, each pairing a name with the ID that a resource lookup resolves to a size. As
 * with the color constants the package byte is 0x7f, but the type byte here is 0x07, so a
 * dimension ID never equals a color ID even when the entry index matches. For example, 0x7f07000c
 * here and 0x7f0c000c for background_material_dark differ only in that byte. The class holds no
 * state and runs no code; callers only read its fields.
 */
package com.pridevex.reim;

/**
 * The fields are plain ints, so the compiler cannot tell a dimension ID from a color ID: passing
 * one where the other is expected compiles and only goes wrong at lookup time. Because they are
 * static final constants, their values are also copied into every class that reads them.
 */
public final class R$dimen {
    public static final int abc_action_bar_content_inset_material = 0x7f07000c;
    /**
     * Indices 0x0001 to 0x0005 go to five fields spread far apart: this height, the padding just
     * below, the progress bar size, and the two toolbar text sizes further down.
     */
    public static final int abc_action_bar_default_height_material = 0x7f070001;
    public static final int abc_action_bar_default_padding_material = 0x7f070002;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070011;
    public static final int abc_action_bar_navigation_padding_start_material = 0x7f07000d;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000e;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070012;
    public static final int abc_action_bar_progress_bar_size = 0x7f070003;
    public static final int abc_action_bar_stacked_max_height = 0x7f070013;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f070014;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070015;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070016;
    public static final int abc_action_button_min_height_material = 0x7f070017;
    public static final int abc_action_button_min_width_material = 0x7f070018;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070019;
    /**
     * Index 0x0000 lands on this name rather than on the first field in the list. The seventeen
     * indices 0x0000 to 0x0010 go to names scattered across the class, so no index can be read off
     * a field's position.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f070000;
    public static final int abc_button_inset_horizontal_material = 0x7f07001a;
    public static final int abc_button_inset_vertical_material = 0x7f07001b;
    public static final int abc_button_padding_horizontal_material = 0x7f07001c;
    public static final int abc_button_padding_vertical_material = 0x7f07001d;
    public static final int abc_config_prefDialogWidth = 0x7f070006;
    public static final int abc_control_corner_material = 0x7f07001e;
    public static final int abc_control_inset_material = 0x7f07001f;
    public static final int abc_control_padding_material = 0x7f070020;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f070021;
    public static final int abc_dialog_min_width_major = 0x7f070022;
    public static final int abc_dialog_min_width_minor = 0x7f070023;
    public static final int abc_dialog_padding_material = 0x7f070024;
    public static final int abc_dialog_padding_top_material = 0x7f070025;
    public static final int abc_disabled_alpha_material_dark = 0x7f070026;
    public static final int abc_disabled_alpha_material_light = 0x7f070027;
    public static final int abc_dropdownitem_icon_width = 0x7f070028;
    public static final int abc_dropdownitem_text_padding_left = 0x7f070029;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002a;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07002b;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07002c;
    public static final int abc_edit_text_inset_top_material = 0x7f07002d;
    public static final int abc_floating_window_z = 0x7f07002e;
    public static final int abc_list_item_padding_horizontal_material = 0x7f07002f;
    public static final int abc_panel_menu_list_width = 0x7f070030;
    public static final int abc_search_view_preferred_width = 0x7f070031;
    /**
     * abc_search_view_text_min_width holds 0x0007 and abc_switch_padding below holds 0x000f, both
     * from the low block, while the names around them carry 0x0031 and 0x0032, so an ID cannot be
     * guessed from neighbouring values.
     */
    public static final int abc_search_view_text_min_width = 0x7f070007;
    public static final int abc_switch_padding = 0x7f07000f;
    public static final int abc_text_size_body_1_material = 0x7f070032;
    public static final int abc_text_size_body_2_material = 0x7f070033;
    public static final int abc_text_size_button_material = 0x7f070034;
    public static final int abc_text_size_caption_material = 0x7f070035;
    public static final int abc_text_size_display_1_material = 0x7f070036;
    public static final int abc_text_size_display_2_material = 0x7f070037;
    public static final int abc_text_size_display_3_material = 0x7f070038;
    public static final int abc_text_size_display_4_material = 0x7f070039;
    public static final int abc_text_size_headline_material = 0x7f07003a;
    public static final int abc_text_size_large_material = 0x7f07003b;
    public static final int abc_text_size_medium_material = 0x7f07003c;
    public static final int abc_text_size_menu_material = 0x7f07003d;
    public static final int abc_text_size_small_material = 0x7f07003e;
    public static final int abc_text_size_subhead_material = 0x7f07003f;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070004;
    public static final int abc_text_size_title_material = 0x7f070040;
    public static final int abc_text_size_title_material_toolbar = 0x7f070005;
    /**
     * This margin takes 0x0010, the last of the scattered low block. From 0x0011 on
     * abc_action_bar_icon_vertical_padding_material, indices follow name order up to 0x007a,
     * passing over only the names that already hold a lower index.
     */
    public static final int activity_horizontal_margin = 0x7f070010;
    public static final int back_padding = 0x7f070041;
    public static final int back_padding_start = 0x7f070042;
    public static final int badge_corner_radius = 0x7f070043;
    public static final int button_corner_radius = 0x7f070044;
    public static final int button_height = 0x7f070045;
    public static final int button_start_height = 0x7f070046;
    public static final int button_stroke_width = 0x7f070047;
    public static final int cpb_stroke_width = 0x7f070048;
    public static final int dialog_button_padding = 0x7f070049;
    /**
     * The four dialog_fixed sizes share the low block at 0x0008 to 0x000b, in name order among
     * themselves, while dialog_button_padding just above holds 0x0049 and dialog_long_button_width
     * just below holds 0x004a.
     */
    public static final int dialog_fixed_height_major = 0x7f070008;
    public static final int dialog_fixed_height_minor = 0x7f070009;
    public static final int dialog_fixed_width_major = 0x7f07000a;
    public static final int dialog_fixed_width_minor = 0x7f07000b;
    public static final int dialog_long_button_width = 0x7f07004a;
    public static final int dialog_short_button_width = 0x7f07004b;
    public static final int disabled_alpha_material_dark = 0x7f07004c;
    public static final int disabled_alpha_material_light = 0x7f07004d;
    public static final int edittext_corner_radius = 0x7f07004e;
    public static final int edittext_height = 0x7f07004f;
    public static final int edittext_start_height = 0x7f070050;
    public static final int feedback_button_corner_radius = 0x7f070051;
    public static final int instruction_image_side_length = 0x7f070052;
    public static final int layout_height = 0x7f070053;
    public static final int layout_with_one_divider_height = 0x7f070054;
    public static final int layout_with_two_divider_height = 0x7f070055;
    public static final int mq_audio_edge = 0x7f070056;
    public static final int mq_audio_textSize = 0x7f070057;
    public static final int mq_chat_box_height = 0x7f070058;
    public static final int mq_edit_toolbar_height = 0x7f070059;
    public static final int mq_size_level1 = 0x7f07005a;
    /**
     * Name order is string order, so level10 sorts right after level1 and takes 0x005b, ahead of
     * level2 at 0x005c. The indices of these fields therefore do not follow their numeric
     * suffixes, and level10 ends up lower than level2 through level9.
     */
    public static final int mq_size_level10 = 0x7f07005b;
    public static final int mq_size_level2 = 0x7f07005c;
    public static final int mq_size_level3 = 0x7f07005d;
    public static final int mq_size_level4 = 0x7f07005e;
    public static final int mq_size_level5 = 0x7f07005f;
    public static final int mq_size_level6 = 0x7f070060;
    public static final int mq_size_level7 = 0x7f070061;
    public static final int mq_size_level8 = 0x7f070062;
    public static final int mq_size_level9 = 0x7f070063;
    public static final int mq_textSize_level1 = 0x7f070064;
    public static final int mq_textSize_level2 = 0x7f070065;
    public static final int mq_title_height = 0x7f070066;
    public static final int mq_titlebar_textSize = 0x7f070067;
    public static final int next_height = 0x7f070068;
    public static final int next_width = 0x7f070069;
    public static final int notification_large_icon_height = 0x7f07006a;
    public static final int notification_large_icon_width = 0x7f07006b;
    public static final int notification_subtext_size = 0x7f07006c;
    public static final int radio_button_corner_radius = 0x7f07006d;
    public static final int start_icon_side_length = 0x7f07006e;
    public static final int start_icon_top_margin = 0x7f07006f;
    public static final int start_instruction_text_size = 0x7f070070;
    public static final int start_instruction_top_margin = 0x7f070071;
    public static final int status_corner_radius = 0x7f070072;
    public static final int tab_bar_height = 0x7f070073;
    public static final int tag_corner_radius = 0x7f070074;
    public static final int title_bar_height = 0x7f070075;
    public static final int toast_corner_radius = 0x7f070076;
    public static final int toggle_height = 0x7f070077;
    public static final int toggle_width = 0x7f070078;
    public static final int window_button_height = 0x7f070079;
    /**
     * window_corner_radius holds 0x007a, decimal 122, the highest entry index among the
     * dimensions, so dimension indices here run from 0 to 122.
     */
    public static final int window_corner_radius = 0x7f07007a;
}
