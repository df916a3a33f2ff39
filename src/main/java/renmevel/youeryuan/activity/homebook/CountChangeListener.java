/*
 * Maps the checked button of the count radio group to a code in the school activity's count: "1"
 * good, "2" middle, "3" poor.
 */
package renmevel.youeryuan.activity.homebook;

import android.widget.RadioGroup;

import renmevel.youeryuan.R;

class CountChangeListener implements RadioGroup.OnCheckedChangeListener {
	
	final MainHomeBookSchoolActivity activity ;
	
	CountChangeListener(MainHomeBookSchoolActivity pb){
		activity = pb;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Unknown ids keep the previous value.
		switch (checkedId) {
		case R.id.rb_count_poor:
			activity.count = "3";
			break;
		case R.id.rb_count_middle:
			activity.count = "2";
			break;
		case R.id.rb_count_good:
			activity.count = "1";
			break;
		}
	}
}
