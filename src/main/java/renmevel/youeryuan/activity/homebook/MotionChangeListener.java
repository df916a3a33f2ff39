/*
 * Maps the checked button of the motion radio group to a code in the school activity's motion: "1"
 * good, "2" middle, "3" poor.
 */
package renmevel.youeryuan.activity.homebook;

import android.widget.RadioGroup;

import renmevel.youeryuan.R;

class MotionChangeListener implements RadioGroup.OnCheckedChangeListener {
	
	final MainHomeBookSchoolActivity activity ;
	
	MotionChangeListener(MainHomeBookSchoolActivity pb){
		activity = pb;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Unknown ids keep the previous value.
		switch (checkedId) {
		case R.id.rb_motion_poor:
			activity.motion = "3";
			break;
		case R.id.rb_motion_middle:
			activity.motion = "2";
			break;
		case R.id.rb_motion_good:
			activity.motion = "1";
			break;
		}
	}
}
