package renmevel.youeryuan.activity;

/**
 * Menu resource IDs, type byte 0x0a. Several names repeat layout names, such as activity_help. The
 * values still differ (layout 0x7f030003, menu 0x7f0a0000). Both are plain ints, though, so the
 * compiler cannot catch a menu ID passed where a layout ID is expected.
 */
public final class R$menu {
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
