/*
 * Opens the child list screen for a tapped class. It passes the class name found at the tapped
 * position in classNames, together with the id that findClassName returns for that name from
 * classes, as intent extras.
 */
package renmevel.youeryuan.activity.babyfiles;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

public class ClassItemClickListener implements AdapterView.OnItemClickListener {
	final MainBabyFilesClassActivity activity;

	public ClassItemClickListener(MainBabyFilesClassActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> adapterview, View view,
			int position, long index) {
		Intent intent = new Intent(activity, MainBabyFilesActivity2.class);
		intent.putExtra("intent_className", activity.classNames.get(position));
		String classId;
		// The id is looked up by name, so classNames must follow the list's row order for the
		// right class to open.
		classId = activity.findClassName(activity.classes,
				 activity.classNames.get(position));
		intent.putExtra("intent_classId", classId);
		Log.d("MainBabyFilesClassActivity", "intent_className" + activity.classNames.get(position));
		Log.d("MainBabyFilesClassActivity", "intent_classId" + classId);		
		activity.startActivity(intent);
	}
}
