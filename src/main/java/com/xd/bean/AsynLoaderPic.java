package com.xd.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 列表图片的异步加载器。loadDrawable returns the picture at once when this loader already holds
 * it (behind a soft reference); otherwise it returns null, fetches the picture on a thread and
 * puts it into the given ImageView on the main thread of the context.
 */
public class AsynLoaderPic {

	private final Context context;
	private final Handler handler;
	private final Map<String, SoftReference<Drawable>> imageCache = new HashMap<String, SoftReference<Drawable>>();

	public AsynLoaderPic(Context context) {
		this.context = context;
		this.handler = new Handler(context.getMainLooper());
	}

	/**
	 * A null or empty imageUrl gives null and loads nothing; a picture that cannot be fetched
	 * leaves the view as the caller set it.
	 */
	public Drawable loadDrawable(final String imageUrl, final ImageView imageView) {
		if (imageUrl == null || imageUrl.length() == 0) {
			return null;
		}
		synchronized (imageCache) {
			SoftReference<Drawable> ref = imageCache.get(imageUrl);
			if (ref != null) {
				Drawable cached = ref.get();
				if (cached != null) {
					return cached;
				}
				imageCache.remove(imageUrl);
			}
		}
		new Thread() {
			@Override
			public void run() {
				byte[] data = DrawableLoader.fetch(imageUrl);
				if (data == null) {
					return;
				}
				Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				if (bitmap == null) {
					return;
				}
				final Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
				synchronized (imageCache) {
					imageCache.put(imageUrl, new SoftReference<Drawable>(drawable));
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (imageView != null) {
							imageView.setImageDrawable(drawable);
						}
					}
				});
			}
		}.start();
		return null;
	}
}
