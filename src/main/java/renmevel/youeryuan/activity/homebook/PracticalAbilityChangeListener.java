/*
 * Maps the checked button of the practical ability radio group to a code in the school activity's
 * practicalAbility: "1" good, "2" middle, "3" poor.
 */
package renmevel.youeryuan.activity.homebook;

import android.widget.RadioGroup;

import renmevel.youeryuan.R;

class PracticalAbilityChangeListener implements RadioGroup.OnCheckedChangeListener {
	
	final MainHomeBookSchoolActivity activity ;
	
	PracticalAbilityChangeListener(MainHomeBookSchoolActivity pb){
		activity = pb;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other id leaves the previous code unchanged.
		switch (checkedId) {
		case R.id.rb_practicalability_poor:
			activity.practicalAbility = "3";
			break;
		case R.id.rb_practicalability_middle:
			activity.practicalAbility = "2";
			break;
		case R.id.rb_practicalability_good:
			activity.practicalAbility = "1";
			break;
		}
	}
}
