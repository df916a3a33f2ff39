/*
 * Holds the views of one AlbumAdapter cell, found once on inflation and kept in the cell's tag;
 * headerView and countLayout switch between the header and the album layout.
 */
package renmevel.youeryuan.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlbumViewHolder2
{
    public ImageView cover;
    public LinearLayout countLayout;
    public TextView titleView;
    public TextView countView;
    public TextView subtitleView;
    public TextView headerView;
}
