/*
 * Positive-button handler of the delete-meal confirmation dialog; through its owner listener, it
 * passes the current meal's title to the detail activity's downloadPicture.
 */
package renmevel.youeryuan.activity.snapshot;

import android.content.DialogInterface;

class DeleteConfirmClickListener implements DialogInterface.OnClickListener {

	final DeleteMealClickListener owner;

	DeleteConfirmClickListener(DeleteMealClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		owner.activity.downloadPicture(owner.activity.nutriMeal.getTitle());
	}

}
