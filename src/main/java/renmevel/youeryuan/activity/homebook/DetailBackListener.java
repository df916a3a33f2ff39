/*
 * Makes any view act as a back button by passing its click to the detail activity's back handling.
 */
package renmevel.youeryuan.activity.homebook;

import android.view.View;

class DetailBackListener implements View.OnClickListener{
	
	final MainHomeBookHomeDetailActivity activity;
	DetailBackListener(MainHomeBookHomeDetailActivity activity){ this.activity = activity; }
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
