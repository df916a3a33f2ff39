/*
 * Maps the checked button of the school rating radio group to a code in the school activity's
 * schoolRating: "1" good, "2" middle, "3" poor.
 */
package renmevel.youeryuan.activity.homebook;

import android.widget.RadioGroup;

import renmevel.youeryuan.R;

class SchoolRatingChangeListener implements RadioGroup.OnCheckedChangeListener {
	
	final MainHomeBookSchoolActivity activity ;
	
	SchoolRatingChangeListener(MainHomeBookSchoolActivity pb){
		activity = pb;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other id leaves the previous code unchanged.
		switch (checkedId) {
		case R.id.rb_schoolrating_poor:
			activity.schoolRating = "3";
			break;
		case R.id.rb_schoolrating_middle:
			activity.schoolRating = "2";
			break;
		case R.id.rb_schoolrating_good:
			activity.schoolRating = "1";
			break;
		}
	}
}
