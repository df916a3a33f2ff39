package renmevel.youeryuan.activity.homebook;

import android.app.Activity;

/**
 * 各模块大多数界面的共同父类。界面自己的提示、加载框和登录验证（CookieVerifyUtil）都写在各子类里，
 * 子类用到的只有 Activity 本身的成员，所以这里不再加别的。
 */
public class MMYActivity extends Activity {
}
