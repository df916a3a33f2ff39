/*
 * Runs when OK is pressed in the delete confirmation and starts DeleteImageRunnable on a new
 * thread, so the network request stays off the UI thread.
 */
package renmevel.youeryuan.activity.snapshot;

import android.content.DialogInterface;

// 删除对话框 按钮监听
class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final DeleteClickListener deleteClickListener;

	DeleteConfirmListener(DeleteClickListener deleteClickListener) {
		this.deleteClickListener = deleteClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 删除照片
		new Thread(new DeleteImageRunnable(this)).start();
	}
}
