/*
 * Confirm button on the teacher comment screen: returns the typed text to the calling activity
 * under the "teacherSay" extra with RESULT_OK and finishes, so the caller's onActivityResult
 * receives it.
 */
package renmevel.youeryuan.activity.homebook;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class TeacherSayConfirmClickListener implements View.OnClickListener {
	
	final MainHomeBookTeacherSayActivity activity ;
	
	TeacherSayConfirmClickListener(MainHomeBookTeacherSayActivity th){
		activity = th;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();  
	    //把返回数据存入Intent  
	    intent.putExtra("teacherSay", activity.sayEditText.getText().toString());  
	    //设置返回数据  
	    activity.setResult(Activity.RESULT_OK, intent);  
	    //关闭Activity  
	    activity.finish();
	}

}
