/*
 * A display request first checks an LRU cache keyed by path and requested size. On a miss, a
 * two-thread pool decodes the image through ImageViewUtil.decodeFile, caches the bitmap and posts
 * it to the main thread. Each ImageView's tag holds the latest key requested for it, and that is
 * how stale results are dropped.
 */
package renmevel.youeryuan.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本地图片的异步缩略图加载（选择本地照片时的相册封面与照片格子）。一个程序一份：解码在后台线程，
 * 结果按 "路径@宽x高" 放进内存缓存；视图先显示默认图，解码完成后若视图仍对应同一路径才换上。
 */
public class BitmapLoader {

	private static BitmapLoader instance;

	private final float density;
	private final LruCache<String, Bitmap> cache;
	private final ExecutorService executor = Executors.newFixedThreadPool(2);
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private BitmapLoader(Context context) {
		density = context.getResources().getDisplayMetrics().density;
		// 缓存占可用内存的八分之一，按位图的字节数计
		int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
		cache = new LruCache<String, Bitmap>(maxKb) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				// Cost is in KB, rounded down plus one, so the unit matches maxKb; for example, a
				// 100x100 ARGB_8888 bitmap has 400-byte rows, 40000 bytes in all, giving 39 + 1 =
				// 40.
				return value.getRowBytes() * value.getHeight() / 1024 + 1;
			}
		};
	}

	public static synchronized BitmapLoader getInstance(Context context) {
		if (instance == null) {
			instance = new BitmapLoader(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * 在 imageView 上显示 path 处的图片，缩小到约 width x height（dp）。缓存里有就直接显示，
	 * 否则先显示 defaultResId，再在后台解码。
	 */
	public void display(final ImageView imageView, final String path, int defaultResId, int width, int height) {
		final String key = path + "@" + width + "x" + height;
		imageView.setTag(key);
		Bitmap cached = cache.get(key);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		imageView.setImageResource(defaultResId);
		// Converts dp to pixels, rounded to the nearest; for example, 80 dp at density 1.5 gives
		// 120.5, which becomes 120.
		final int reqWidth = (int) (width * density + 0.5f);
		final int reqHeight = (int) (height * density + 0.5f);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = ImageViewUtil.decodeFile(path, reqWidth, reqHeight);
				// A failed decode leaves the placeholder in place and caches nothing, so the next
				// display call tries again.
				if (bitmap == null) {
					return;
				}
				cache.put(key, bitmap);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						// 列表项被复用后视图已换了路径，就不再覆盖
						if (key.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}
}
