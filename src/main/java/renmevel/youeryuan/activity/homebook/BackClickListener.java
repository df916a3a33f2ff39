/*
 * Forwards a click on the back view to the activity's onBackPressed, so it acts like the back key.
 */
package renmevel.youeryuan.activity.homebook;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final MainHomeBookSchoolActivity activity;

	BackClickListener(MainHomeBookSchoolActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onBackPressed();
	}
}
