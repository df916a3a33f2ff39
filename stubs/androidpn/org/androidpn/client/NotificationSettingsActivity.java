/*
 * Stand-in for the androidpn push client's notification settings screen: one switch that turns
 * push notifications on or off, kept in the client's preferences.
 */
package org.androidpn.client;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class NotificationSettingsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final SharedPreferences prefs = ServiceManager.prefs(this);
		CheckBox enabled = new CheckBox(this);
		enabled.setText("接收推送通知");
		enabled.setChecked(prefs.getBoolean("SETTINGS_NOTIFICATION_ENABLED", true));
		enabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				prefs.edit().putBoolean("SETTINGS_NOTIFICATION_ENABLED", checked).commit();
			}
		});
		setContentView(enabled);
	}
}
