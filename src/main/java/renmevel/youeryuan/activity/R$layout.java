package renmevel.youeryuan.activity;

/**
 * Layout resource IDs, read from code as R.layout.name; RegisterActivity passes
 * R.layout.activity_register to setContentView. Each value has the Android 0xPPTTEEEE form:
 * package byte 0x7f for this app, type byte 0x03 for layouts in this table, then a 16-bit entry
 * index. These are static final int constants, so javac copies the number into every class that
 * reads them. Changing a value here without rebuilding those classes leaves them pointing at the
 * old resource.
 */
public final class R$layout {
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
