/*
 * Starts the upload: it shows progress and installs a new SubmitResultHandler as handlerOne before
 * starting AppraiseSubmitThread, so the thread's obtainMessage targets that handler.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.DialogInterface;

class SubmitConfirmListener implements DialogInterface.OnClickListener {
	final SubmitClickListener owner;

	SubmitConfirmListener(SubmitClickListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dailog, int which) {
		owner.activity.showProgress();
		owner.activity.handlerOne = new SubmitResultHandler(this);
		new AppraiseSubmitThread(this).start();
	}
}
