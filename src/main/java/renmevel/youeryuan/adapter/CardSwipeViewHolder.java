/*
 * Holds the four text views of one CardSwipeAdapter row for reuse through the view tag.
 */
package renmevel.youeryuan.adapter;

import android.widget.TextView;

/**
 * 媒体信息视图容器
 */
public class CardSwipeViewHolder
{
    public TextView indexView;
    public TextView nameView;
    public TextView infoView;
    public TextView statusView;
}
