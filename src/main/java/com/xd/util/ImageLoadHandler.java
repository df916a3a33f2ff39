/*
 * Sets the Drawable carried by a code-2 message onto its ImageView; other codes and null payloads
 * are ignored, leaving the view unchanged.
 */
package com.xd.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class ImageLoadHandler extends Handler {

    private final ImageView imageView;

    ImageLoadHandler(ImageView imageview) {
        imageView = imageview;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                if (msg.obj != null) {
                    Drawable drawable = (Drawable) msg.obj;
                    imageView.setImageDrawable(drawable);
                }
                break;
        }
    }
}
