/*
 * Holds the five views of one NoticeAdapter row, including the unread mark, for reuse through the
 * row's tag.
 */
package renmevel.youeryuan.adapter;

import android.widget.TextView;

/**
 * 作业信息视图容器
 */
public class NoticeViewHolder
{
    public TextView indexView;
    public TextView publisherView;
    public TextView contentView;
    public TextView titleView;
    public TextView shownMarkView;
}
