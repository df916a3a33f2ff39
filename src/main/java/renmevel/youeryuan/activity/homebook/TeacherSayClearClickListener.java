/*
 * Clear button on the teacher comment screen; it empties the comment field without leaving the
 * screen or returning anything.
 */
package renmevel.youeryuan.activity.homebook;

import android.view.View;

class TeacherSayClearClickListener implements View.OnClickListener {
	
	final MainHomeBookTeacherSayActivity activity ;
	
	TeacherSayClearClickListener(MainHomeBookTeacherSayActivity th){
		activity = th;
	}
	
	@Override
	public void onClick(View v) {
		activity.sayEditText.setText("");
	}
}
