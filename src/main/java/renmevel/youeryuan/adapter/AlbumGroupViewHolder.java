/*
 * Holds the views of one album group cell, found once by AlbumGroupAdapter and kept in the cell's
 * tag.
 */
package renmevel.youeryuan.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlbumGroupViewHolder
{
    public ImageView cover;
    public LinearLayout layout;
    public TextView titleView;
    public TextView countView;
    public TextView badgeView;
}
