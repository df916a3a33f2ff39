/*
 * Back button on the teacher comment screen; it calls the activity's onBackPressed, so it acts
 * like the system back key.
 */
package renmevel.youeryuan.activity.homebook;

import android.view.View;

class TeacherSayBackClickListener implements View.OnClickListener {
	
	final MainHomeBookTeacherSayActivity activity ;
	
	TeacherSayBackClickListener(MainHomeBookTeacherSayActivity th){
		activity = th;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
