package com.xd.bean;

import android.graphics.drawable.Drawable;

/**
 * DrawableLoader 异步加载图片完成后的回调，在主线程调用。
 */
public interface DrawableCallback {

	/**
	 * @param drawable the loaded image
	 * @param imageUrl the address it was loaded from
	 * @param tag      the tag passed to DrawableLoader.loadDrawable, unchanged
	 */
	void onDrawableLoaded(Drawable drawable, String imageUrl, String tag);
}
