/*
 * Shows a local image file in an ImageView at reduced size. setImage picks a target size, and
 * decodeFile first reads only the bounds. sampleSize turns those bounds into the power-of-two
 * shrink factor that the second, real decode uses.
 */
package renmevel.youeryuan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * 把本地图片文件显示到 ImageView：先只读尺寸，再按目标大小取 2 的幂缩小解码，大照片不会占满内存。
 */
public class ImageViewUtil {

	/**
	 * 解码 path 处的图片并显示在 imageView 上。目标大小取视图已有的宽高，视图还没有布局时取屏幕宽度。
	 * 文件读不出来时视图显示为空。
	 */
	public static void setImage(String path, ImageView imageView) {
		int reqWidth = imageView.getWidth();
		int reqHeight = imageView.getHeight();
		// A view that has not been laid out reports 0, so a square of the screen width is used; a
		// 1080-pixel-wide screen asks for 1080 x 1080.
		if (reqWidth <= 0 || reqHeight <= 0) {
			reqWidth = imageView.getResources().getDisplayMetrics().widthPixels;
			reqHeight = reqWidth;
		}
		imageView.setImageBitmap(decodeFile(path, reqWidth, reqHeight));
	}

	/** 按 reqWidth x reqHeight 缩小解码 path 处的图片，读不出时为 null。 */
	static Bitmap decodeFile(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = sampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/** 使缩小后的宽、高都不小于要求的最大的 2 的幂。 */
	static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
		int sample = 1;
		if (reqWidth <= 0 || reqHeight <= 0) {
			return sample;
		}
		// Doubles while both halved sides still cover the request: 4000 x 3000 against 1080 x 1080
		// goes to 2 (2000 x 1500), then stops because 1000 < 1080, so the result is 2.
		while (width / (sample * 2) >= reqWidth && height / (sample * 2) >= reqHeight) {
			sample *= 2;
		}
		return sample;
	}
}
