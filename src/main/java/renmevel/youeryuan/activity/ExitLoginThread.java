/*
 * Thread that sends the user back to LoginActivity with an intent_exit_state extra of system_exit,
 * then finishes Main2Activity.
 */
package renmevel.youeryuan.activity;

import android.content.Intent;

class ExitLoginThread extends Thread
{
	final Main2Activity mainActivity;

	ExitLoginThread(Main2Activity mainActivity)
	{
		this.mainActivity = mainActivity;
	}

	@Override
	public void run()
	{
		// 跳转到LoginActivity，并清除其上的Activity
		Intent loginIntent = new Intent(mainActivity, LoginActivity.class);
		loginIntent.putExtra("intent_exit_state", "system_exit");
		// FLAG_ACTIVITY_CLEAR_TOP brings an existing LoginActivity in the task to the front and
		// removes the activities above it.
		loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mainActivity.startActivity(loginIntent);
		mainActivity.finish();
	}
}
