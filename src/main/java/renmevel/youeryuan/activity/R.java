package renmevel.youeryuan.activity;

public final class R {
    public static final class anim {
        public static final int fade_in = 2130968576;
        public static final int fade_out = 2130968577;
        public static final int head_in = 2130968578;
        public static final int head_out = 2130968579;
        public static final int hold = 2130968580;
        public static final int hold_long = 2130968581;
        public static final int push_bottom_in = 2130968582;
        public static final int push_bottom_out = 2130968583;
        public static final int push_top_in = 2130968584;
        public static final int push_top_in2 = 2130968585;
        public static final int push_top_out = 2130968586;
        public static final int push_top_out2 = 2130968587;
        public static final int rotate_in = 2130968588;
    }
    public static final class attr {
        public static final int pic = 2130771968;
    }
    public static final class color {
        public static final int black = 2131099661;
        public static final int black_alpha_fifty = 2131099676;
        public static final int blue = 2131099662;
        public static final int btn_text_color = 2131099677;
        public static final int btn_text_color_2 = 2131099678;
        public static final int btn_text_title = 2131099679;
        public static final int bule_overlay = 2131099659;
        public static final int button_selected = 2131099651;
        public static final int button_unselected = 2131099650;
        public static final int content_text_color = 2131099655;
        public static final int content_title_text_color = 2131099654;
        public static final int gray_bg = 2131099668;
        public static final int green = 2131099663;
        public static final int hui = 2131099665;
        public static final int huifu_green = 2131099660;
        public static final int lightgrey = 2131099669;
        public static final int listView_item_color_nor = 2131099675;
        public static final int listview_selected_color = 2131099658;
        public static final int nav_pre_color = 2131099653;
        public static final int popup_menu_text = 2131099680;
        public static final int qianhuise = 2131099666;
        public static final int qianlan = 2131099667;
        public static final int red = 2131099664;
        public static final int sc_transparent_background = 2131099652;
        public static final int snapshot_listview_item_bg = 2131099673;
        public static final int state_medium = 2131099671;
        public static final int state_no = 2131099672;
        public static final int state_yes = 2131099670;
        public static final int stroke_click_color = 2131099656;
        public static final int stroke_normal_color = 2131099657;
        public static final int transparent = 2131099674;
        public static final int white = 2131099649;
        public static final int yellow = 2131099648;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165196;
        public static final int activity_vertical_margin = 2131165197;
        public static final int album_text_size = 2131165191;
        public static final int album_upload_text_size = 2131165192;
        public static final int content_size_14 = 2131165189;
        public static final int date_size_12 = 2131165190;
        public static final int padding_large = 2131165186;
        public static final int padding_medium = 2131165185;
        public static final int padding_small = 2131165184;
        public static final int popmenu_width = 2131165194;
        public static final int popmenu_yoff = 2131165195;
        public static final int scrollview_content_text_size = 2131165193;
        public static final int title_size_16 = 2131165188;
        public static final int title_size_20 = 2131165187;
    }
    public static final class drawable {
        public static final int bg_navigation_item = 2130837504;
        public static final int bg_pop_item = 2130837505;
        public static final int bg_pop_pressed = 2130837506;
        public static final int black = 2130837791;
        public static final int blue = 2130837792;
        public static final int btn_default_normal = 2130837507;
        public static final int btn_default_normal_disable = 2130837508;
        public static final int btn_default_normal_disable_focused = 2130837509;
        public static final int btn_default_pressed = 2130837510;
        public static final int btn_default_selected = 2130837511;
        public static final int btn_gray_bg = 2130837512;
        public static final int btn_green_bg = 2130837513;
        public static final int btn_style_alert_dialog_background = 2130837514;
        public static final int btn_style_alert_dialog_button = 2130837515;
        public static final int btn_style_alert_dialog_button_normal = 2130837516;
        public static final int btn_style_alert_dialog_button_pressed = 2130837517;
        public static final int btn_style_alert_dialog_cancel = 2130837518;
        public static final int btn_style_alert_dialog_cancel_normal = 2130837519;
        public static final int btn_style_alert_dialog_special = 2130837520;
        public static final int btn_style_alert_dialog_special_normal = 2130837521;
        public static final int btn_style_alert_dialog_special_pressed = 2130837522;
        public static final int btn_style_green = 2130837523;
        public static final int btn_style_one_disabled = 2130837524;
        public static final int btn_style_one_focused = 2130837525;
        public static final int btn_style_one_normal = 2130837526;
        public static final int btn_style_one_pressed = 2130837527;
        public static final int btn_style_red = 2130837528;
        public static final int btn_style_zero_focused = 2130837529;
        public static final int btn_style_zero_normal = 2130837530;
        public static final int btn_style_zero_pressed = 2130837531;
        public static final int btn_zoom_down_normal = 2130837532;
        public static final int btn_zoom_down_pressed = 2130837533;
        public static final int btn_zoom_up_normal = 2130837534;
        public static final int btn_zoom_up_pressed = 2130837535;
        public static final int checkbox_selected = 2130837536;
        public static final int checkbox_selected_press = 2130837537;
        public static final int checkbox_unselect = 2130837538;
        public static final int checkbox_unselect_press = 2130837539;
        public static final int content_title_bg = 2130837540;
        public static final int delete = 2130837541;
        public static final int details = 2130837542;
        public static final int dialog_shape_bg = 2130837543;
        public static final int dianxin_logo = 2130837544;
        public static final int edittext = 2130837545;
        public static final int enablededittext = 2130837546;
        public static final int find_more_friend_addfriend_icon = 2130837547;
        public static final int focused_application_background = 2130837548;
        public static final int gray_msg_kuang = 2130837549;
        public static final int guide_bg = 2130837550;
        public static final int guide_btn_nor = 2130837551;
        public static final int guide_btn_pre = 2130837552;
        public static final int guide_goin_btn = 2130837553;
        public static final int guide_point_01_check = 2130837554;
        public static final int guide_point_01_nor = 2130837555;
        public static final int guide_point_02_check = 2130837556;
        public static final int guide_point_02_nor = 2130837557;
        public static final int guide_point_03_check = 2130837558;
        public static final int guide_point_03_nor = 2130837559;
        public static final int guide_point_04_check = 2130837560;
        public static final int guide_point_04_nor = 2130837561;
        public static final int guide_text_bg = 2130837562;
        public static final int guide_view_01 = 2130837563;
        public static final int guide_view_02 = 2130837564;
        public static final int guide_view_03 = 2130837565;
        public static final int guide_view_04 = 2130837566;
        public static final int ic_action_search = 2130837567;
        public static final int ic_emergency = 2130837568;
        public static final int ic_item_class = 2130837569;
        public static final int ic_launcher = 2130837570;
        public static final int ic_mmy_album = 2130837571;
        public static final int ic_notification_bg = 2130837572;
        public static final int ic_picture_default = 2130837573;
        public static final int ic_picture_head_default = 2130837574;
        public static final int ic_picture_loading = 2130837575;
        public static final int ic_preference_first_normal = 2130837576;
        public static final int ic_preference_first_pressed = 2130837577;
        public static final int ic_preference_last_normal = 2130837578;
        public static final int ic_preference_last_pressed = 2130837579;
        public static final int ic_preference_normal = 2130837580;
        public static final int ic_preference_pressed = 2130837581;
        public static final int ic_preference_single_normal = 2130837582;
        public static final int ic_preference_single_pressed = 2130837583;
        public static final int icon = 2130837584;
        public static final int images_detail_back = 2130837585;
        public static final int images_detail_btn = 2130837586;
        public static final int images_detail_delete = 2130837587;
        public static final int images_detail_divider = 2130837588;
        public static final int images_detail_more = 2130837589;
        public static final int images_detail_pages = 2130837590;
        public static final int images_detail_top = 2130837591;
        public static final int images_detail_turn_left = 2130837592;
        public static final int images_detail_turn_right = 2130837593;
        public static final int interaction_reply = 2130837594;
        public static final int listview_divider_color = 2130837595;
        public static final int listview_item_count_bg = 2130837596;
        public static final int listview_item_pre = 2130837597;
        public static final int load_rotate_progressbar = 2130837598;
        public static final int load_shape_dialog_bg = 2130837599;
        public static final int loading = 2130837600;
        public static final int loadingfail = 2130837601;
        public static final int login_bg = 2130837602;
        public static final int login_button_nor = 2130837603;
        public static final int login_button_nor_2 = 2130837604;
        public static final int login_button_pre_2 = 2130837605;
        public static final int login_button_press = 2130837606;
        public static final int login_input = 2130837607;
        public static final int login_input_2 = 2130837608;
        public static final int login_logo = 2130837609;
        public static final int login_reg_normal = 2130837610;
        public static final int login_reg_pressed = 2130837611;
        public static final int login_selector_button_bg = 2130837612;
        public static final int login_selector_checkbox_bg = 2130837613;
        public static final int login_selector_regist_bg = 2130837614;
        public static final int main2_assess = 2130837615;
        public static final int main2_bg = 2130837616;
        public static final int main2_diary = 2130837617;
        public static final int main2_diary_pre = 2130837618;
        public static final int main2_files = 2130837619;
        public static final int main2_head = 2130837620;
        public static final int main2_more = 2130837621;
        public static final int main2_receive = 2130837622;
        public static final int main2_register = 2130837623;
        public static final int main2_resource = 2130837624;
        public static final int main2_setting = 2130837625;
        public static final int main2_sms = 2130837626;
        public static final int main2_snapshot = 2130837627;
        public static final int main2_swipe = 2130837628;
        public static final int main2_taskinfo = 2130837629;
        public static final int main2_top_logo = 2130837630;
        public static final int main3_loginlogo = 2130837631;
        public static final int main3_logo = 2130837632;
        public static final int main_album_content_nor = 2130837633;
        public static final int main_album_content_pre = 2130837634;
        public static final int main_album_nor = 2130837635;
        public static final int main_album_pre = 2130837636;
        public static final int main_baby_data = 2130837637;
        public static final int main_baby_files = 2130837638;
        public static final int main_baby_service = 2130837639;
        public static final int main_bg = 2130837640;
        public static final int main_bg_base = 2130837641;
        public static final int main_bg_nav = 2130837642;
        public static final int main_bg_title = 2130837643;
        public static final int main_button_bg = 2130837644;
        public static final int main_button_bg_nor = 2130837645;
        public static final int main_button_bg_pre = 2130837646;
        public static final int main_content_title_bg = 2130837647;
        public static final int main_dialog_bg = 2130837648;
        public static final int main_exit = 2130837649;
        public static final int main_feedback = 2130837650;
        public static final int main_hb_ic_date = 2130837651;
        public static final int main_hb_ic_term = 2130837652;
        public static final int main_home = 2130837653;
        public static final int main_home_book = 2130837654;
        public static final int main_home_book_assess_bad = 2130837655;
        public static final int main_home_book_assess_excellent = 2130837656;
        public static final int main_home_book_assess_normal = 2130837657;
        public static final int main_home_book_history = 2130837658;
        public static final int main_home_book_home = 2130837659;
        public static final int main_home_book_school = 2130837660;
        public static final int main_home_book_term = 2130837661;
        public static final int main_inbox = 2130837662;
        public static final int main_more = 2130837663;
        public static final int main_nav_btn_bg = 2130837664;
        public static final int main_setting = 2130837665;
        public static final int main_sms = 2130837666;
        public static final int main_sms_class = 2130837667;
        public static final int main_sms_help = 2130837668;
        public static final int main_sms_kindergarden = 2130837669;
        public static final int main_sms_personal = 2130837670;
        public static final int main_sms_receive_report = 2130837671;
        public static final int main_sms_report = 2130837672;
        public static final int main_sms_report_ic = 2130837673;
        public static final int main_snapshot = 2130837674;
        public static final int main_snapshot_add = 2130837675;
        public static final int main_snapshot_new_floder = 2130837676;
        public static final int main_snapshot_upload = 2130837677;
        public static final int main_spinner_nor = 2130837678;
        public static final int main_spinner_pre = 2130837679;
        public static final int main_swipe_detail = 2130837680;
        public static final int main_swipe_record = 2130837681;
        public static final int main_swipe_statistics = 2130837682;
        public static final int main_task_info = 2130837683;
        public static final int main_task_info_list = 2130837684;
        public static final int main_task_info_publish = 2130837685;
        public static final int main_work_diary = 2130837686;
        public static final int menu_exit = 2130837687;
        public static final int menu_setting = 2130837688;
        public static final int nav_menu_about = 2130837689;
        public static final int nav_menu_account_change = 2130837690;
        public static final int nav_menu_album_upload = 2130837691;
        public static final int nav_menu_assess_begin = 2130837692;
        public static final int nav_menu_assess_end = 2130837693;
        public static final int nav_menu_baby_album = 2130837694;
        public static final int nav_menu_baby_set = 2130837695;
        public static final int nav_menu_circle_set = 2130837696;
        public static final int nav_menu_class_album = 2130837697;
        public static final int nav_menu_class_album_upload = 2130837698;
        public static final int nav_menu_class_set = 2130837699;
        public static final int nav_menu_diary = 2130837700;
        public static final int nav_menu_feedback = 2130837701;
        public static final int nav_menu_help = 2130837702;
        public static final int nav_menu_more = 2130837703;
        public static final int nav_menu_network_change = 2130837704;
        public static final int nav_menu_pass_change = 2130837705;
        public static final int nav_menu_push_set = 2130837706;
        public static final int nav_menu_school_album = 2130837707;
        public static final int nav_menu_school_album_upload = 2130837708;
        public static final int nav_menu_submit_indicate_2_nor = 2130837709;
        public static final int nav_menu_submit_indicate_2_pre = 2130837710;
        public static final int nav_menu_submit_indicate_normal = 2130837711;
        public static final int nav_menu_submit_indicate_pressed = 2130837712;
        public static final int nav_menu_teacher_say = 2130837713;
        public static final int nav_menu_term_set = 2130837714;
        public static final int nav_menu_update = 2130837715;
        public static final int nav_move_bg = 2130837716;
        public static final int navigation_item = 2130837717;
        public static final int newblog_pic = 2130837718;
        public static final int notify = 2130837719;
        public static final int notify_newmessage = 2130837720;
        public static final int nutri_bg = 2130837721;
        public static final int nutri_frame = 2130837722;
        public static final int nutri_snapshot = 2130837723;
        public static final int pause = 2130837724;
        public static final int picdisplay = 2130837725;
        public static final int pink_dongtai_kuang = 2130837726;
        public static final int play = 2130837727;
        public static final int popmenu_bg = 2130837728;
        public static final int preference_first_item = 2130837729;
        public static final int preference_item = 2130837730;
        public static final int preference_last_item = 2130837731;
        public static final int preference_single_item = 2130837732;
        public static final int register_btn_nor = 2130837733;
        public static final int register_btn_pre = 2130837734;
        public static final int register_selector_btn = 2130837735;
        public static final int register_shape_insert_info = 2130837736;
        public static final int reset = 2130837737;
        public static final int rotate2 = 2130837738;
        public static final int search_bar_content = 2130837739;
        public static final int search_bar_left = 2130837740;
        public static final int search_bar_right = 2130837741;
        public static final int search_bg_nor = 2130837742;
        public static final int search_bg_pre = 2130837743;
        public static final int search_selector_bg = 2130837744;
        public static final int selectbgmulti = 2130837745;
        public static final int selector_album_content_gridview_bg = 2130837746;
        public static final int selector_album_gridview_bg = 2130837747;
        public static final int selector_btn_album_detail = 2130837748;
        public static final int selector_item_click_bg = 2130837749;
        public static final int selector_listview_item = 2130837750;
        public static final int selector_main2_diary_bg = 2130837751;
        public static final int selector_main2_item_bg = 2130837752;
        public static final int selector_main2_setting_bg = 2130837753;
        public static final int selector_nav_menu_submit_indicate = 2130837754;
        public static final int selector_pic_choose_gridview = 2130837755;
        public static final int selector_rb_guide_point_01 = 2130837756;
        public static final int selector_rb_guide_point_02 = 2130837757;
        public static final int selector_rb_guide_point_03 = 2130837758;
        public static final int selector_rb_guide_point_04 = 2130837759;
        public static final int selector_round_edge_bg = 2130837760;
        public static final int selector_top_right_btn = 2130837761;
        public static final int serach = 2130837762;
        public static final int setupfor = 2130837763;
        public static final int shape_round_edge_nor_bg = 2130837764;
        public static final int shape_round_edge_pre_bg = 2130837765;
        public static final int snapshot_selector_btn_bg = 2130837766;
        public static final int snapshot_selector_listview = 2130837767;
        public static final int spinner_selector_bg = 2130837768;
        public static final int start = 2130837769;
        public static final int stop = 2130837770;
        public static final int test_album_1 = 2130837771;
        public static final int test_album_2 = 2130837772;
        public static final int test_baby_picture_1 = 2130837773;
        public static final int test_diary_detail_replay_picture = 2130837774;
        public static final int textview_bg = 2130837775;
        public static final int thumb = 2130837776;
        public static final int top_left_back_focused = 2130837777;
        public static final int top_left_back_normal = 2130837778;
        public static final int top_left_back_pressed = 2130837779;
        public static final int top_logo = 2130837780;
        public static final int top_right_btn_focused = 2130837781;
        public static final int top_right_btn_normal = 2130837782;
        public static final int top_right_btn_pressed = 2130837783;
        public static final int top_selector_btn_back = 2130837784;
        public static final int touming_bg = 2130837785;
        public static final int week_one = 2130837786;
        public static final int week_three = 2130837787;
        public static final int week_two = 2130837788;
        public static final int welcome = 2130837789;
        public static final int white = 2130837790;
    }
    /**
     * Layout resource IDs, read from code as R.layout.name; RegisterActivity passes
     * R.layout.activity_register to setContentView. Each value has the Android 0xPPTTEEEE form:
     * package byte 0x7f for this app, type byte 0x03 for layouts in this table, then a 16-bit entry
     * index. These are static final int constants, so javac copies the number into every class that
     * reads them. Changing a value here without rebuilding those classes leaves them pointing at the
     * old resource.
     */
    public static final class layout {
        /**
         * Entry indices start at 0x0000 and follow the byte order of the names with no gaps. That is
         * why activity2_ comes before activity_: the digit 2 sorts before the underscore. Adding,
         * removing or renaming a layout shifts the ID of every layout after it, so never persist these
         * numbers beyond one build.
         */
        public static final int activity2_main_baby_files = 0x7f030000;
        public static final int activity_diary = 0x7f030001;
        public static final int activity_guide = 0x7f030002;
        public static final int activity_help = 0x7f030003;
        public static final int activity_images_main = 0x7f030004;
        public static final int activity_login = 0x7f030005;
        public static final int activity_main = 0x7f030006;
        public static final int activity_main2 = 0x7f030007;
        public static final int activity_main_baby_files_class = 0x7f030008;
        public static final int activity_main_baby_files_data = 0x7f030009;
        public static final int activity_main_baby_files_data_search = 0x7f03000a;
        public static final int activity_main_baby_files_service = 0x7f03000b;
        public static final int activity_main_baby_files_service_search = 0x7f03000c;
        public static final int activity_main_babyshow_nutritional_meals = 0x7f03000d;
        public static final int activity_main_feedback = 0x7f03000e;
        public static final int activity_main_home_book_history = 0x7f03000f;
        public static final int activity_main_home_book_history_circle_detail = 0x7f030010;
        public static final int activity_main_home_book_history_term_detail = 0x7f030011;
        public static final int activity_main_home_book_home = 0x7f030012;
        public static final int activity_main_home_book_home_detail = 0x7f030013;
        public static final int activity_main_home_book_school = 0x7f030014;
        public static final int activity_main_home_book_tabhost = 0x7f030015;
        public static final int activity_main_home_book_teacher_say = 0x7f030016;
        public static final int activity_main_home_book_trem = 0x7f030017;
        public static final int activity_main_inbox = 0x7f030018;
        public static final int activity_main_inbox_detail = 0x7f030019;
        public static final int activity_main_inbox_detail_head = 0x7f03001a;
        public static final int activity_main_more = 0x7f03001b;
        public static final int activity_main_setting = 0x7f03001c;
        public static final int activity_main_setting_change_login = 0x7f03001d;
        public static final int activity_main_setting_change_pass = 0x7f03001e;
        public static final int activity_main_sms_class = 0x7f03001f;
        public static final int activity_main_sms_help = 0x7f030020;
        public static final int activity_main_sms_kindergarden = 0x7f030021;
        public static final int activity_main_sms_personal = 0x7f030022;
        public static final int activity_main_sms_receive_report = 0x7f030023;
        public static final int activity_main_sms_receive_report_detail = 0x7f030024;
        public static final int activity_main_sms_receive_report_detail_background = 0x7f030025;
        public static final int activity_main_sms_receive_report_detail_head = 0x7f030026;
        public static final int activity_main_sms_report = 0x7f030027;
        public static final int activity_main_sms_report_detail = 0x7f030028;
        public static final int activity_main_sms_report_reply = 0x7f030029;
        public static final int activity_main_sms_report_state = 0x7f03002a;
        public static final int activity_main_sms_report_state2 = 0x7f03002b;
        public static final int activity_main_sms_report_teacher_reply = 0x7f03002c;
        public static final int activity_main_sms_tabhost = 0x7f03002d;
        public static final int activity_main_snapshot = 0x7f03002e;
        public static final int activity_main_snapshot_album = 0x7f03002f;
        public static final int activity_main_snapshot_album_images = 0x7f030030;
        public static final int activity_main_snapshot_album_images_detail = 0x7f030031;
        public static final int activity_main_snapshot_album_images_leave_msg = 0x7f030032;
        public static final int activity_main_snapshot_album_images_waterfall = 0x7f030033;
        public static final int activity_main_snapshot_before = 0x7f030034;
        public static final int activity_main_snapshot_new_folder = 0x7f030035;
        public static final int activity_main_snapshot_nutri_meal_detail = 0x7f030036;
        public static final int activity_main_snapshot_nutri_meal_upload = 0x7f030037;
        public static final int activity_main_snapshot_select_album = 0x7f030038;
        public static final int activity_main_snapshot_select_pic = 0x7f030039;
        public static final int activity_main_snapshot_select_pic_local = 0x7f03003a;
        public static final int activity_main_snapshot_select_pic_local_multi = 0x7f03003b;
        public static final int activity_main_swipe_detail = 0x7f03003c;
        public static final int activity_main_swipe_detail_list = 0x7f03003d;
        public static final int activity_main_swipe_statistics = 0x7f03003e;
        public static final int activity_main_tabhost = 0x7f03003f;
        public static final int activity_main_task_info_detail = 0x7f030040;
        public static final int activity_main_task_info_detail_readed = 0x7f030041;
        public static final int activity_main_task_info_list = 0x7f030042;
        public static final int activity_main_task_info_pub_multiple = 0x7f030043;
        public static final int activity_main_task_info_publish = 0x7f030044;
        public static final int activity_main_task_info_tabhost = 0x7f030045;
        public static final int activity_main_user_info = 0x7f030046;
        public static final int activity_main_work_diary = 0x7f030047;
        public static final int activity_main_work_diary_detail = 0x7f030048;
        public static final int activity_main_work_diary_list = 0x7f030049;
        public static final int activity_main_work_diary_publish = 0x7f03004a;
        /**
         * Worked example: 0x7f03004b splits into package 0x7f, type 0x03 and entry 0x004b, which is
         * entry 75 of this table.
         */
        public static final int activity_register = 0x7f03004b;
        public static final int activity_retrieve_pass_step1 = 0x7f03004c;
        public static final int activity_retrieve_pass_step2 = 0x7f03004d;
        public static final int activity_retrieve_pass_step3 = 0x7f03004e;
        public static final int activity_start = 0x7f03004f;
        public static final int activity_video = 0x7f030050;
        public static final int activity_xdsnapshot_alumlist = 0x7f030051;
        public static final int dialog_main_image_detail_menu = 0x7f030052;
        public static final int dialog_main_sms_lib = 0x7f030053;
        public static final int dialog_public = 0x7f030054;
        public static final int diary_loadmore = 0x7f030055;
        public static final int ex_listview_childitem_hb_history = 0x7f030056;
        public static final int ex_listview_childitem_last_hb_history = 0x7f030057;
        public static final int ex_listview_groupitem_first_hb_history = 0x7f030058;
        public static final int ex_listview_groupitem_hb_history = 0x7f030059;
        public static final int ex_listview_groupitem_second_hb_history = 0x7f03005a;
        public static final int footerview_loadmore = 0x7f03005b;
        public static final int grid_row = 0x7f03005c;
        public static final int grid_view = 0x7f03005d;
        public static final int gridview_item_main_baby_files_class = 0x7f03005e;
        public static final int gridview_item_main_snapshot_album_images = 0x7f03005f;
        public static final int gridview_item_main_snapshot_albuml = 0x7f030060;
        public static final int gridview_item_main_snapshot_select_pic_local_multi = 0x7f030061;
        public static final int gridview_main_item = 0x7f030062;
        public static final int image_details = 0x7f030063;
        public static final int imageview_guide = 0x7f030064;
        public static final int list_row = 0x7f030065;
        public static final int listview_first_item_main_snapshot = 0x7f030066;
        public static final int listview_item_baby_data = 0x7f030067;
        public static final int listview_item_baby_service = 0x7f030068;
        public static final int listview_item_babyfiles = 0x7f030069;
        public static final int listview_item_babyfiles_class = 0x7f03006a;
        public static final int listview_item_inbox = 0x7f03006b;
        public static final int listview_item_inbox_attach = 0x7f03006c;
        public static final int listview_item_main_sms_receive_report = 0x7f03006d;
        public static final int listview_item_main_snapshot = 0x7f03006e;
        public static final int listview_item_main_snapshot_last = 0x7f03006f;
        public static final int listview_item_main_snapshot_last_up01 = 0x7f030070;
        public static final int listview_item_main_snapshot_leave_msg = 0x7f030071;
        public static final int listview_item_main_snapshot_leave_msg_first = 0x7f030072;
        public static final int listview_item_main_snapshot_select_album = 0x7f030073;
        public static final int listview_item_main_snapshot_select_album_local = 0x7f030074;
        public static final int listview_item_main_snapshot_upload = 0x7f030075;
        public static final int listview_item_sms_report = 0x7f030076;
        public static final int listview_item_sms_report_reply = 0x7f030077;
        public static final int listview_item_sms_report_state = 0x7f030078;
        public static final int listview_item_sms_report_state2 = 0x7f030079;
        public static final int listview_item_swipe_detail = 0x7f03007a;
        public static final int listview_item_task_info = 0x7f03007b;
        public static final int listview_item_task_info_detail_readed = 0x7f03007c;
        public static final int listview_item_task_info_pub_multiple = 0x7f03007d;
        public static final int listview_item_work_diary = 0x7f03007e;
        public static final int listview_sms_receive_reply_item = 0x7f03007f;
        /**
         * A shorter name sorts before any longer name it prefixes. So main takes 0x0080, just ahead of
         * the main_babyshow_ entries at 0x0081 to 0x0083.
         */
        public static final int main = 0x7f030080;
        public static final int main_babyshow_nutritionmeal_gridview_meal_item = 0x7f030081;
        public static final int main_babyshow_nutritionmeal_gridview_tablehead_item = 0x7f030082;
        public static final int main_babyshow_nutritionmeal_gridview_week_item = 0x7f030083;
        public static final int main_nav_widget = 0x7f030084;
        public static final int main_snapshot_change_nutri_meal_dialog = 0x7f030085;
        public static final int picasnyload = 0x7f030086;
        public static final int pomenu_item = 0x7f030087;
        public static final int popmenu = 0x7f030088;
        public static final int update_progress = 0x7f030089;
        public static final int viewpager_item_04_guide = 0x7f03008a;
        public static final int viewpager_item_last_guide = 0x7f03008b;
        /**
         * The last entry is 0x008c, which is 140, so this table holds 141 layouts. The 16-bit entry
         * field allows up to 0xffff.
         */
        public static final int waterfallitem = 0x7f03008c;
    }
    /**
     * Menu resource IDs, type byte 0x0a. Several names repeat layout names, such as activity_help. The
     * values still differ (layout 0x7f030003, menu 0x7f0a0000). Both are plain ints, though, so the
     * compiler cannot catch a menu ID passed where a layout ID is expected.
     */
    public static final class menu {
        public static final int activity_help = 0x7f0a0000;
        public static final int activity_login = 0x7f0a0001;
        public static final int activity_main = 0x7f0a0002;
        public static final int activity_main_baby_files = 0x7f0a0003;
        public static final int activity_main_baby_files_class = 0x7f0a0004;
        public static final int activity_main_baby_files_data = 0x7f0a0005;
        public static final int activity_main_baby_files_service = 0x7f0a0006;
        public static final int activity_main_feedback = 0x7f0a0007;
        public static final int activity_main_inbox = 0x7f0a0008;
        public static final int activity_main_inbox_detail = 0x7f0a0009;
        public static final int activity_main_task_info_detail = 0x7f0a000a;
        public static final int activity_main_task_info_detail_readed = 0x7f0a000b;
        public static final int activity_main_task_info_list = 0x7f0a000c;
        public static final int activity_main_task_info_pub_multiple = 0x7f0a000d;
        public static final int activity_main_task_info_publish = 0x7f0a000e;
        public static final int activity_main_task_tnfo = 0x7f0a000f;
        public static final int activity_main_work_diary = 0x7f0a0010;
        public static final int activity_main_work_diary_detail = 0x7f0a0011;
        public static final int activity_main_work_diary_list = 0x7f0a0012;
        public static final int activity_main_work_diary_publish = 0x7f0a0013;
        public static final int activity_register = 0x7f0a0014;
        public static final int activity_retrieve_pass = 0x7f0a0015;
        public static final int main_babyshow_nutritional_meals = 0x7f0a0016;
        public static final int main_sms_report_teacher_reply = 0x7f0a0017;
        public static final int main_snapshot_nutri_meal_detail = 0x7f0a0018;
        public static final int main_snapshot_nutri_meal_upload = 0x7f0a0019;
    }
    public static final class raw {
        /**
         * Raw resources, type byte 0x05, numbered alphabetically from entry 0x0000.
         */
        public static final int androidpn = 0x7f050000;
        public static final int notificationsound = 0x7f050001;
    }
    /**
     * String resource IDs, type byte 0x08. Unlike the layout table, entry indices do not follow the
     * alphabetical order of the fields. For example, app_name is entry 0x0000 and version is 0x0001,
     * while about is 0x0002. The next ID cannot be inferred from a neighbouring field; look each one
     * up by name. Like the other tables, these are compile-time constants inlined into callers.
     */
    public static final class string {
        /**
         * Range check: 136 names share the 136 entries from 0x0000 to 0x0087. A new string needs an
         * entry not already used, or two names would resolve to the same text.
         */
        public static final int about = 0x7f080002;
        public static final int account = 0x7f08001b;
        public static final int action_settings = 0x7f080085;
        public static final int album = 0x7f080065;
        public static final int album_scan = 0x7f080061;
        public static final int animation = 0x7f080069;
        public static final int answer_hint = 0x7f080030;
        public static final int answer_tab = 0x7f08002f;
        public static final int app_name = 0x7f080000;
        public static final int auto_save_password = 0x7f08001d;
        public static final int back = 0x7f080011;
        public static final int btn_pick_photo = 0x7f080038;
        public static final int btn_take_photo = 0x7f080037;
        public static final int cancel = 0x7f080012;
        public static final int cancel_set = 0x7f08001a;
        public static final int change_pass_warn = 0x7f080029;
        public static final int delete = 0x7f080070;
        public static final int delete_redue = 0x7f080076;
        public static final int delete_redue_question_a = 0x7f080077;
        public static final int delete_redue_question_b = 0x7f080078;
        public static final int delete_success = 0x7f08007a;
        public static final int details = 0x7f080071;
        public static final int email_hint = 0x7f080021;
        public static final int email_tab = 0x7f080020;
        public static final int hello = 0x7f080003;
        public static final int hello_world = 0x7f080008;
        public static final int hint_sms_personal = 0x7f080048;
        public static final int hint_task_info_publish = 0x7f080050;
        public static final int hint_work_diary_publish = 0x7f080056;
        /**
         * The three loadpicurl strings hold consecutive entries 0x0005 to 0x0007.
         */
        public static final int loadpicurl1 = 0x7f080005;
        public static final int loadpicurl2 = 0x7f080006;
        public static final int loadpicurl3 = 0x7f080007;
        public static final int login = 0x7f080015;
        public static final int main_swipe_detail = 0x7f08003a;
        public static final int main_swipe_statistics = 0x7f080039;
        public static final int menu_settings = 0x7f080010;
        public static final int name_hint = 0x7f080023;
        public static final int name_tab = 0x7f080022;
        public static final int nav_baby_data = 0x7f08004b;
        public static final int nav_baby_files = 0x7f08004a;
        public static final int nav_baby_service = 0x7f08004c;
        public static final int nav_class = 0x7f08003e;
        public static final int nav_help = 0x7f080041;
        public static final int nav_home_book_circle = 0x7f08005d;
        public static final int nav_home_book_history = 0x7f08005f;
        public static final int nav_home_book_home = 0x7f080060;
        public static final int nav_home_book_term = 0x7f08005e;
        public static final int nav_kindergarden = 0x7f08003f;
        public static final int nav_personal = 0x7f08003d;
        public static final int nav_receive_report = 0x7f080042;
        public static final int nav_report = 0x7f080040;
        public static final int nav_taskinfo_list = 0x7f08004e;
        public static final int nav_taskinfo_publish = 0x7f08004f;
        public static final int nav_work_diary_list = 0x7f080054;
        public static final int nav_work_diary_publish = 0x7f080055;
        public static final int net_error = 0x7f080058;
        public static final int netstate = 0x7f080017;
        public static final int new_password_again_tab = 0x7f080032;
        public static final int new_password_tab = 0x7f080031;
        public static final int no_memory = 0x7f080068;
        public static final int no_picture = 0x7f080064;
        public static final int no_sdcard = 0x7f080063;
        public static final int ok = 0x7f080067;
        public static final int ok_set = 0x7f080019;
        public static final int pass_affirm_tab = 0x7f080026;
        public static final int pass_afirm_hint = 0x7f080027;
        public static final int password = 0x7f08001c;
        public static final int password_hint = 0x7f080025;
        public static final int password_tab = 0x7f080024;
        public static final int path = 0x7f080066;
        public static final int picture_count = 0x7f080062;
        public static final int picture_file = 0x7f080079;
        public static final int picture_modified_date = 0x7f08007f;
        public static final int picture_name = 0x7f08007b;
        public static final int picture_path = 0x7f08007c;
        public static final int picture_size = 0x7f08007d;
        public static final int record_detail_create_warn = 0x7f08003c;
        public static final int register = 0x7f08001e;
        public static final int register_button = 0x7f08002a;
        public static final int register_warn = 0x7f080028;
        public static final int reply = 0x7f080014;
        public static final int retate = 0x7f08006f;
        public static final int retate_back = 0x7f08006e;
        public static final int retate_left = 0x7f08006c;
        public static final int retate_right = 0x7f08006d;
        public static final int retrieve_question_tab = 0x7f08002e;
        public static final int retrievepass_warn = 0x7f08002d;
        public static final int selectURl = 0x7f08000f;
        public static final int sending_request = 0x7f080016;
        public static final int set_effects = 0x7f080080;
        public static final int setnetwork = 0x7f080018;
        public static final int settings = 0x7f080004;
        public static final int setup_favarete = 0x7f080074;
        public static final int setup_wallpaper = 0x7f080073;
        public static final int setup_wallpaper_success = 0x7f080081;
        public static final int setupfor = 0x7f080075;
        public static final int share = 0x7f08006b;
        public static final int sms_help = 0x7f080049;
        public static final int stop_anim = 0x7f08006a;
        public static final int str_done = 0x7f08000b;
        public static final int str_err_nosd = 0x7f08000e;
        public static final int str_pause = 0x7f08000c;
        public static final int str_play = 0x7f08000a;
        public static final int str_stop = 0x7f08000d;
        public static final int sumbit = 0x7f080013;
        public static final int thumbnail = 0x7f080072;
        public static final int title_activity_main_babyshow_nutritional_meals = 0x7f080083;
        public static final int title_activity_main_sms_report_teacher_reply = 0x7f080084;
        /**
         * The detail title holds 0x0087 and the upload title, listed after it, holds 0x0086. This is
         * the reverse of their alphabetical order, another case where field order says nothing about
         * entry numbers.
         */
        public static final int title_activity_main_snapshot_nutri_meal_detail = 0x7f080087;
        public static final int title_activity_main_snapshot_nutri_meal_upload = 0x7f080086;
        public static final int title_activity_video = 0x7f080009;
        public static final int title_answer = 0x7f08002c;
        public static final int title_baby_class = 0x7f08004d;
        public static final int title_change_password = 0x7f080033;
        public static final int title_class = 0x7f080044;
        public static final int title_feedback = 0x7f08005b;
        public static final int title_folder_new = 0x7f080036;
        public static final int title_help = 0x7f080047;
        public static final int title_inbox_detail = 0x7f08005a;
        public static final int title_inbox_list = 0x7f080059;
        public static final int title_kindergarden = 0x7f080045;
        public static final int title_main_snapshot = 0x7f080035;
        public static final int title_personal = 0x7f080043;
        public static final int title_register = 0x7f08001f;
        public static final int title_report = 0x7f080046;
        public static final int title_retrievepass = 0x7f08002b;
        public static final int title_setting = 0x7f08005c;
        public static final int title_swipe_detail_list = 0x7f08003b;
        public static final int title_task_info_detail = 0x7f080051;
        public static final int title_task_info_detail_readed = 0x7f080053;
        public static final int title_task_info_multiple = 0x7f080052;
        public static final int title_usage_help = 0x7f080034;
        public static final int title_user_info = 0x7f080082;
        public static final int title_work_diary_detail = 0x7f080057;
        public static final int unkonw_err = 0x7f08007e;
        public static final int version = 0x7f080001;
    }
    /**
     * Style IDs, type byte 0x09. AppTheme is entry 0 even though AnimBottom is listed first.
     */
    public static final class style {
        public static final int AnimBottom = 0x7f090001;
        public static final int AppTheme = 0x7f090000;
        public static final int DialogDictGroup = 0x7f090004;
        public static final int DialogDictListAlertDialog = 0x7f090005;
        public static final int DialogStyleBottom = 0x7f090003;
        public static final int dialogLoad = 0x7f090002;
        public static final int radioButtonStyle = 0x7f090006;
    }
    public static final class styleable {
        /**
         * Holds the single attribute ID (type byte 0x01) for MyRadioButton.
         */
        public static final int[] MyRadioButton = {0x7f010000};
        /**
         * Position of that attribute in the array above, not a resource ID.
         */
        public static final int MyRadioButton_pic = 0x00000000;
    }
}
