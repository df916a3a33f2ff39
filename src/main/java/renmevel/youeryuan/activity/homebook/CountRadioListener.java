/*
 * Sets optionValue6 of the term activity from the label of the checked radio button, converted by
 * gradeToCode, so the label text and not the id decides the code.
 */
package renmevel.youeryuan.activity.homebook;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class CountRadioListener implements RadioGroup.OnCheckedChangeListener {
	
	final MainHomeBookTremActivity activity ;
	
	CountRadioListener(MainHomeBookTremActivity th){
		activity = th;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// 根据ID获取RadioButton的实例
		RadioButton rb = (RadioButton)activity.findViewById(checkedId);
		activity.optionValue6 = activity.gradeToCode(rb.getText().toString());
	}
}
