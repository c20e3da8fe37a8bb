/*
 * Maps drawable names to the int resource IDs that Android's resource APIs expect, such as
 * Resources.getDrawable or ImageView.setImageResource, which look the number up in the compiled
 * resource table. Each value has the usual Android ID form 0xPPTTEEEE: the top byte 0x7f is the
 * app's own package, the next byte 0x02 is the type shared by every field here, and the low 16
 * bits are the entry index. There are no methods and no mutable state. Correctness rests on each
 * number matching the table built with it, so a mismatched value makes a lookup return another
 * drawable or throw Resources.NotFoundException.
 */
package com.pridevex.reim;

/**
 * Holds only static final int constants, which Java inlines at compile time into every class that
 * reads them. A class compiled against an older copy keeps the old numbers, so after these values
 * change every referencing class must be recompiled, or its lookups hit whatever entry now owns
 * the old index.
 */
public final class R$drawable {
	/**
	 * Worked example of the ID form: 0x7f02003b splits into package 0x7f, type 0x02 and entry
	 * 0x003b, which is 59 in decimal.
	 */
	public static final int about = 0x7f02003b;
	public static final int add_main_button = 0x7f02003d;
	public static final int arc_cover = 0x7f020047;
	public static final int background_start = 0x7f02004d;
	public static final int baidu_waimai = 0x7f020050;
	public static final int button_dark_drawable = 0x7f020055;
	public static final int button_light_border_drawable = 0x7f020056;
	public static final int button_light_solid_drawable = 0x7f020057;
	public static final int button_start_drawable = 0x7f02005b;
	public static final int camera = 0x7f02005c;
	/**
	 * cancel_drawable, cancel_pressed and cancel_unpressed take consecutive entries 0x5d, 0x5e and
	 * 0x5f, and comment_ and confirm_ just below show the same three-in-a-row layout; the
	 * adjacency is only a property of these values, so callers should name each field rather than
	 * add an offset.
	 */
	public static final int cancel_drawable = 0x7f02005d;
	public static final int cancel_pressed = 0x7f02005e;
	public static final int cancel_unpressed = 0x7f02005f;
	public static final int check = 0x7f020060;
	public static final int check_checked = 0x7f020061;
	public static final int check_unchecked = 0x7f020063;
	public static final int comment_drawable = 0x7f020064;
	public static final int comment_pressed = 0x7f020065;
	public static final int comment_unpressed = 0x7f020066;
	public static final int company = 0x7f020067;
	public static final int complete_start = 0x7f020069;
	public static final int confirm_drawable = 0x7f02006a;
	public static final int confirm_pressed = 0x7f02006b;
	public static final int confirm_unpressed = 0x7f02006c;
	public static final int contact = 0x7f02006d;
	/**
	 * default_avatar is entry 0x6f, while the entry just below it, 0x6e, belongs to cpb_background
	 * in the second block, one example of the two blocks interleaving by value.
	 */
	public static final int default_avatar = 0x7f02006f;
	public static final int default_company_icon = 0x7f020070;
	public static final int default_icon = 0x7f020071;
	public static final int default_image = 0x7f020072;
	public static final int default_invoice = 0x7f020073;
	public static final int delete_unpressed = 0x7f020077;
	public static final int didi = 0x7f020078;
	public static final int edittext_start = 0x7f02007a;
	public static final int eleme = 0x7f02007b;
	public static final int email_start = 0x7f02007d;
	public static final int error_rectangle = 0x7f02007e;
	public static final int error_triangle = 0x7f02007f;
	public static final int excel = 0x7f020080;
	/**
	 * eye_start_close (0x84) and eye_start_open (0x85) sit directly after eye_close (0x82) and
	 * eye_open (0x83), which are declared far below in reverse order, so the four entries run 0x82
	 * to 0x85 by value.
	 */
	public static final int eye_start_close = 0x7f020084;
	public static final int eye_start_open = 0x7f020085;
	public static final int feedback_unpressed = 0x7f020088;
	public static final int file = 0x7f020089;
	public static final int hot_city_drawable = 0x7f02008e;
	public static final int ic_launcher = 0x7f02008f;
	public static final int icon_parking = 0x7f02009f;
	public static final int index = 0x7f0200a7;
	public static final int info = 0x7f0200a9;
	public static final int info_avatar = 0x7f0200aa;
	/**
	 * Each instruction_X_checked value is its instruction_X value plus one: complete 0xab/0xac,
	 * email 0xad/0xae, info 0xaf/0xb0, lock 0xb1/0xb2, phone 0xb3/0xb4. instruction_wechat at 0xb5
	 * has no checked partner, so deriving a checked ID by adding one would land on joined (0xb6)
	 * for it.
	 */
	public static final int instruction_complete = 0x7f0200ab;
	public static final int instruction_complete_checked = 0x7f0200ac;
	public static final int instruction_email = 0x7f0200ad;
	public static final int instruction_email_checked = 0x7f0200ae;
	public static final int instruction_info = 0x7f0200af;
	public static final int instruction_info_checked = 0x7f0200b0;
	public static final int instruction_lock = 0x7f0200b1;
	public static final int instruction_lock_checked = 0x7f0200b2;
	public static final int instruction_phone = 0x7f0200b3;
	public static final int instruction_phone_checked = 0x7f0200b4;
	public static final int instruction_wechat = 0x7f0200b5;
	public static final int joined = 0x7f0200b6;
	public static final int left_arrow = 0x7f0200b7;
	public static final int list_item_drawable = 0x7f0200b8;
	/**
	 * Entry indices here match the sorted text order of the names rather than the numeric suffix:
	 * loading_1 is 0xb9, loading_10 to loading_13 take 0xba to 0xbd, and loading_2 only comes at
	 * 0xbe. So loading_1 + 1 yields loading_10, not loading_2, and a frame sequence must reference
	 * each field by name in the wanted order.
	 */
	public static final int loading_1 = 0x7f0200b9;
	public static final int loading_2 = 0x7f0200be;
	public static final int loading_3 = 0x7f0200bf;
	public static final int loading_4 = 0x7f0200c0;
	public static final int loading_5 = 0x7f0200c1;
	public static final int loading_6 = 0x7f0200c2;
	public static final int loading_7 = 0x7f0200c3;
	public static final int loading_8 = 0x7f0200c4;
	public static final int loading_9 = 0x7f0200c5;
	/**
	 * Declared after loading_9 (0xc5) although its value 0xba is lower, so declaration order is
	 * not value order; loading_13 at 0xbd is the last entry before loading_2.
	 */
	public static final int loading_10 = 0x7f0200ba;
	public static final int loading_11 = 0x7f0200bb;
	public static final int loading_12 = 0x7f0200bc;
	public static final int loading_13 = 0x7f0200bd;
	public static final int location = 0x7f0200c6;
	public static final int lock_start = 0x7f0200c7;
	public static final int logo_complete = 0x7f0200c8;
	public static final int logo_start = 0x7f0200c9;
	public static final int mark_new = 0x7f0200ca;
	public static final int mark_ongoing = 0x7f0200cb;
	public static final int meituan_waimai = 0x7f0200cd;
	public static final int mq_bg_edit_view = 0x7f0200ce;
	public static final int mq_bg_edit_view_pressed = 0x7f0200cf;
	public static final int mq_bg_input_box = 0x7f0200d0;
	public static final int mq_bg_msg_left = 0x7f0200d1;
	public static final int mq_bg_msg_right = 0x7f0200d2;
	public static final int mq_bg_title = 0x7f0200d3;
	public static final int mq_bg_transparent = 0x7f0200d4;
	public static final int mq_camera_btn_background = 0x7f0200d5;
	public static final int mq_conversation_edit_bg = 0x7f0200d6;
	/**
	 * mq_emoji_1 to mq_emoji_36 follow the same text ordering: mq_emoji_1 is 0xd7, mq_emoji_10 to
	 * mq_emoji_19 take 0xd8 to 0xe1, mq_emoji_2 is 0xe2, and mq_emoji_9 ends the run of 36 entries
	 * at 0xfa. An emoji number n cannot be turned into an ID by adding n - 1 to mq_emoji_1; for n
	 * = 2 that gives 0xd8, which is mq_emoji_10.
	 */
	public static final int mq_emoji_1 = 0x7f0200d7;
	public static final int mq_emoji_10 = 0x7f0200d8;
	public static final int mq_emoji_11 = 0x7f0200d9;
	public static final int mq_emoji_12 = 0x7f0200da;
	public static final int mq_emoji_13 = 0x7f0200db;
	public static final int mq_emoji_14 = 0x7f0200dc;
	public static final int mq_emoji_15 = 0x7f0200dd;
	public static final int mq_emoji_16 = 0x7f0200de;
	public static final int mq_emoji_17 = 0x7f0200df;
	public static final int mq_emoji_18 = 0x7f0200e0;
	public static final int mq_emoji_19 = 0x7f0200e1;
	/**
	 * mq_emoji_2 at 0xe2 directly follows mq_emoji_19 (0xe1) and precedes mq_emoji_20 (0xe3),
	 * which is why the declaration order here jumps between suffixes.
	 */
	public static final int mq_emoji_2 = 0x7f0200e2;
	public static final int mq_emoji_20 = 0x7f0200e3;
	public static final int mq_emoji_21 = 0x7f0200e4;
	public static final int mq_emoji_22 = 0x7f0200e5;
	public static final int mq_emoji_23 = 0x7f0200e6;
	public static final int mq_emoji_24 = 0x7f0200e7;
	public static final int mq_emoji_25 = 0x7f0200e8;
	public static final int mq_emoji_26 = 0x7f0200e9;
	public static final int mq_emoji_27 = 0x7f0200ea;
	public static final int mq_emoji_28 = 0x7f0200eb;
	public static final int mq_emoji_29 = 0x7f0200ec;
	public static final int mq_emoji_3 = 0x7f0200ed;
	public static final int mq_emoji_30 = 0x7f0200ee;
	public static final int mq_emoji_31 = 0x7f0200ef;
	public static final int mq_emoji_32 = 0x7f0200f0;
	public static final int mq_emoji_33 = 0x7f0200f1;
	public static final int mq_emoji_34 = 0x7f0200f2;
	public static final int mq_emoji_35 = 0x7f0200f3;
	public static final int mq_emoji_36 = 0x7f0200f4;
	public static final int mq_emoji_4 = 0x7f0200f5;
	public static final int mq_emoji_5 = 0x7f0200f6;
	public static final int mq_emoji_6 = 0x7f0200f7;
	public static final int mq_emoji_7 = 0x7f0200f8;
	public static final int mq_emoji_8 = 0x7f0200f9;
	public static final int mq_emoji_9 = 0x7f0200fa;
	public static final int mq_emoji_btn_background = 0x7f0200fb;
	public static final int mq_emoji_delete = 0x7f0200fc;
	public static final int mq_evaluate_bad = 0x7f0200fd;
	public static final int mq_evaluate_et = 0x7f0200fe;
	public static final int mq_evaluate_good = 0x7f0200ff;
	public static final int mq_evaluate_medium = 0x7f020100;
	public static final int mq_evaluate_rb = 0x7f020101;
	public static final int mq_ic_back = 0x7f020102;
	public static final int mq_ic_camera_active = 0x7f020103;
	public static final int mq_ic_camera_nor = 0x7f020104;
	public static final int mq_ic_camera_normal = 0x7f020105;
	public static final int mq_ic_camera_pressed = 0x7f020106;
	public static final int mq_ic_camera_selector = 0x7f020107;
	public static final int mq_ic_emoji_active = 0x7f020108;
	public static final int mq_ic_emoji_btn_nor = 0x7f020109;
	public static final int mq_ic_emoji_btn_pressed = 0x7f02010a;
	public static final int mq_ic_emoji_normal = 0x7f02010b;
	public static final int mq_ic_evaluate_active = 0x7f02010c;
	public static final int mq_ic_evaluate_normal = 0x7f02010d;
	public static final int mq_ic_evaluate_selector = 0x7f02010e;
	public static final int mq_ic_image_active = 0x7f02010f;
	public static final int mq_ic_image_normal = 0x7f020110;
	public static final int mq_ic_image_selector = 0x7f020111;
	public static final int mq_ic_keyboard_nor = 0x7f020112;
	public static final int mq_ic_keyboard_pressed = 0x7f020113;
	public static final int mq_ic_mic_active = 0x7f020114;
	public static final int mq_ic_mic_normal = 0x7f020115;
	public static final int mq_ic_mid_record_mic_nor = 0x7f020116;
	public static final int mq_ic_mid_record_pressed = 0x7f020117;
	public static final int mq_ic_msg_failed = 0x7f020118;
	public static final int mq_ic_send_icon_grey = 0x7f020119;
	public static final int mq_ic_send_icon_white = 0x7f02011a;
	public static final int mq_keyboard_btn_background = 0x7f02011b;
	public static final int mq_leave_tip_gradient_line = 0x7f02011c;
	/**
	 * mq_loading_1 to mq_loading_3, all with single-digit suffixes, are consecutive from 0x11d to
	 * 0x11f and are a separate run from loading_1 to loading_13 above.
	 */
	public static final int mq_loading_1 = 0x7f02011d;
	public static final int mq_loading_2 = 0x7f02011e;
	public static final int mq_loading_3 = 0x7f02011f;
	public static final int mq_red_circle = 0x7f020120;
	/**
	 * Entry 0x121 is missing from this run because mq_selector_emotion_indicator, declared in the
	 * second block, holds it; the item selectors continue at 0x122.
	 */
	public static final int mq_selector_item_bottom = 0x7f020122;
	public static final int mq_selector_item_bottom_left = 0x7f020123;
	public static final int mq_selector_item_bottom_right = 0x7f020124;
	public static final int mq_selector_item_center = 0x7f020125;
	public static final int mq_selector_item_top = 0x7f020126;
	public static final int mq_send_text_selector = 0x7f020127;
	public static final int mq_shape_dialog_bg = 0x7f020128;
	public static final int mq_shape_send_back_normal = 0x7f020129;
	public static final int mq_shape_send_back_pressed = 0x7f02012a;
	public static final int mq_voice_left_normal = 0x7f02012b;
	public static final int mq_voice_left_playing = 0x7f02012c;
	/**
	 * The left playing levels 1 to 3 are consecutive, 0x12d to 0x12f, right after
	 * mq_voice_left_playing at 0x12c, and the right side mirrors this at 0x13a to 0x13d. With
	 * these values, adding n to mq_voice_left_playing gives level n for n from 1 to 3.
	 */
	public static final int mq_voice_left_playing_level1 = 0x7f02012d;
	public static final int mq_voice_left_playing_level2 = 0x7f02012e;
	public static final int mq_voice_left_playing_level3 = 0x7f02012f;
	/**
	 * mq_voice_level1 to mq_voice_level9 run from 0x130 to 0x138, so with these values level n is
	 * mq_voice_level1 + n - 1; for n = 5 that is 0x134, mq_voice_level5. The shortcut holds only
	 * while no suffix has two digits, as the loading_ and mq_emoji_ runs show.
	 */
	public static final int mq_voice_level1 = 0x7f020130;
	public static final int mq_voice_level2 = 0x7f020131;
	public static final int mq_voice_level3 = 0x7f020132;
	public static final int mq_voice_level4 = 0x7f020133;
	public static final int mq_voice_level5 = 0x7f020134;
	public static final int mq_voice_level6 = 0x7f020135;
	public static final int mq_voice_level7 = 0x7f020136;
	public static final int mq_voice_level8 = 0x7f020137;
	public static final int mq_voice_level9 = 0x7f020138;
	public static final int mq_voice_right_normal = 0x7f020139;
	public static final int mq_voice_right_playing = 0x7f02013a;
	public static final int mq_voice_right_playing_level1 = 0x7f02013b;
	public static final int mq_voice_right_playing_level2 = 0x7f02013c;
	public static final int mq_voice_right_playing_level3 = 0x7f02013d;
	public static final int mq_voice_want_cancel = 0x7f02013e;
	public static final int new_version_cloud = 0x7f02013f;
	public static final int ppt = 0x7f020149;
	public static final int qunar = 0x7f02014a;
	/**
	 * The radio drawables form two runs of four: checked default, left, middle and right at 0x14b
	 * to 0x14e, and unchecked in the same order at 0x14f to 0x152. Each unchecked value is its
	 * checked partner plus 4, for example radio_checked_left 0x14c and radio_unchecked_left 0x150.
	 */
	public static final int radio_checked_default = 0x7f02014b;
	public static final int radio_checked_left = 0x7f02014c;
	public static final int radio_checked_middle = 0x7f02014d;
	public static final int radio_checked_right = 0x7f02014e;
	public static final int radio_unchecked_default = 0x7f02014f;
	public static final int radio_unchecked_left = 0x7f020150;
	public static final int radio_unchecked_middle = 0x7f020151;
	public static final int radio_unchecked_right = 0x7f020152;
	public static final int report_guide = 0x7f020155;
	public static final int right_arrow = 0x7f020156;
	public static final int sad = 0x7f020157;
	public static final int search = 0x7f020158;
	public static final int sent = 0x7f02015a;
	public static final int splash_drawable = 0x7f02015d;
	public static final int start_icon = 0x7f02015e;
	public static final int start_universal_background = 0x7f02015f;
	public static final int statistics_title = 0x7f020160;
	/**
	 * The status_ values are not contiguous within this block: status_finished is 0x165 and
	 * status_need_confirm is 0x168, with 0x166 and 0x167 held by status_item_borrowing and
	 * status_item_budget in the second block.
	 */
	public static final int status_approved = 0x7f020161;
	public static final int status_cc = 0x7f020162;
	public static final int status_confirmed = 0x7f020163;
	public static final int status_draft = 0x7f020164;
	public static final int status_finished = 0x7f020165;
	public static final int status_need_confirm = 0x7f020168;
	public static final int status_rejected = 0x7f020169;
	public static final int status_submitted = 0x7f02016a;
	public static final int tab_background = 0x7f02016b;
	/**
	 * Each tab icon has its selected entry one below its unselected entry: me 0x16c/0x16d, reim
	 * 0x16e/0x16f, report 0x170/0x171, stat 0x172/0x173.
	 */
	public static final int tab_icon_me_selected = 0x7f02016c;
	public static final int tab_icon_me_unselected = 0x7f02016d;
	public static final int tab_icon_reim_selected = 0x7f02016e;
	public static final int tab_icon_reim_unselected = 0x7f02016f;
	public static final int tab_icon_report_selected = 0x7f020170;
	public static final int tab_icon_report_unselected = 0x7f020171;
	public static final int tab_icon_stat_selected = 0x7f020172;
	public static final int tab_icon_stat_unselected = 0x7f020173;
	public static final int tag_approved = 0x7f020174;
	public static final int tag_cover = 0x7f020175;
	public static final int tag_draft = 0x7f020176;
	public static final int tag_finished = 0x7f020177;
	public static final int tag_rejected = 0x7f020178;
	public static final int tag_shape = 0x7f020179;
	public static final int tag_shape_unselected = 0x7f02017a;
	public static final int tag_submitted = 0x7f02017b;
	public static final int tip_dark = 0x7f02017c;
	public static final int tip_light = 0x7f02017d;
	public static final int tip_report = 0x7f02017e;
	public static final int type_borrowing = 0x7f020181;
	public static final int type_budget = 0x7f020182;
	public static final int uber = 0x7f020183;
	/**
	 * The four umeng_ fields occupy consecutive entries 0x184 to 0x187, between uber (0x183) and
	 * update_cloud_1 (0x188).
	 */
	public static final int umeng_common_gradient_green = 0x7f020184;
	public static final int umeng_common_gradient_orange = 0x7f020185;
	public static final int umeng_common_gradient_red = 0x7f020186;
	public static final int umeng_update_wifi_disable = 0x7f020187;
	public static final int update_cloud_1 = 0x7f020188;
	public static final int update_cloud_2 = 0x7f020189;
	public static final int warning = 0x7f02018a;
	public static final int wechat = 0x7f02018b;
	public static final int wechat_guide = 0x7f02018c;
	public static final int wechat_share_thumb = 0x7f02018f;
	public static final int word = 0x7f02019a;
	public static final int xlistview_arrow = 0x7f02019b;
	/**
	 * The highest entry in the class, 0x19c, declared last in the first block and right after
	 * xlistview_arrow (0x19b); the values shown span 0x7f020000 to 0x7f02019c.
	 */
	public static final int notification_template_icon_bg = 0x7f02019c;
	/**
	 * The second block starts here and restarts at entry 0x0000, the lowest value in the class,
	 * and from here to the end its fields fill many of the indices the first block skipped.
	 * Because the class is not sorted by value, a reverse lookup from an ID to a field must scan
	 * every field or use a map, not a binary search over declaration order.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
	/**
	 * The abc_ run fills entries 0x00 to 0x3a with 59 fields, one per index, so the first entry
	 * outside it is about at 0x3b.
	 */
	public static final int abc_btn_borderless_material = 0x7f020001;
	public static final int abc_btn_check_material = 0x7f020002;
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
	public static final int abc_btn_default_mtrl_shape = 0x7f020005;
	public static final int abc_btn_radio_material = 0x7f020006;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
	public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
	public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
	public static final int abc_cab_background_internal_bg = 0x7f02000d;
	public static final int abc_cab_background_top_material = 0x7f02000e;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
	public static final int abc_dialog_material_background_dark = 0x7f020010;
	public static final int abc_dialog_material_background_light = 0x7f020011;
	public static final int abc_edit_text_material = 0x7f020012;
	public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
	public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
	public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
	public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
	public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
	public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
	public static final int abc_item_background_holo_dark = 0x7f02001f;
	public static final int abc_item_background_holo_light = 0x7f020020;
	public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
	public static final int abc_list_focused_holo = 0x7f020022;
	public static final int abc_list_longpressed_holo = 0x7f020023;
	public static final int abc_list_pressed_holo_dark = 0x7f020024;
	public static final int abc_list_pressed_holo_light = 0x7f020025;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
	public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
	public static final int abc_list_selector_holo_dark = 0x7f02002a;
	public static final int abc_list_selector_holo_light = 0x7f02002b;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
	public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
	public static final int abc_ratingbar_full_material = 0x7f02002e;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
	public static final int abc_spinner_textfield_background_material = 0x7f020030;
	public static final int abc_switch_thumb_material = 0x7f020031;
	public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
	public static final int abc_tab_indicator_material = 0x7f020033;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
	public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
	public static final int abc_textfield_search_material = 0x7f02003a;
	/**
	 * add_button at 0x3c lands between about (0x3b) and add_main_button (0x3d) from the first
	 * block, showing how the two blocks interleave by value.
	 */
	public static final int add_button = 0x7f02003c;
	public static final int add_report_drawable = 0x7f02003e;
	public static final int add_report_pressed = 0x7f02003f;
	public static final int add_report_unpressed = 0x7f020040;
	public static final int alarm_dark = 0x7f020041;
	public static final int alarm_disabled_drawable = 0x7f020042;
	public static final int alarm_enabled_drawable = 0x7f020043;
	public static final int alarm_light = 0x7f020044;
	public static final int alarm_medium = 0x7f020045;
	public static final int arc = 0x7f020046;
	public static final int arrow = 0x7f020048;
	public static final int back = 0x7f020049;
	public static final int back_drawable = 0x7f02004a;
	public static final int back_pressed = 0x7f02004b;
	public static final int back_unpressed = 0x7f02004c;
	public static final int background_start_blur = 0x7f02004e;
	public static final int badge_drawable = 0x7f02004f;
	public static final int bar_button_drawable = 0x7f020051;
	public static final int button_border_dark = 0x7f020052;
	public static final int button_border_light = 0x7f020053;
	public static final int button_border_start_disable = 0x7f020054;
	public static final int button_solid_dark = 0x7f020058;
	public static final int button_solid_light = 0x7f020059;
	public static final int button_solid_start = 0x7f02005a;
	public static final int check_drawable = 0x7f020062;
	public static final int complete = 0x7f020068;
	public static final int cpb_background = 0x7f02006e;
	public static final int delete_drawable = 0x7f020074;
	public static final int delete_pressed = 0x7f020075;
	public static final int delete_start = 0x7f020076;
	public static final int disclosure = 0x7f020079;
	public static final int elong = 0x7f02007c;
	public static final int experience = 0x7f020081;
	public static final int eye_open = 0x7f020083;
	public static final int eye_close = 0x7f020082;
	public static final int feedback_drawable = 0x7f020086;
	public static final int feedback_pressed = 0x7f020087;
	public static final int filter_background = 0x7f02008a;
	public static final int filter_drawable = 0x7f02008b;
	public static final int filter_empty = 0x7f02008c;
	public static final int filter_full = 0x7f02008d;
	public static final int icon_business_development = 0x7f020090;
	public static final int icon_cash = 0x7f020091;
	public static final int icon_chosen = 0x7f020092;
	public static final int icon_clock = 0x7f020093;
	public static final int icon_drink = 0x7f020094;
	public static final int icon_education = 0x7f020095;
	public static final int icon_entertainment = 0x7f020096;
	/**
	 * icon_food (0x99) is declared before icon_flight_2 (0x98) and icon_flight (0x97), the reverse
	 * of their value order; with these values icon_flight_2 is icon_flight + 1, because
	 * icon_flight sorts first as text.
	 */
	public static final int icon_food = 0x7f020099;
	public static final int icon_flight_2 = 0x7f020098;
	public static final int icon_flight = 0x7f020097;
	public static final int icon_house = 0x7f02009a;
	public static final int icon_marketing = 0x7f02009b;
	public static final int icon_office_supplies = 0x7f02009c;
	public static final int icon_operating = 0x7f02009d;
	public static final int icon_others = 0x7f02009e;
	public static final int icon_phone = 0x7f0200a0;
	public static final int icon_recruiting = 0x7f0200a1;
	public static final int icon_shopcar = 0x7f0200a2;
	public static final int icon_team = 0x7f0200a3;
	public static final int icon_train = 0x7f0200a4;
	public static final int icon_transport = 0x7f0200a5;
	public static final int icon_travel = 0x7f0200a6;
	public static final int indicator = 0x7f0200a8;
	public static final int me_item_drawable = 0x7f0200cc;
	public static final int mq_selector_emotion_indicator = 0x7f020121;
	public static final int next = 0x7f020140;
	public static final int no_photo = 0x7f020141;
	public static final int no_result = 0x7f020142;
	public static final int not_supported_version_cloud = 0x7f020143;
	public static final int phone_start = 0x7f020145;
	public static final int point_approved = 0x7f020146;
	public static final int point_not_approved = 0x7f020147;
	public static final int powered_by_icon = 0x7f020148;
	/**
	 * pdf at 0x144 sits by value between not_supported_version_cloud (0x143) and phone_start
	 * (0x145), although it is declared after powered_by_icon (0x148).
	 */
	public static final int pdf = 0x7f020144;
	public static final int reim_guide = 0x7f020153;
	public static final int remove = 0x7f020154;
	public static final int spinner = 0x7f02015b;
	public static final int splash = 0x7f02015c;
	/**
	 * selected (0x159) is declared after splash (0x15c) but has a lower value; 0x15a is sent in
	 * the first block, leaving spinner at 0x15b.
	 */
	public static final int selected = 0x7f020159;
	/**
	 * These two fill the 0x166 and 0x167 gap inside the status_ run of the first block.
	 */
	public static final int status_item_borrowing = 0x7f020166;
	public static final int status_item_budget = 0x7f020167;
	public static final int toast_drawable = 0x7f02017f;
	public static final int toast_icon = 0x7f020180;
	public static final int wechat_moments = 0x7f02018d;
	public static final int wechat_session = 0x7f02018e;
	public static final int wechat_start = 0x7f020190;
	public static final int wheel_background = 0x7f020191;
	public static final int wheel_value = 0x7f020192;
	public static final int window_background = 0x7f020193;
	public static final int window_button_cancel_drawable = 0x7f020194;
	public static final int window_button_confirm_drawable = 0x7f020195;
	public static final int window_button_drawable = 0x7f020196;
	public static final int window_button_pressed = 0x7f020197;
	public static final int window_dismiss_drawable = 0x7f020198;
	/**
	 * Declared last, yet at 0x199 this value is below word, xlistview_arrow and
	 * notification_template_icon_bg (0x19a to 0x19c) from the first block.
	 */
	public static final int window_item_drawable = 0x7f020199;
}
