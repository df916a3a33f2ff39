/*
 * Shows the change-login layout and nothing more; it wires no views or listeners and keeps no
 * state.
 */
package renmevel.youeryuan.activity.setting;

import android.app.Activity;
import android.os.Bundle;

import renmevel.youeryuan.R;

public class MainSettingChangeLoginActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_setting_change_login);
	}
}
