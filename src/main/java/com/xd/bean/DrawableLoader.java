package com.xd.bean;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络图片加载器。The static methods fetch an image synchronously (call them off the main
 * thread). An instance loads asynchronously: it keeps what it has loaded behind soft references,
 * returns a drawable at once when it still has it, and otherwise fetches it on a thread and hands
 * it to a DrawableCallback on the main thread. MyApplication keeps one instance, so the adapters
 * that use it share what it holds.
 */
public class DrawableLoader {

	private static final String TAG = "DrawableLoader";
	private static final int CONNECT_TIMEOUT = 10000;
	private static final int READ_TIMEOUT = 20000;

	private final Map<String, SoftReference<Drawable>> imageCache = new HashMap<String, SoftReference<Drawable>>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Returns the drawable already loaded for imageUrl, or null. In the second case the image is
	 * fetched on a new thread and, when it could be loaded, passed to callback on the main thread
	 * together with imageUrl and tag. A null or empty imageUrl gives null and loads nothing.
	 */
	public Drawable loadDrawable(final String imageUrl, final String tag, final DrawableCallback callback) {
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
				final Drawable drawable = loadDrawable(imageUrl);
				if (drawable == null) {
					return;
				}
				synchronized (imageCache) {
					imageCache.put(imageUrl, new SoftReference<Drawable>(drawable));
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.onDrawableLoaded(drawable, imageUrl, tag);
					}
				});
			}
		}.start();
		return null;
	}

	/**
	 * Fetches imageUrl and decodes it with Drawable.createFromStream. Blocks; returns null when
	 * the address is empty or the image cannot be fetched or decoded.
	 */
	public static Drawable loadDrawable(String imageUrl) {
		byte[] data = fetch(imageUrl);
		if (data == null) {
			return null;
		}
		return Drawable.createFromStream(new ByteArrayInputStream(data), imageUrl);
	}

	/**
	 * Fetches imageUrl and decodes it as a bitmap wrapped in a BitmapDrawable. Blocks; returns null
	 * when the address is empty or the image cannot be fetched or decoded.
	 */
	public static Drawable decodeBitmap(String imageUrl) {
		byte[] data = fetch(imageUrl);
		if (data == null) {
			return null;
		}
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		if (bitmap == null) {
			return null;
		}
		return new BitmapDrawable(Resources.getSystem(), bitmap);
	}

	/**
	 * Reads the whole body of a GET on imageUrl. Null for an empty address, a status other than
	 * 200, or any I/O error.
	 */
	static byte[] fetch(String imageUrl) {
		if (imageUrl == null || imageUrl.length() == 0) {
			return null;
		}
		HttpURLConnection conn = null;
		InputStream in = null;
		try {
			conn = (HttpURLConnection) new URL(imageUrl).openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setDoInput(true);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Log.i(TAG, "image " + imageUrl + " answered " + conn.getResponseCode());
				return null;
			}
			in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} catch (IOException e) {
			Log.i(TAG, "image " + imageUrl + " not loaded: " + e);
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
