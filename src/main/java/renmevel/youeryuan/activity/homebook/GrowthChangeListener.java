/*
 * Maps the checked button of the growth radio group to a code in the school activity's growth: "1"
 * good, "2" middle, "3" poor.
 */
package renmevel.youeryuan.activity.homebook;

import android.widget.RadioGroup;

import renmevel.youeryuan.R;

class GrowthChangeListener implements RadioGroup.OnCheckedChangeListener {
	
	final MainHomeBookSchoolActivity activity ;
	
	GrowthChangeListener(MainHomeBookSchoolActivity pb){
		activity = pb;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Unknown ids keep the previous value.
		switch (checkedId) {
		case R.id.rb_growth_poor:
			activity.growth = "3";
			break;
		case R.id.rb_growth_middle:
			activity.growth = "2";
			break;
		case R.id.rb_growth_good:
			activity.growth = "1";
			break;
		}
	}
}
