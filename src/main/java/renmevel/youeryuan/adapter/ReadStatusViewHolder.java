/*
 * Holds the index, name, status and time views of one ReadStatusAdapter row for reuse through the
 * tag.
 */
package renmevel.youeryuan.adapter;

import android.widget.TextView;

/**
 * 阅读信息视图容器
 */
public class ReadStatusViewHolder
{
    public TextView indexView;
    public TextView nameView;
    public TextView statusView;
    public TextView timeView;
}
