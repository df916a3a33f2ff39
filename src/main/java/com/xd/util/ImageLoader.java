/*
 * Starts an asynchronous image load into an ImageView: a download thread fetches the image and a
 * handler created on the calling thread sets it.
 */
package com.xd.util;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Handler handler = new ImageLoadHandler(imageView);
        Thread t = new ImageDownloadThread(url, context, handler);
        t.start();
    }
}
