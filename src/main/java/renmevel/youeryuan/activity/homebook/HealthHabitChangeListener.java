/*
 * Maps the checked button of the health habit radio group to a code in the school activity's
 * healthHabit: "1" good, "2" middle, "3" poor.
 */
package renmevel.youeryuan.activity.homebook;

import android.widget.RadioGroup;

import renmevel.youeryuan.R;

class HealthHabitChangeListener implements RadioGroup.OnCheckedChangeListener {
	
	final MainHomeBookSchoolActivity activity ;
	
	HealthHabitChangeListener(MainHomeBookSchoolActivity pb){
		activity = pb;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Unknown ids keep the previous value.
		switch (checkedId) {
		case R.id.rb_health_poor:
			activity.healthHabit = "3";
			break;
		case R.id.rb_health_middle:
			activity.healthHabit = "2";
			break;
		case R.id.rb_health_good:
			activity.healthHabit = "1";
			break;
		}
	}
}
