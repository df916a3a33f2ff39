/*
 * Click handler for the guide screen's enter button. It always finishes GuideActivity, and it
 * first starts LoginActivity only when the intent_activity_name extra equals StartActivity.
 */
package renmevel.youeryuan.activity;

import android.content.Intent;
import android.view.View;

class GuideClickListener implements View.OnClickListener
{
	final GuideActivity guideActivity;

	GuideClickListener(GuideActivity guideActivity)
	{
		this.guideActivity = guideActivity;
	}

	@Override
	public void onClick(View v)
	{
		// 接收到的intent应该是从StartActivity发出的
		String intentActivityNameString = guideActivity.intent.getStringExtra("intent_activity_name");
		// The null check covers an intent without that extra; in that case the guide just closes
		// and no login screen is started.
		if (intentActivityNameString != null && intentActivityNameString.equals("StartActivity"))
		{
			Intent loginIntent = new Intent(guideActivity, LoginActivity.class);
			guideActivity.startActivity(loginIntent);
		}
		guideActivity.finish();
	}
}
