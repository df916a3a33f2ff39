package renmevel.youeryuan.activity.homebook;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Saves a changed assessment start date to the user preferences, so initViews shows it again on
 * the next creation.
 */
class AssessStartTextWatcher implements TextWatcher {

	final MainHomeBookSchoolActivity activity;

	AssessStartTextWatcher(MainHomeBookSchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Only the final text is saved.
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Only the final text is saved.
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.userPrefs.setCycleAssessStartDate(s.toString());
	}
}
