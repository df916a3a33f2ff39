/*
 * Maps the checked button of the mood radio group to a code in the school activity's mood: "1"
 * good, "2" middle, "3" poor.
 */
package renmevel.youeryuan.activity.homebook;

import android.widget.RadioGroup;

import renmevel.youeryuan.R;

class MoodChangeListener implements RadioGroup.OnCheckedChangeListener {
	
	final MainHomeBookSchoolActivity activity ;
	
	MoodChangeListener(MainHomeBookSchoolActivity pb){
		activity = pb;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Unknown ids keep the previous value.
		switch (checkedId) {
		case R.id.rb_mood_poor:
			activity.mood = "3";
			break;
		case R.id.rb_mood_middle:
			activity.mood = "2";
			break;
		case R.id.rb_mood_good:
			activity.mood = "1";
			break;
		}
	}
}
