/*
 * Records the class picked in the spinner on the owning activity, as both its display name and the
 * id looked up from classList by that name. It then clears the receiver button and any chosen
 * receivers, because those belonged to the previously selected class.
 */
package renmevel.youeryuan.activity.sms;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ClassSelectedListener implements AdapterView.OnItemSelectedListener {
	final MainSmsPersonalActivity activity;

	ClassSelectedListener(MainSmsPersonalActivity mainSmsPersonalActivity) {
		super();
		activity = mainSmsPersonalActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.selectedClassName = parent.getItemAtPosition(position)
				.toString();
		// The id is found by matching the selected item's toString text against classList, so it
		// depends on the spinner showing the same names that classList holds.
		activity.selectedClassId = activity.findValueByName(
				activity.classList, activity.selectedClassName);
		Log.d("MainSmsPersonalActivity", "selectedClassName-->"
				+ activity.selectedClassName);
		Log.d("MainSmsPersonalActivity", "selectedClassId-->"
				+ activity.selectedClassId);
		activity.receiverButton.setText("");
		if (activity.selectedReceivers != null) {
			activity.selectedReceivers.clear();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
