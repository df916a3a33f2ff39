package com.xd.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 列表图片的异步加载器。loadDrawable returns the picture at once when this loader already holds
 * it; otherwise it returns null, fetches the picture on a thread (DrawableLoader) and puts it into
 * the given ImageView on the main thread.
 */
public class AsynLoaderPic {

	private final DrawableLoader loader = new DrawableLoader();

	public AsynLoaderPic(Context context) {
	}

	/**
	 * A null or empty imageUrl gives null and loads nothing; a picture that cannot be fetched
	 * leaves the view as the caller set it.
	 */
	public Drawable loadDrawable(String imageUrl, final ImageView imageView) {
		return loader.loadDrawable(imageUrl, null, new DrawableCallback() {
			@Override
			public void onDrawableLoaded(Drawable drawable, String url, String tag) {
				if (imageView != null) {
					imageView.setImageDrawable(drawable);
				}
			}
		});
	}
}
