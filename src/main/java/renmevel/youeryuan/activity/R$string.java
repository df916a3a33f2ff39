package renmevel.youeryuan.activity;

/**
 * String resource IDs, type byte 0x08. Unlike the layout table, entry indices do not follow the
 * alphabetical order of the fields. For example, app_name is entry 0x0000 and version is 0x0001,
 * while about is 0x0002. The next ID cannot be inferred from a neighbouring field; look each one
 * up by name. Like the other tables, these are compile-time constants inlined into callers.
 */
public final class R$string {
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
