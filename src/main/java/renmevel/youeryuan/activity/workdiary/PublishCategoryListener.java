/*
 * Applies a pick in the publish screen's category dialog. It shows the name, keeps the index so
 * the next dialog preselects it, stores the item's id in categoryId and closes the dialog.
 */
package renmevel.youeryuan.activity.workdiary;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class PublishCategoryListener implements OnClickListener {
	
	final MainWorkDiaryPublishActivity activity;
	
	PublishCategoryListener(MainWorkDiaryPublishActivity act){
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.categoryText.setText(activity.categoryNames[which]);
		activity.selectedCategory = which;
		activity.categoryId = activity.categories.get(activity.selectedCategory).getId();
		dialog.dismiss();
	}

}
