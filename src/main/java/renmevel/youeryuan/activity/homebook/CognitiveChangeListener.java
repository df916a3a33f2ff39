/*
 * Maps the checked button of the cognitive radio group to a code in the school activity's
 * cognitiveAbility: "1" for good, "2" for middle, "3" for poor.
 */
package renmevel.youeryuan.activity.homebook;

import android.widget.RadioGroup;

import renmevel.youeryuan.R;

class CognitiveChangeListener implements RadioGroup.OnCheckedChangeListener {
	
	final MainHomeBookSchoolActivity activity ;
	
	CognitiveChangeListener(MainHomeBookSchoolActivity pb){
		activity = pb;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other id leaves the previous code unchanged.
		switch (checkedId) {
		case R.id.rb_cognitive_poor:
			activity.cognitiveAbility = "3";
			break;
		case R.id.rb_cognitive_middle:
			activity.cognitiveAbility = "2";
			break;
		case R.id.rb_cognitive_good:
			activity.cognitiveAbility = "1";
			break;
		}
	}
}
