/*
 * Applies a pick from the detail screen's category dialog. The chosen index sets the shown name,
 * the remembered selection and, in the field named cookie, that category's id; then the dialog
 * closes.
 */
package renmevel.youeryuan.activity.workdiary;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class CategoryChoiceListener implements OnClickListener {
	
	final MainWorkDiaryDetailActivity activity;
	
	CategoryChoiceListener(MainWorkDiaryDetailActivity act){
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.categoryView.setText(activity.categoryNames[which]);
		activity.selectedCategory = which;
		activity.cookie = activity.categories.get(activity.selectedCategory).getId();
		dialog.dismiss();
	}

}
