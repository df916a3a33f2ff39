/*
 * Applies results on the detail screen's handler. Code 2 delivers the large image drawable,
 * 1000/1001 report setting the album cover, 1002/1003 report deleting a picture, and 1111 shows
 * the cookie verification failure dialog. After a successful delete it shrinks the shared
 * albumContents list, steps position back, reloads the current picture and sets a result so the
 * calling screen learns of the change.
 */
package renmevel.youeryuan.activity.snapshot;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import renmevel.youeryuan.R;
import renmevel.youeryuan.model.state.PicState;

class ImageDetailHandler extends Handler {
	final MainSnapshotAlbumImagesDetailActivity activity;

	ImageDetailHandler(MainSnapshotAlbumImagesDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 收到大图片信息，loading dialog 需要消失
		case 2:
			Log.i(MainSnapshotAlbumImagesDetailActivity.logTag, "收到大图图片数据");
			activity.pictureView.setVisibility(View.VISIBLE);
			// A null drawable shows a placeholder and leaves activity.bitmap unchanged; otherwise
			// the drawable's bitmap is stored in activity.bitmap.
			Drawable image = (Drawable) msg.obj;
			if (image == null) {
				activity.pictureView.setImageResource(R.drawable.bad_image);
				activity.showToast("图片加载失败了！");
			} else {
				activity.pictureView.setImageDrawable(image);
				BitmapDrawable bmpDraw = (BitmapDrawable) image;
				activity.bitmap = bmpDraw.getBitmap();
			}
			activity.dismissLoadingDialog();
			break;
		case 1000:
			// 设置封面成功
			new AlertDialog.Builder(activity).setTitle("温馨提示")
					.setIcon(R.drawable.dialog_warn)
					.setMessage("封面设置成功！")
					.setPositiveButton("确定", null).show();
			// The calling screen receives picDeleteRequest as the result code after a cover
			// change.
			activity.setResult(PicState.picDeleteRequest);
			break;
		case 1001:
			// 设置封面失败
			new AlertDialog.Builder(activity).setTitle("温馨提示")
					.setIcon(R.drawable.dialog_warn)
					.setMessage("封面设置失败了！")
					.setPositiveButton("确定", null).show();
			break;
		case 1002:
			// 删除图片成功
			new AlertDialog.Builder(activity).setTitle("温馨提示")
					.setIcon(R.drawable.dialog_warn)
					.setMessage("删除图片成功了！")
					.setPositiveButton("确定", null).show();

			int index = msg.arg1;

			// The bound check skips removal when arg1 is not below the current list size.
			if (index < activity.albumContents.size()) {
				activity.albumContents.remove(index);
			}
			activity.albumCount = activity.albumContents.size();
			// Position moves back one so the previous picture is shown: deleting position 2 of 5
			// leaves position 1 and the indicator reads "2/4".
			activity.position--;
			activity.loadCurrentPicture();
			activity.pageIndicator.setText(new StringBuilder(String
					.valueOf(activity.position + 1)).append("/")
					.append(String.valueOf(activity.albumCount)).toString());

			activity.pictureDeleted = true;
			activity.setResult(PicState.picReviewRequest);
			break;
		case 1003:
			// 删除图片失败
			new AlertDialog.Builder(activity).setTitle("温馨提示")
					.setIcon(R.drawable.dialog_warn)
					.setMessage("删除图片失败了！")
					.setPositiveButton("确定", null).show();
			break;
		case 1111:
			activity.cookieVerify.showVerifyFailedDialog();
			break;
		}
	}
}
