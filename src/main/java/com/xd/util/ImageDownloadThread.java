/*
 * Downloads one image from a URL on a background thread and delivers it as a Drawable with code 2
 * to the given Handler, which ImageLoader pairs with an ImageLoadHandler. Any failure, from a bad
 * URL to undecodable data, falls back to the default_avatar resource, so the handler still gets a
 * Drawable when the download fails.
 */
package com.xd.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import renmevel.youeryuan.R;

class ImageDownloadThread extends Thread
{

    private final String url;
    private final Context context;
    private final Handler handler;
	
    ImageDownloadThread(String s, Context context, Handler handler)
    {
        super();
        url = s;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run()
    {
        Message msg = new Message();
        Drawable drawable = null;
        InputStream in = null;
        try
        {
            in = (new URL(url)).openStream();
            // The second argument is only a source name for the decoder; a null result from an
            // undecodable stream is handled below the same way as an exception.
            drawable = Drawable.createFromStream(in, "src");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        if (drawable == null)
        {
            drawable = context.getResources().getDrawable(R.drawable.default_avatar);
        }
        msg.obj = drawable;
        msg.what = 2;
        handler.sendMessage(msg);
    }
}
