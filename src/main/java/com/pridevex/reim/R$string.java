/*
 * Maps each string resource name to a fixed int identifier, so other code can write a name such as
 * R$string.ok instead of a bare number when calling Android methods like Context.getString(int) or
 * TextView.setText(int). The class holds only public static final int fields set from integer
 * literals; it has no methods, no instance state and no order of calls to respect. Each field is a
 * compile-time constant, so the compiler copies its number into every class that reads it. A
 * lookup succeeds only when the app's packaged resource table holds an entry under that same
 * number.
 */
package com.pridevex.reim;

/**
 * Declared final, so no subclass can add or shadow entries. The implicit public constructor still
 * exists, but an instance would carry nothing, since every field is static. Because each field is
 * a constant variable, reading one does not trigger initialization of this class. Each value
 * starts with the digits 2131 and stays below Integer.MAX_VALUE, so all of them are positive ints.
 * For example, the last field's 2131100535 leaves 16,383,112 of headroom below 2147483647.
 */
public final class R$string {
    /**
     * The fourteen UM fields rise by one per line, from 2131099661 here to 2131099674 at
     * UMUpdateTitle. In number, though, they come after the abc_ entries below, which start at
     * 2131099648. Line order and numeric order differ, so never work out a field's value from its
     * neighbour's; read each literal as written.
     */
    public static final int UMAppUpdate = 2131099661;
    public static final int UMBreak_Network = 2131099662;
    public static final int UMDialog_InstallAPK = 2131099663;
    public static final int UMGprsCondition = 2131099664;
    public static final int UMIgnore = 2131099665;
    public static final int UMNewVersion = 2131099666;
    public static final int UMNotNow = 2131099667;
    public static final int UMTargetSize = 2131099668;
    public static final int UMToast_IsUpdating = 2131099669;
    public static final int UMUpdateCheck = 2131099670;
    public static final int UMUpdateContent = 2131099671;
    public static final int UMUpdateNow = 2131099672;
    public static final int UMUpdateSize = 2131099673;
    public static final int UMUpdateTitle = 2131099674;
    /**
     * This field holds 2131099648, yet the very next field holds 2131100479, a gap of 831. The
     * abc_ names fall into two numeric runs: 2131099648 through 2131099660 for thirteen of them,
     * and 2131100479 through 2131100482 for the four others. Names that sit side by side in
     * alphabetical order can therefore lie far apart in value.
     */
    public static final int abc_action_bar_home_description = 2131099648;
    /**
     * As a compile-time constant, this number can appear directly as a case label in a switch
     * elsewhere. If two such labels in one switch resolve to the same int, compilation fails with
     * a duplicate case label. Keep the values distinct wherever they are switched on together.
     */
    public static final int abc_action_bar_home_description_format = 2131100479;
    public static final int abc_action_bar_home_subtitle_description_format = 2131100480;
    public static final int abc_action_bar_up_description = 2131099649;
    public static final int abc_action_menu_overflow_description = 2131099650;
    public static final int abc_action_mode_done = 2131099651;
    public static final int abc_activity_chooser_view_see_all = 2131099652;
    public static final int abc_activitychooserview_choose_application = 2131099653;
    /**
     * One of the four abc_ fields taken from the later run, 2131100479 to 2131100482. It differs
     * from its neighbour above, abc_activitychooserview_choose_application at 2131099653, by 828.
     * Callers compiled against this number keep using it even if this line later changes, until
     * they are recompiled.
     */
    public static final int abc_search_hint = 2131100481;
    public static final int abc_searchview_description_clear = 2131099654;
    public static final int abc_searchview_description_query = 2131099655;
    public static final int abc_searchview_description_search = 2131099656;
    public static final int abc_searchview_description_submit = 2131099657;
    public static final int abc_searchview_description_voice = 2131099658;
    public static final int abc_shareactionprovider_share_with = 2131099659;
    public static final int abc_shareactionprovider_share_with_application = 2131099660;
    public static final int abc_toolbar_collapse_description = 2131100482;
    /**
     * From here the main run resumes at 2131099675, one past UMUpdateTitle's 2131099674. It then
     * rises by one per line through company at 2131099734, sixty fields and sixty consecutive
     * values. Adding or removing a field inside a run like this shifts nothing here by itself,
     * because every value is a literal rather than something computed from its position.
     */
    public static final int about_footer = 2131099675;
    public static final int about_us = 2131099676;
    public static final int accommodation = 2131099677;
    public static final int accommodation_en = 2131099678;
    public static final int acquire_code = 2131099679;
    public static final int actual_cost = 2131099680;
    public static final int add = 2131099681;
    public static final int add_comment = 2131099682;
    public static final int alarm = 2131099683;
    public static final int all = 2131099684;
    public static final int all_cities = 2131099685;
    public static final int all_reject = 2131099686;
    /**
     * Like every entry, this number means something only against the resource table built with it.
     * Passing it to Resources.getString(int) when that table has no entry with this id throws
     * Resources.NotFoundException rather than returning null or an empty string.
     */
    public static final int app_name = 2131099687;
    public static final int applied_to_join = 2131099688;
    public static final int apply_accepted = 2131099689;
    public static final int apply_new = 2131099690;
    public static final int apply_others_accepted = 2131099691;
    public static final int apply_others_new = 2131099692;
    public static final int apply_others_rejected = 2131099693;
    public static final int apply_rejected = 2131099694;
    public static final int approve = 2131099695;
    public static final int approve_apply = 2131099696;
    public static final int approve_info = 2131099697;
    public static final int approve_info_hint = 2131099698;
    public static final int approver = 2131099699;
    public static final int are_you_admin = 2131099700;
    public static final int attachment = 2131099701;
    public static final int avatar = 2131099702;
    public static final int back = 2131099703;
    public static final int background = 2131099704;
    public static final int bank_account = 2131099705;
    public static final int bank_account_name = 2131099706;
    public static final int bank_default = 2131099707;
    public static final int bank_info = 2131099708;
    public static final int bank_location = 2131099709;
    public static final int bank_name = 2131099710;
    public static final int bank_subbranch = 2131099711;
    public static final int bind_didi = 2131099712;
    public static final int bind_elong = 2131099713;
    public static final int bind_email = 2131099714;
    public static final int bind_phone = 2131099715;
    public static final int bind_uber = 2131099716;
    public static final int bind_wechat = 2131099717;
    public static final int borrowing = 2131099718;
    public static final int budget = 2131099719;
    public static final int cancel = 2131099720;
    public static final int cc = 2131099721;
    public static final int change_company = 2131099722;
    public static final int change_email = 2131099723;
    public static final int change_password = 2131099724;
    public static final int change_phone = 2131099725;
    public static final int change_wechat = 2131099726;
    public static final int check = 2131099727;
    public static final int check_comment = 2131099728;
    public static final int check_update = 2131099729;
    public static final int chinese = 2131099730;
    public static final int choose_month = 2131099731;
    public static final int city = 2131099732;
    public static final int comment = 2131099733;
    public static final int company = 2131099734;
    /**
     * Jumps to a second numbering run that starts at 2131100401. company_name, company_prompt and
     * company_sign_up take 2131100401 to 2131100403. Later names in the same run keep counting
     * upward in alphabetical order: days is 2131100404 and email_vcode is 2131100405.
     */
    public static final int company_name = 2131100401;
    public static final int company_prompt = 2131100402;
    public static final int company_sign_up = 2131100403;
    /**
     * Back in the main run at 2131099735, one past company at 2131099734. The three second-run
     * entries above sit between them in the source without opening any gap in either run's
     * numbering.
     */
    public static final int complete = 2131099735;
    public static final int complete_info = 2131099736;
    public static final int confirm = 2131099737;
    public static final int confirm_paid = 2131099738;
    public static final int consumed = 2131099739;
    public static final int contact = 2131099740;
    public static final int contact_invite = 2131099741;
    public static final int continue_to_choose = 2131099742;
    public static final int copy_link = 2131099743;
    public static final int count = 2131099744;
    public static final int create = 2131099745;
    public static final int create_new_company = 2131099746;
    public static final int create_prompt = 2131099747;
    /**
     * The currency_ fields run from 2131099748 here to 2131099770 at currency_usd, twenty-three
     * lines at one step per line, with no entry from another run in between. Code that turns one
     * of these into an index by subtracting currency_aud would rely on that spacing. No such
     * arithmetic appears here, and the spacing holds only while these literals stay as written.
     */
    public static final int currency_aud = 2131099748;
    public static final int currency_brl = 2131099749;
    public static final int currency_cad = 2131099750;
    public static final int currency_chf = 2131099751;
    public static final int currency_cny = 2131099752;
    public static final int currency_dkk = 2131099753;
    public static final int currency_eur = 2131099754;
    public static final int currency_gbp = 2131099755;
    public static final int currency_hkd = 2131099756;
    public static final int currency_idr = 2131099757;
    public static final int currency_jpy = 2131099758;
    public static final int currency_ker = 2131099759;
    public static final int currency_mop = 2131099760;
    public static final int currency_myr = 2131099761;
    public static final int currency_nok = 2131099762;
    public static final int currency_nzd = 2131099763;
    public static final int currency_php = 2131099764;
    public static final int currency_rub = 2131099765;
    public static final int currency_sek = 2131099766;
    public static final int currency_sgd = 2131099767;
    public static final int currency_thb = 2131099768;
    public static final int currency_twd = 2131099769;
    public static final int currency_usd = 2131099770;
    public static final int current_location = 2131099771;
    public static final int day = 2131099772;
    /**
     * days is 2131100404 while day, two lines up, is 2131099772, a difference of 632. Similar
     * names give no hint of how close their values are. Meanwhile default_manager on the next line
     * returns to the main run at 2131099773, one past day.
     */
    public static final int days = 2131100404;
    public static final int default_manager = 2131099773;
    public static final int default_template = 2131099774;
    /**
     * This field belongs to the last run. It follows the abc_ block ending at 2131100482 and comes
     * just before the library_circularprogressbutton_ fields near the end of the class, which
     * start at 2131100484. Its position here is alphabetical, not numeric.
     */
    public static final int define_circularprogressbutton = 2131100483;
    public static final int delete = 2131099775;
    public static final int detail = 2131099776;
    public static final int didi = 2131099777;
    public static final int didi_balance = 2131099778;
    public static final int didi_not_taxi = 2131099779;
    public static final int didi_rmb = 2131099780;
    public static final int didi_taxi = 2131099781;
    public static final int elong = 2131099782;
    public static final int email = 2131099783;
    /**
     * email_vcode and email_vcode_sent_to take 2131100405 and 2131100406 from the second run. The
     * email field just above, at 2131099783, and empty just below, at 2131099784, stay consecutive
     * in the main run.
     */
    public static final int email_vcode = 2131100405;
    public static final int email_vcode_sent_to = 2131100406;
    public static final int empty = 2131099784;
    public static final int english = 2131099785;
    public static final int equivalent_amount = 2131099786;
    public static final int error = 2131099787;
    /**
     * The error_ fields reach from here, at 2131099788, to error_wrong_set_password_confirm at
     * 2131099920. Of those 156 lines, 133 take the consecutive main-run values 2131099788 to
     * 2131099920. The other 23 draw from the second run, taking 2131100407 through 2131100429 in
     * line order, starting with error_company_exists and ending with error_wechat_used.
     */
    public static final int error_account_name_empty = 2131099788;
    public static final int error_account_number_empty = 2131099789;
    public static final int error_account_number_wrong_format = 2131099790;
    public static final int error_add_network_unavailable = 2131099791;
    public static final int error_approve_network_unavailable = 2131099792;
    public static final int error_bank_subbranch_empty = 2131099793;
    public static final int error_change_avatar_no_permission = 2131099794;
    public static final int error_change_password_network_unavailable = 2131099795;
    public static final int error_change_password_no_permission = 2131099796;
    public static final int error_code_empty = 2131099797;
    public static final int error_comment_empty = 2131099798;
    public static final int error_comment_network_unavailable = 2131099799;
    /**
     * The first error_ field from the second run, 2131100407. Its neighbours
     * error_comment_network_unavailable and error_company_name_empty are 2131099799 and
     * 2131099800. Any comparison or range check over ids must therefore allow for values far
     * outside the surrounding stretch.
     */
    public static final int error_company_exists = 2131100407;
    public static final int error_company_name_empty = 2131099800;
    public static final int error_compulsory_content_empty = 2131099801;
    public static final int error_confirm_password_empty = 2131099802;
    public static final int error_contact_no_permission = 2131099803;
    public static final int error_create_item_no_permission = 2131099804;
    public static final int error_create_network_unavailable = 2131099805;
    public static final int error_create_report_no_permission = 2131099806;
    public static final int error_delete_item_submitted = 2131099807;
    public static final int error_delete_network_unavailable = 2131099808;
    public static final int error_download_attachment_network_unavailable = 2131099809;
    public static final int error_download_invoice_network_unavailable = 2131099810;
    public static final int error_earlier_end_time = 2131099811;
    public static final int error_email_empty = 2131099812;
    public static final int error_email_or_phone_wrong_format = 2131099813;
    public static final int error_email_wrong_format = 2131099814;
    public static final int error_export_network_unavailable = 2131099815;
    public static final int error_feedback_network_unavailable = 2131099816;
    /**
     * error_get_code_network_unavailable takes 2131100408, the next second-run value after
     * error_company_exists. error_get_data_network_unavailable on the following line is 2131099817
     * in the main run. The two error_get_ names are 591 apart.
     */
    public static final int error_get_code_network_unavailable = 2131100408;
    public static final int error_get_data_network_unavailable = 2131099817;
    public static final int error_get_vendor_network_unavailable = 2131099818;
    public static final int error_images_maximum = 2131099819;
    public static final int error_input_username_wrong_format = 2131099820;
    public static final int error_invalid_code = 2131100409;
    public static final int error_invalid_password = 2131099821;
    public static final int error_item_not_found = 2131099822;
    public static final int error_message_no_permission = 2131099823;
    public static final int error_modify_item_no_permission = 2131099824;
    public static final int error_modify_network_unavailable = 2131099825;
    public static final int error_modify_report_no_permission = 2131099826;
    /**
     * The error_network_ fields form one unbroken stretch of the main run: thirty-five lines,
     * 2131099827 here through 2131099861 at error_network_zero_amount. No second-run entry falls
     * inside this block.
     */
    public static final int error_network_already_bound = 2131099827;
    public static final int error_network_auth_fail = 2131099828;
    public static final int error_network_auth_timeout = 2131099829;
    public static final int error_network_bad_items = 2131099830;
    public static final int error_network_bad_permission = 2131099831;
    public static final int error_network_category_amount_exceed_limit = 2131099832;
    public static final int error_network_category_count_exceed_limit = 2131099833;
    public static final int error_network_close_report = 2131099834;
    public static final int error_network_company_exists = 2131099835;
    public static final int error_network_empty_bind = 2131099836;
    public static final int error_network_empty_category = 2131099837;
    public static final int error_network_empty_header = 2131099838;
    public static final int error_network_empty_items = 2131099839;
    public static final int error_network_empty_report = 2131099840;
    public static final int error_network_internet_unavailable = 2131099841;
    public static final int error_network_item_added = 2131099842;
    public static final int error_network_last_admin = 2131099843;
    public static final int error_network_mail_send_error = 2131099844;
    public static final int error_network_message_done = 2131099845;
    public static final int error_network_name_exceed_limit = 2131099846;
    public static final int error_network_not_unique = 2131099847;
    public static final int error_network_older_company = 2131099848;
    public static final int error_network_parameter_error = 2131099849;
    public static final int error_network_proxy_error = 2131099850;
    public static final int error_network_proxy_exists = 2131099851;
    public static final int error_network_report_deleted = 2131099852;
    public static final int error_network_report_exceed_limit = 2131099853;
    public static final int error_network_report_not_exists = 2131099854;
    public static final int error_network_same_company = 2131099855;
    public static final int error_network_sign_in = 2131099856;
    public static final int error_network_system_error = 2131099857;
    public static final int error_network_timeout = 2131099858;
    public static final int error_network_user_exists = 2131099859;
    public static final int error_network_user_not_exists = 2131099860;
    public static final int error_network_zero_amount = 2131099861;
    public static final int error_new_email_empty = 2131099862;
    public static final int error_new_nickname_empty = 2131099863;
    public static final int error_new_password_empty = 2131099864;
    public static final int error_new_phone_empty = 2131099865;
    /**
     * From error_nickname_empty down to error_position_empty, eleven fields take the second-run
     * values 2131100410 through 2131100420. The main-run fields around them continue from
     * error_new_phone_empty at 2131099865 to error_no_application_pick_file at 2131099866 without
     * a gap.
     */
    public static final int error_nickname_empty = 2131100410;
    public static final int error_no_afford_details = 2131100411;
    public static final int error_no_application_pick_file = 2131099866;
    public static final int error_no_application_view_excel = 2131099867;
    public static final int error_no_application_view_pdf = 2131099868;
    public static final int error_no_application_view_ppt = 2131099869;
    public static final int error_no_application_view_word = 2131099870;
    public static final int error_no_attachments = 2131100412;
    public static final int error_no_category = 2131100413;
    public static final int error_no_company_invite = 2131099871;
    public static final int error_no_consumed_date = 2131099872;
    public static final int error_no_end_time = 2131099873;
    public static final int error_no_group = 2131099874;
    public static final int error_no_invoices = 2131100414;
    public static final int error_no_items = 2131099875;
    public static final int error_no_manager = 2131099876;
    public static final int error_no_members = 2131100415;
    public static final int error_no_tags = 2131100416;
    public static final int error_no_wifi = 2131099877;
    public static final int error_not_allowed_file_type = 2131099878;
    public static final int error_not_same_round = 2131099879;
    public static final int error_number_wrong_format = 2131099880;
    public static final int error_old_password_empty = 2131099881;
    public static final int error_operation_failed = 2131099882;
    public static final int error_option_empty = 2131100417;
    public static final int error_password_empty = 2131099883;
    /**
     * error_password_low_strength and error_password_short take 2131100418 and 2131100419.
     * error_password_empty, just above, is 2131099883. Sorting these three by value would not keep
     * them together.
     */
    public static final int error_password_low_strength = 2131100418;
    public static final int error_password_short = 2131100419;
    public static final int error_phone_empty = 2131099884;
    public static final int error_phone_wrong_format = 2131099885;
    public static final int error_position_empty = 2131100420;
    public static final int error_proxy_no_permission = 2131099886;
    public static final int error_refresh_network_unavailable = 2131099887;
    public static final int error_report_approved = 2131099888;
    public static final int error_report_deleted = 2131099889;
    public static final int error_report_title_empty = 2131099890;
    public static final int error_request_network_unavailable = 2131099891;
    public static final int error_save_network_unavailable = 2131099892;
    public static final int error_search_company_name_empty = 2131099893;
    public static final int error_search_network_unavailable = 2131099894;
    public static final int error_self_as_manager = 2131099895;
    public static final int error_send_invite_network_unavailable = 2131099896;
    public static final int error_send_reply_network_unavailable = 2131099897;
    /**
     * error_sign_in_network_unavailable is 2131100421 and error_sign_up_network_unavailable, two
     * lines down, is 2131100422. error_sign_out_network_unavailable between them is 2131099898 in
     * the main run, so the sign_in, sign_out, sign_up trio is split across two runs.
     */
    public static final int error_sign_in_network_unavailable = 2131100421;
    public static final int error_sign_out_network_unavailable = 2131099898;
    public static final int error_sign_up_network_unavailable = 2131100422;
    public static final int error_submit_network_unavailable = 2131099899;
    public static final int error_submit_report_attachment_unsynced = 2131099900;
    public static final int error_submit_report_empty = 2131099901;
    public static final int error_submit_report_image_unsynced = 2131099902;
    public static final int error_submit_report_item_miss_info = 2131099903;
    public static final int error_submit_report_item_unsynced = 2131099904;
    public static final int error_submit_report_no_permission = 2131099905;
    public static final int error_tag_name_empty = 2131099906;
    public static final int error_trial_invite = 2131099907;
    public static final int error_unbind_network_unavailable = 2131099908;
    public static final int error_update_network_unavailable = 2131099909;
    public static final int error_upload_avatar_network_unavailable = 2131099910;
    public static final int error_user_not_exists = 2131100423;
    public static final int error_username_empty = 2131099911;
    /**
     * Four consecutive lines here take 2131100424 through 2131100427, the longest stretch of
     * second-run values inside the error_ block. The main run around them goes straight from
     * error_username_empty at 2131099911 to error_wechat_auth at 2131099912.
     */
    public static final int error_username_wrong_format = 2131100424;
    public static final int error_vendor_empty = 2131100425;
    public static final int error_verify_network_unavailable = 2131100426;
    public static final int error_verify_wechat_network_unavailable = 2131100427;
    public static final int error_wechat_auth = 2131099912;
    public static final int error_wechat_auth_denied = 2131099913;
    public static final int error_wechat_auth_user_cancel = 2131099914;
    public static final int error_wechat_common = 2131099915;
    public static final int error_wechat_not_supported = 2131099916;
    public static final int error_wechat_sent_failed = 2131099917;
    public static final int error_wechat_sent_user_cancel = 2131099918;
    public static final int error_wechat_unused = 2131100428;
    public static final int error_wechat_used = 2131100429;
    public static final int error_wrong_confirm_password = 2131099919;
    public static final int error_wrong_set_password_confirm = 2131099920;
    /**
     * The main run continues at 2131099921, one past error_wrong_set_password_confirm's
     * 2131099920.
     */
    public static final int establish = 2131099921;
    public static final int exit = 2131099922;
    public static final int experience = 2131099923;
    public static final int export = 2131099924;
    /**
     * The failed_to_ fields cover 76 lines and 76 consecutive values, from 2131099925 here to
     * 2131100000 at failed_to_verify_code. The count passes 2131099999 at failed_to_upload_invoice
     * and goes on to 2131100000 on the next line; that is ordinary counting, not a boundary the
     * code checks.
     */
    public static final int failed_to_alert = 2131099925;
    public static final int failed_to_apply = 2131099926;
    public static final int failed_to_bind_didi = 2131099927;
    public static final int failed_to_bind_elong = 2131099928;
    public static final int failed_to_bind_uber = 2131099929;
    public static final int failed_to_change_manager = 2131099930;
    public static final int failed_to_change_password = 2131099931;
    public static final int failed_to_confirm_report = 2131099932;
    public static final int failed_to_create_category = 2131099933;
    public static final int failed_to_create_company = 2131099934;
    public static final int failed_to_create_item = 2131099935;
    public static final int failed_to_create_proxy = 2131099936;
    public static final int failed_to_create_report = 2131099937;
    public static final int failed_to_create_tag = 2131099938;
    public static final int failed_to_delete = 2131099939;
    public static final int failed_to_delete_bank_account = 2131099940;
    public static final int failed_to_delete_category = 2131099941;
    public static final int failed_to_delete_proxy = 2131099942;
    public static final int failed_to_delete_tag = 2131099943;
    public static final int failed_to_download_attachment = 2131099944;
    public static final int failed_to_download_avatar = 2131099945;
    public static final int failed_to_download_invoice = 2131099946;
    public static final int failed_to_experience = 2131099947;
    public static final int failed_to_export = 2131099948;
    public static final int failed_to_get_code = 2131099949;
    public static final int failed_to_get_data = 2131099950;
    public static final int failed_to_get_didi_expenses = 2131099951;
    public static final int failed_to_get_didi_token = 2131099952;
    public static final int failed_to_get_flight_orders = 2131099953;
    public static final int failed_to_get_gps_info = 2131099954;
    public static final int failed_to_get_hotel_orders = 2131099955;
    public static final int failed_to_get_message_list = 2131099956;
    public static final int failed_to_get_modify_history = 2131099957;
    public static final int failed_to_get_train_orders = 2131099958;
    public static final int failed_to_get_uber_expenses = 2131099959;
    public static final int failed_to_get_vendor = 2131099960;
    public static final int failed_to_get_vendor_no_data = 2131099961;
    public static final int failed_to_get_version = 2131099962;
    public static final int failed_to_modify = 2131099963;
    public static final int failed_to_modify_category = 2131099964;
    public static final int failed_to_modify_item = 2131099965;
    public static final int failed_to_modify_proxy = 2131099966;
    public static final int failed_to_modify_tag = 2131099967;
    public static final int failed_to_modify_user_info = 2131099968;
    public static final int failed_to_read_data = 2131099969;
    public static final int failed_to_read_image = 2131099970;
    public static final int failed_to_resend_active_email = 2131099971;
    public static final int failed_to_revoke_report = 2131099972;
    public static final int failed_to_save_account = 2131099973;
    public static final int failed_to_save_attachment = 2131099974;
    public static final int failed_to_save_avatar = 2131099975;
    public static final int failed_to_save_invoice = 2131099976;
    public static final int failed_to_save_item = 2131099977;
    public static final int failed_to_save_report = 2131099978;
    public static final int failed_to_search = 2131099979;
    public static final int failed_to_search_companies = 2131099980;
    public static final int failed_to_send_apply_reply = 2131099981;
    public static final int failed_to_send_comment = 2131099982;
    public static final int failed_to_send_email = 2131099983;
    public static final int failed_to_send_invite = 2131099984;
    public static final int failed_to_send_invite_reply = 2131099985;
    public static final int failed_to_send_message = 2131099986;
    public static final int failed_to_set_admin = 2131099987;
    public static final int failed_to_set_password = 2131099988;
    public static final int failed_to_sign_in = 2131099989;
    public static final int failed_to_sign_out = 2131099990;
    public static final int failed_to_sign_up = 2131099991;
    public static final int failed_to_submit_report = 2131099992;
    public static final int failed_to_switch_identity = 2131099993;
    public static final int failed_to_unbind_didi = 2131099994;
    public static final int failed_to_unbind_email = 2131099995;
    public static final int failed_to_unbind_phone = 2131099996;
    public static final int failed_to_unbind_wechat = 2131099997;
    public static final int failed_to_upload_avatar = 2131099998;
    public static final int failed_to_upload_invoice = 2131099999;
    public static final int failed_to_verify_code = 2131100000;
    /**
     * feedback continues the main run at 2131100001, right after failed_to_verify_code's
     * 2131100000.
     */
    public static final int feedback = 2131100001;
    public static final int filter = 2131100002;
    public static final int filter_added = 2131100003;
    public static final int filter_all = 2131100004;
    public static final int filter_category = 2131100005;
    public static final int filter_free = 2131100006;
    public static final int filter_tag = 2131100007;
    public static final int find_password_by_email = 2131100008;
    public static final int find_password_by_phone = 2131100009;
    public static final int finish = 2131100010;
    public static final int flight = 2131100011;
    public static final int flight_en = 2131100012;
    public static final int forgot_password = 2131100013;
    public static final int friday = 2131100014;
    public static final int from_to = 2131100015;
    public static final int group = 2131100016;
    public static final int guide = 2131100017;
    public static final int has_imported = 2131100018;
    public static final int hot = 2131100019;
    public static final int hot_cities = 2131100020;
    public static final int hotel = 2131100021;
    public static final int hotel_en = 2131100022;
    public static final int image = 2131100023;
    public static final int import_didi_expenses = 2131100024;
    public static final int import_elong_expenses = 2131100025;
    public static final int import_expenses = 2131100026;
    public static final int import_uber_expenses = 2131100027;
    public static final int individual = 2131100028;
    /**
     * The input_ fields span 2131100029 to 2131100059, thirty-one main-run values over thirty-two
     * lines. The one exception is input_reset_password, which takes 2131100430 from the second
     * run.
     */
    public static final int input_account_name = 2131100029;
    public static final int input_admin = 2131100030;
    public static final int input_bank_account = 2131100031;
    public static final int input_bank_subbranch = 2131100032;
    public static final int input_cc = 2131100033;
    public static final int input_code = 2131100034;
    public static final int input_comment = 2131100035;
    public static final int input_company_name = 2131100036;
    public static final int input_confirm_password = 2131100037;
    public static final int input_contact = 2131100038;
    public static final int input_contact_manually = 2131100039;
    public static final int input_contact_manually_and_divided = 2131100040;
    public static final int input_content = 2131100041;
    public static final int input_default_manager = 2131100042;
    public static final int input_didi_phone = 2131100043;
    public static final int input_email = 2131100044;
    public static final int input_location = 2131100045;
    public static final int input_manager = 2131100046;
    public static final int input_member = 2131100047;
    public static final int input_new_password = 2131100048;
    public static final int input_nickname = 2131100049;
    public static final int input_note = 2131100050;
    public static final int input_old_password = 2131100051;
    public static final int input_password = 2131100052;
    public static final int input_password_set = 2131100053;
    public static final int input_password_wechat = 2131100054;
    public static final int input_phone = 2131100055;
    public static final int input_proxy = 2131100056;
    public static final int input_report_title = 2131100057;
    /**
     * Takes 2131100430, the next second-run value after error_wechat_used's 2131100429. Its
     * neighbours input_report_title and input_username are 2131100057 and 2131100058, consecutive
     * in the main run.
     */
    public static final int input_reset_password = 2131100430;
    public static final int input_username = 2131100058;
    public static final int input_vendor = 2131100059;
    /**
     * The ten instruction_ fields take 2131100431 through 2131100440, one per line with no break.
     * introduction, right after them, returns to the main run at 2131100060, one past
     * input_vendor's 2131100059.
     */
    public static final int instruction_complete_info = 2131100431;
    public static final int instruction_complete_sign_in = 2131100432;
    public static final int instruction_complete_sign_up = 2131100433;
    public static final int instruction_reset_password = 2131100434;
    public static final int instruction_set_password = 2131100435;
    public static final int instruction_sign_up_by_email = 2131100436;
    public static final int instruction_sign_up_by_phone = 2131100437;
    public static final int instruction_sign_up_by_wechat = 2131100438;
    public static final int instruction_verify_by_email = 2131100439;
    public static final int instruction_verify_by_phone = 2131100440;
    public static final int introduction = 2131100060;
    public static final int invitation_sent = 2131100061;
    public static final int invite = 2131100062;
    public static final int invite_accepted = 2131100063;
    public static final int invite_by_pc = 2131100064;
    public static final int invite_new = 2131100065;
    public static final int invite_others_accepted = 2131100066;
    public static final int invite_others_new = 2131100067;
    public static final int invite_others_rejected = 2131100068;
    public static final int invite_rejected = 2131100069;
    public static final int invited_company = 2131100070;
    public static final int invoice = 2131100071;
    public static final int invoice_invalid = 2131100072;
    public static final int invoice_title = 2131100073;
    public static final int invoice_title_prompt = 2131100074;
    public static final int item_count = 2131100075;
    public static final int item_count_added = 2131100076;
    public static final int join_company = 2131100077;
    public static final int join_group = 2131100078;
    public static final int joined = 2131100079;
    public static final int language = 2131100080;
    public static final int last_12_months = 2131100081;
    public static final int loading = 2131100082;
    public static final int location = 2131100083;
    public static final int manager_not_set = 2131100084;
    public static final int manual = 2131100085;
    public static final int me = 2131100086;
    public static final int message = 2131100087;
    public static final int message_detail = 2131100088;
    public static final int message_from_admin = 2131100089;
    public static final int message_reference = 2131100090;
    public static final int modify = 2131100091;
    public static final int modify_history = 2131100092;
    public static final int modify_history_hint = 2131100093;
    public static final int modify_name = 2131100094;
    public static final int monday = 2131100095;
    public static final int month = 2131100096;
    public static final int my_colleagues = 2131100097;
    public static final int my_manager = 2131100098;
    public static final int my_messages = 2131100099;
    public static final int my_report = 2131100100;
    /**
     * need_to_update_1 and need_to_update_2 take 2131100441 and 2131100442. new_item between them
     * and the new_version entries is 2131100101 in the main run. Then new_version_1, new_version_2
     * and new_version_found take 2131100443 to 2131100445.
     */
    public static final int need_to_update_1 = 2131100441;
    public static final int need_to_update_2 = 2131100442;
    public static final int new_item = 2131100101;
    public static final int new_version_1 = 2131100443;
    public static final int new_version_2 = 2131100444;
    public static final int new_version_found = 2131100445;
    public static final int next = 2131100102;
    public static final int nickname = 2131100103;
    /**
     * The no_ fields run from 2131100104 here to 2131100124 at no_unarchived_items, twenty-one
     * main-run values. no_options is the one exception and takes 2131100446 from the second run.
     */
    public static final int no_bank = 2131100104;
    public static final int no_cc = 2131100105;
    public static final int no_city = 2131100106;
    public static final int no_client = 2131100107;
    public static final int no_comment = 2131100108;
    public static final int no_company = 2131100109;
    public static final int no_contacts = 2131100110;
    public static final int no_expenses = 2131100111;
    public static final int no_filter_result = 2131100112;
    public static final int no_flight_orders = 2131100113;
    public static final int no_hotel_orders = 2131100114;
    public static final int no_image = 2131100115;
    public static final int no_location = 2131100116;
    public static final int no_member = 2131100117;
    public static final int no_messages = 2131100118;
    public static final int no_more_items = 2131100119;
    public static final int no_more_orders = 2131100120;
    public static final int no_options = 2131100446;
    public static final int no_pending_reports = 2131100121;
    public static final int no_proxy = 2131100122;
    public static final int no_train_orders = 2131100123;
    public static final int no_unarchived_items = 2131100124;
    public static final int not_active = 2131100125;
    public static final int not_available = 2131100126;
    public static final int not_binding = 2131100127;
    public static final int not_joined = 2131100128;
    public static final int not_set = 2131100129;
    /**
     * not_supported_version takes 2131100447 while not_set above is 2131100129. off, below,
     * continues the main run at 2131100130.
     */
    public static final int not_supported_version = 2131100447;
    public static final int off = 2131100130;
    public static final int ok = 2131100131;
    public static final int ok_change_password = 2131100132;
    public static final int on = 2131100133;
    public static final int one_hundred_million = 2131100134;
    public static final int only_approve = 2131100135;
    public static final int only_save = 2131100136;
    public static final int only_submit = 2131100137;
    public static final int open_settings = 2131100138;
    public static final int option = 2131100139;
    public static final int others_objects = 2131100140;
    public static final int others_report = 2131100141;
    public static final int overview = 2131100448;
    public static final int part_reject = 2131100142;
    public static final int password = 2131100143;
    public static final int pending = 2131100144;
    public static final int per_capita = 2131100449;
    public static final int percent = 2131100145;
    public static final int person = 2131100146;
    public static final int personal_center = 2131100147;
    public static final int personal_info = 2131100148;
    public static final int phone = 2131100149;
    /**
     * phone_vcode, phone_vcode_sent_to and pick take 2131100450 to 2131100452. pick_admin on the
     * following line is 2131100150, so pick and pick_admin are 302 apart despite sharing a prefix.
     */
    public static final int phone_vcode = 2131100450;
    public static final int phone_vcode_sent_to = 2131100451;
    public static final int pick = 2131100452;
    public static final int pick_admin = 2131100150;
    public static final int pick_afford = 2131100151;
    public static final int pick_category = 2131100152;
    public static final int pick_cc = 2131100153;
    public static final int pick_company = 2131100154;
    public static final int pick_following_managers = 2131100155;
    public static final int pick_from_gallery = 2131100156;
    public static final int pick_image = 2131100157;
    public static final int pick_location = 2131100158;
    public static final int pick_manager = 2131100159;
    public static final int pick_member = 2131100160;
    public static final int pick_proxy = 2131100161;
    public static final int pick_template = 2131100162;
    public static final int pick_vendor = 2131100163;
    public static final int plus = 2131100164;
    /**
     * position takes 2131100453 from the second run. plus above and powered_by below are
     * 2131100164 and 2131100165, consecutive in the main run.
     */
    public static final int position = 2131100453;
    public static final int powered_by = 2131100165;
    public static final int processed = 2131100166;
    /**
     * The prompt_ fields form one unbroken stretch of thirty-nine main-run values, from 2131100167
     * here to 2131100205 at prompt_wechat_share, with no second-run entry among them.
     */
    public static final int prompt_all_in_same_company = 2131100167;
    public static final int prompt_attachment = 2131100168;
    public static final int prompt_category_exceed_limit_choose = 2131100169;
    public static final int prompt_company_exists = 2131100170;
    public static final int prompt_delete_bank_account = 2131100171;
    public static final int prompt_delete_item = 2131100172;
    public static final int prompt_delete_report = 2131100173;
    public static final int prompt_finish_report = 2131100174;
    public static final int prompt_fixed_process = 2131100175;
    public static final int prompt_join = 2131100176;
    public static final int prompt_joined = 2131100177;
    public static final int prompt_last_admin = 2131100178;
    public static final int prompt_last_certification = 2131100179;
    public static final int prompt_latest_version = 2131100180;
    public static final int prompt_loading = 2131100181;
    public static final int prompt_low_level_password_security = 2131100182;
    public static final int prompt_max_attachment_count = 2131100183;
    public static final int prompt_max_image_count = 2131100184;
    public static final int prompt_no_lastest_data = 2131100185;
    public static final int prompt_no_need_to_alarm = 2131100186;
    public static final int prompt_pick_client = 2131100187;
    public static final int prompt_pick_or_finish = 2131100188;
    public static final int prompt_pick_proxy = 2131100189;
    public static final int prompt_press_back_to_exit = 2131100190;
    public static final int prompt_qunar_no_flight_orders = 2131100191;
    public static final int prompt_qunar_no_hotel_orders = 2131100192;
    public static final int prompt_qunar_no_train_orders = 2131100193;
    public static final int prompt_qunar_update = 2131100194;
    public static final int prompt_report_approved = 2131100195;
    public static final int prompt_report_rejected = 2131100196;
    public static final int prompt_resend_active_email_wait = 2131100197;
    public static final int prompt_revoke_report = 2131100198;
    public static final int prompt_save_approve_ahead_item = 2131100199;
    public static final int prompt_sender = 2131100200;
    public static final int prompt_sign_out = 2131100201;
    public static final int prompt_sync_ongoing = 2131100202;
    public static final int prompt_unbind = 2131100203;
    public static final int prompt_wechat_only = 2131100204;
    public static final int prompt_wechat_share = 2131100205;
    public static final int province = 2131100206;
    public static final int proxy = 2131100207;
    public static final int proxy_approved = 2131100208;
    public static final int proxy_permission_all = 2131100209;
    public static final int proxy_permission_approve = 2131100210;
    public static final int proxy_permission_submit = 2131100211;
    public static final int proxy_scope = 2131100212;
    public static final int proxy_submitted = 2131100213;
    public static final int qunar = 2131100214;
    public static final int qunar_status_buy_completed = 2131100215;
    public static final int qunar_status_checked_in = 2131100216;
    public static final int qunar_status_checked_out = 2131100217;
    public static final int qunar_status_issue_completed = 2131100218;
    public static final int qunar_status_order_succeed = 2131100219;
    public static final int qunar_status_trade_completed = 2131100220;
    public static final int region = 2131100221;
    public static final int reim_guide = 2131100222;
    public static final int reimbursement = 2131100223;
    public static final int reject = 2131100224;
    public static final int reject_apply = 2131100225;
    public static final int reject_invite = 2131100226;
    public static final int reject_reason = 2131100227;
    public static final int reject_selected = 2131100228;
    /**
     * repeat_password takes 2131100454. The next four second-run values, 2131100455 to 2131100458,
     * go to the required_ fields a few lines down, so this run advances only where its names fall
     * alphabetically.
     */
    public static final int repeat_password = 2131100454;
    public static final int report = 2131100229;
    public static final int report_apply = 2131100230;
    public static final int report_detail = 2131100231;
    public static final int report_guide = 2131100232;
    public static final int report_no_name = 2131100233;
    public static final int report_not_available = 2131100234;
    public static final int report_over_flow = 2131100235;
    /**
     * The four required_ fields take 2131100455 through 2131100458. resend_active_email after them
     * continues the main run at 2131100236, one past report_over_flow's 2131100235.
     */
    public static final int required_email_vcode_reset = 2131100455;
    public static final int required_email_vcode_set = 2131100456;
    public static final int required_phone_vcode_reset = 2131100457;
    public static final int required_phone_vcode_set = 2131100458;
    public static final int resend_active_email = 2131100236;
    /**
     * resend_by_time and resend_code take 2131100459 and 2131100460. reset_password, below, is
     * back in the main run at 2131100237.
     */
    public static final int resend_by_time = 2131100459;
    public static final int resend_code = 2131100460;
    public static final int reset_password = 2131100237;
    public static final int revoke = 2131100238;
    public static final int rmb = 2131100239;
    public static final int rmb_symbol = 2131100240;
    public static final int saturday = 2131100241;
    public static final int save = 2131100242;
    public static final int search = 2131100243;
    public static final int search_company_name = 2131100244;
    public static final int search_result = 2131100245;
    public static final int search_result_empty = 2131100246;
    public static final int second = 2131100247;
    public static final int send = 2131100248;
    public static final int send_invite = 2131100249;
    public static final int send_to_approve = 2131100250;
    public static final int sender = 2131100251;
    /**
     * sent_to is 2131100461 and set_password_at_first_time, two lines later, is 2131100462.
     * set_password between them is 2131100252, in the main run.
     */
    public static final int sent_to = 2131100461;
    public static final int set_password = 2131100252;
    public static final int set_password_at_first_time = 2131100462;
    public static final int set_proxy = 2131100253;
    public static final int settings = 2131100254;
    public static final int share = 2131100255;
    public static final int sign_in = 2131100256;
    /**
     * sign_in_by_wechat and sign_in_username take 2131100463 and 2131100464. sign_in above is
     * 2131100256 and sign_out below is 2131100257, so they stay consecutive around these two.
     */
    public static final int sign_in_by_wechat = 2131100463;
    public static final int sign_in_username = 2131100464;
    public static final int sign_out = 2131100257;
    public static final int sign_up = 2131100258;
    public static final int sign_up_by_email = 2131100259;
    public static final int sign_up_by_phone = 2131100260;
    /**
     * Three consecutive second-run values, 2131100465 to 2131100467, cover sign_up_by_wechat,
     * sign_up_complete and sign_up_complete_prompt. sort resumes the main run at 2131100261.
     */
    public static final int sign_up_by_wechat = 2131100465;
    public static final int sign_up_complete = 2131100466;
    public static final int sign_up_complete_prompt = 2131100467;
    public static final int sort = 2131100261;
    public static final int sort_amount = 2131100262;
    public static final int sort_consumed_date = 2131100263;
    public static final int sort_create_date = 2131100264;
    public static final int sort_update_date = 2131100265;
    public static final int start_to_use = 2131100266;
    public static final int stat_by_category = 2131100267;
    public static final int stat_by_currency = 2131100268;
    public static final int stat_by_department = 2131100269;
    public static final int stat_by_month = 2131100270;
    public static final int statistics = 2131100271;
    /**
     * The status_ fields run from 2131100272 here to 2131100282 at status_submitted in the main
     * run, with two exceptions. status_borrowing_second_round and status_budget_second_round take
     * 2131100468 and 2131100469, while their first_round partners are 2131100274 and 2131100275.
     */
    public static final int status_approve_ahead_approved = 2131100272;
    public static final int status_approved = 2131100273;
    public static final int status_borrowing_first_round = 2131100274;
    public static final int status_borrowing_second_round = 2131100468;
    public static final int status_budget_first_round = 2131100275;
    public static final int status_budget_second_round = 2131100469;
    public static final int status_cc = 2131100276;
    public static final int status_confirmed = 2131100277;
    public static final int status_draft = 2131100278;
    public static final int status_finished = 2131100279;
    public static final int status_need_confirm = 2131100280;
    public static final int status_rejected = 2131100281;
    public static final int status_submitted = 2131100282;
    public static final int submit = 2131100283;
    public static final int submit_content = 2131100284;
    public static final int submit_info = 2131100285;
    public static final int submit_to = 2131100286;
    public static final int submit_with_my_choice = 2131100287;
    public static final int submit_with_suggestion = 2131100288;
    public static final int submitted = 2131100289;
    /**
     * The succeed_in_ fields span 2131100290 to 2131100331 in the main run, forty-two values over
     * forty-four lines. succeed_in_creating_tag and succeed_in_getting_code are the exceptions,
     * with 2131100470 and 2131100471 from the second run.
     */
    public static final int succeed_in_alerting = 2131100290;
    public static final int succeed_in_applying = 2131100291;
    public static final int succeed_in_binding = 2131100292;
    public static final int succeed_in_changing_default_manager = 2131100293;
    public static final int succeed_in_changing_password = 2131100294;
    public static final int succeed_in_confirming_report = 2131100295;
    public static final int succeed_in_creating_company = 2131100296;
    public static final int succeed_in_creating_proxy = 2131100297;
    public static final int succeed_in_creating_tag = 2131100470;
    public static final int succeed_in_deleting = 2131100298;
    public static final int succeed_in_deleting_bank_account = 2131100299;
    public static final int succeed_in_deleting_category = 2131100300;
    public static final int succeed_in_deleting_proxy = 2131100301;
    public static final int succeed_in_deleting_tag = 2131100302;
    public static final int succeed_in_exporting = 2131100303;
    public static final int succeed_in_getting_code = 2131100471;
    public static final int succeed_in_modifying = 2131100304;
    public static final int succeed_in_modifying_category = 2131100305;
    public static final int succeed_in_modifying_proxy = 2131100306;
    public static final int succeed_in_modifying_tag = 2131100307;
    public static final int succeed_in_modifying_user_info = 2131100308;
    public static final int succeed_in_resending_active_email = 2131100309;
    public static final int succeed_in_revoking_report = 2131100310;
    public static final int succeed_in_saving_account = 2131100311;
    public static final int succeed_in_saving_avatar = 2131100312;
    public static final int succeed_in_saving_item = 2131100313;
    public static final int succeed_in_saving_report = 2131100314;
    public static final int succeed_in_sending_apply_reply = 2131100315;
    public static final int succeed_in_sending_comment = 2131100316;
    public static final int succeed_in_sending_email = 2131100317;
    public static final int succeed_in_sending_invite = 2131100318;
    public static final int succeed_in_sending_invite_reply = 2131100319;
    public static final int succeed_in_sending_message = 2131100320;
    public static final int succeed_in_setting_password = 2131100321;
    public static final int succeed_in_sharing_url = 2131100322;
    public static final int succeed_in_sign_up = 2131100323;
    public static final int succeed_in_sign_up_with_email = 2131100324;
    public static final int succeed_in_submitting_report = 2131100325;
    public static final int succeed_in_switch_identity = 2131100326;
    public static final int succeed_in_unbinding_didi = 2131100327;
    public static final int succeed_in_unbinding_email = 2131100328;
    public static final int succeed_in_unbinding_phone = 2131100329;
    public static final int succeed_in_unbinding_wechat = 2131100330;
    public static final int succeed_in_uploading_avatar = 2131100331;
    public static final int sunday = 2131100332;
    public static final int surprise = 2131100333;
    public static final int surprise_ok = 2131100334;
    public static final int switch_back = 2131100335;
    public static final int switch_client = 2131100336;
    public static final int switch_identity = 2131100337;
    public static final int system = 2131100338;
    public static final int tag = 2131100339;
    /**
     * tail_number takes 2131100472. take_photo, on the next line, is 2131100340, one past tag's
     * 2131100339. Any code that checks whether an id falls between two other ids must allow for
     * entries like this one.
     */
    public static final int tail_number = 2131100472;
    public static final int take_photo = 2131100340;
    public static final int taxi = 2131100341;
    public static final int taxi_en = 2131100342;
    public static final int ten_thousand = 2131100343;
    public static final int thursday = 2131100344;
    public static final int tip = 2131100345;
    public static final int total = 2131100346;
    public static final int total_amount = 2131100347;
    public static final int train = 2131100348;
    public static final int train_en = 2131100349;
    public static final int transport = 2131100350;
    public static final int transport_en = 2131100351;
    public static final int trip = 2131100352;
    public static final int trip_en = 2131100353;
    public static final int tuesday = 2131100354;
    public static final int uber = 2131100355;
    /**
     * The fifteen umeng_common_ fields take 2131100356 through 2131100370, one per line. unbind,
     * right after them, is 2131100371 and follows on without a gap.
     */
    public static final int umeng_common_action_cancel = 2131100356;
    public static final int umeng_common_action_continue = 2131100357;
    public static final int umeng_common_action_info_exist = 2131100358;
    public static final int umeng_common_action_pause = 2131100359;
    public static final int umeng_common_download_failed = 2131100360;
    public static final int umeng_common_download_finish = 2131100361;
    public static final int umeng_common_download_notification_prefix = 2131100362;
    public static final int umeng_common_icon = 2131100363;
    public static final int umeng_common_info_interrupt = 2131100364;
    public static final int umeng_common_network_break_alert = 2131100365;
    public static final int umeng_common_patch_finish = 2131100366;
    public static final int umeng_common_pause_notification_prefix = 2131100367;
    public static final int umeng_common_silent_download_finish = 2131100368;
    public static final int umeng_common_start_download_notification = 2131100369;
    public static final int umeng_common_start_patch_notification = 2131100370;
    public static final int unbind = 2131100371;
    /**
     * update_later and update_right_now take 2131100473 and 2131100474. vendor_flight then returns
     * to the main run at 2131100372, one past unbind's 2131100371.
     */
    public static final int update_later = 2131100473;
    public static final int update_right_now = 2131100474;
    public static final int vendor_flight = 2131100372;
    public static final int vendor_flight_en = 2131100373;
    public static final int vendor_not_available = 2131100374;
    public static final int vendor_phone = 2131100375;
    public static final int vendor_taxi = 2131100376;
    public static final int vendor_taxi_en = 2131100377;
    public static final int vendor_train = 2131100378;
    /**
     * verify_by_email and verify_by_phone take 2131100475 and 2131100476. version, on the next
     * line, is 2131100379, picking up the main run where vendor_train's 2131100378 left it.
     */
    public static final int verify_by_email = 2131100475;
    public static final int verify_by_phone = 2131100476;
    public static final int version = 2131100379;
    public static final int waiting_for_approve = 2131100380;
    public static final int warning = 2131100381;
    public static final int wechat = 2131100382;
    public static final int wechat_invite = 2131100383;
    public static final int wechat_invite_description = 2131100384;
    public static final int wechat_moments = 2131100385;
    public static final int wechat_session = 2131100386;
    public static final int wechat_share_description = 2131100387;
    public static final int wechat_share_title = 2131100388;
    public static final int wednesday = 2131100389;
    /**
     * welcome_back is 2131100477 and welcome_to_yunbaoxiao, two lines later, is 2131100478, the
     * last value of the second run before the abc_ entries' 2131100479. welcome_to_use between
     * them is 2131100390.
     */
    public static final int welcome_back = 2131100477;
    public static final int welcome_to_use = 2131100390;
    public static final int welcome_to_yunbaoxiao = 2131100478;
    /**
     * The six xlistview_ fields take 2131100391 through 2131100396. year follows at 2131100397.
     */
    public static final int xlistview_footer_hint_normal = 2131100391;
    public static final int xlistview_footer_hint_ready = 2131100392;
    public static final int xlistview_header_hint_loading = 2131100393;
    public static final int xlistview_header_hint_normal = 2131100394;
    public static final int xlistview_header_hint_ready = 2131100395;
    public static final int xlistview_header_last_time = 2131100396;
    public static final int year = 2131100397;
    /**
     * average, average_amount and average_daily come after year, out of alphabetical order. Their
     * values, 2131100398 to 2131100400, continue straight on from year's 2131100397. The next
     * number after average_daily's 2131100400 is company_name's 2131100401, far up the file.
     */
    public static final int average = 2131100398;
    public static final int average_amount = 2131100399;
    public static final int average_daily = 2131100400;
    /**
     * The nine library_circularprogressbutton_ fields take 2131100484 through 2131100492, right
     * after define_circularprogressbutton at 2131100483. Mixed-case names such as authorWebsite
     * are kept exactly as written, since other code refers to these fields by their exact names.
     */
    public static final int library_circularprogressbutton_author = 2131100484;
    public static final int library_circularprogressbutton_authorWebsite = 2131100485;
    public static final int library_circularprogressbutton_isOpenSource = 2131100486;
    public static final int library_circularprogressbutton_libraryDescription = 2131100487;
    public static final int library_circularprogressbutton_libraryName = 2131100488;
    public static final int library_circularprogressbutton_libraryVersion = 2131100489;
    public static final int library_circularprogressbutton_libraryWebsite = 2131100490;
    public static final int library_circularprogressbutton_licenseId = 2131100491;
    public static final int library_circularprogressbutton_repositoryLink = 2131100492;
    /**
     * The forty-two mq_ fields take 2131100493 through 2131100534, one per line with no gap.
     * Several share a suffix with fields above, such as mq_back and back or mq_cancel and cancel.
     * They are still separate ids, so swapping one for the other changes which string the table
     * returns.
     */
    public static final int mq_allocate_agent = 2131100493;
    public static final int mq_audio_status_normal = 2131100494;
    public static final int mq_audio_status_recording = 2131100495;
    public static final int mq_audio_status_want_cancel = 2131100496;
    public static final int mq_back = 2131100497;
    public static final int mq_cancel = 2131100498;
    public static final int mq_confirm = 2131100499;
    public static final int mq_copy_success = 2131100500;
    public static final int mq_data_is_loading = 2131100501;
    public static final int mq_dialog_select_camera = 2131100502;
    public static final int mq_dialog_select_gallery = 2131100503;
    public static final int mq_dialog_select_title = 2131100504;
    public static final int mq_direct_content = 2131100505;
    public static final int mq_download_audio_failure = 2131100506;
    public static final int mq_evaluate_bad = 2131100507;
    public static final int mq_evaluate_failure = 2131100508;
    public static final int mq_evaluate_good = 2131100509;
    public static final int mq_evaluate_hint = 2131100510;
    public static final int mq_evaluate_medium = 2131100511;
    public static final int mq_evaluate_result_prefix = 2131100512;
    public static final int mq_evaluate_title = 2131100513;
    public static final int mq_input_hint = 2131100514;
    public static final int mq_leave_msg_tips = 2131100515;
    public static final int mq_no_sdcard = 2131100516;
    public static final int mq_permission_denied_tip = 2131100517;
    public static final int mq_photo_not_support = 2131100518;
    public static final int mq_record_cancel = 2131100519;
    public static final int mq_record_count_down = 2131100520;
    public static final int mq_record_failed = 2131100521;
    public static final int mq_record_not_support = 2131100522;
    public static final int mq_record_record_time_is_short = 2131100523;
    public static final int mq_record_up_and_cancel = 2131100524;
    public static final int mq_recorder_no_permission = 2131100525;
    public static final int mq_recorder_remaining_time = 2131100526;
    public static final int mq_runtime_permission_tip = 2131100527;
    public static final int mq_send = 2131100528;
    public static final int mq_timeline_today = 2131100529;
    public static final int mq_timeline_yesterday = 2131100530;
    public static final int mq_title_inputting = 2131100531;
    public static final int mq_title_leave_msg = 2131100532;
    public static final int mq_title_net_not_work = 2131100533;
    public static final int mq_title_unknown_error = 2131100534;
    /**
     * The last field, 2131100535, one past mq_title_unknown_error. It sits apart from the status_
     * block above, and is 253 more than status_submitted's 2131100282. Renaming or removing it
     * changes only source references; already compiled callers keep the inlined number and need
     * the resource table to still hold that id.
     */
    public static final int status_bar_notification_info_overflow = 2131100535;
}
