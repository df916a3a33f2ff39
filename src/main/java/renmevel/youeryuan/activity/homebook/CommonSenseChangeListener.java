/*
 * Maps the checked button of the common-sense radio group to a code in the school activity's
 * commonSense: "1" good, "2" middle, "3" poor.
 */
package renmevel.youeryuan.activity.homebook;

import android.widget.RadioGroup;

import renmevel.youeryuan.R;

class CommonSenseChangeListener implements RadioGroup.OnCheckedChangeListener {
	
	final MainHomeBookSchoolActivity activity ;
	
	CommonSenseChangeListener(MainHomeBookSchoolActivity pb){
		activity = pb;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Unknown ids keep the previous value.
		switch (checkedId) {
		case R.id.rb_commonsense_poor:
			activity.commonSense = "3";
			break;
		case R.id.rb_commonsense_middle:
			activity.commonSense = "2";
			break;
		case R.id.rb_commonsense_good:
			activity.commonSense = "1";
			break;
		}
	}
}
