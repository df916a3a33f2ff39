/*
 * Receives finished drawables from the DrawableLoader. It puts each one on the ImageView in the
 * adapter's listView whose tag matches, so an image lands only on a cell still bound to the
 * request that fetched it.
 */
package renmevel.youeryuan.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.xd.bean.DrawableCallback;

class AlbumImageCallback implements DrawableCallback
{
    final AlbumAdapter adapter;

    AlbumImageCallback(AlbumAdapter adapter)
    {
        this.adapter = adapter;
    }
    @Override
    public void onDrawableLoaded(Drawable drawable, String url, String tag)
    {
        ImageView coverView = (ImageView) adapter.listView.findViewWithTag(tag);
        // No match means the cell was rebound with a newer tag or is no longer in listView, and
        // the drawable is dropped.
        if(coverView != null)
        {
            coverView.setImageDrawable(drawable);
        }
    }
}
