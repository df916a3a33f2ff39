/*
 * Back button on the term evaluation screen; same as pressing the system back key.
 */
package renmevel.youeryuan.activity.homebook;

import android.view.View;

class TremBackClickListener implements View.OnClickListener {
	
	final MainHomeBookTremActivity activity ;
	
	TremBackClickListener(MainHomeBookTremActivity th){
		activity = th;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
