/*
 * Holds the checkbox and the class, name and phone views of one StudentCheckAdapter row, kept in
 * the row's tag for reuse.
 */
package renmevel.youeryuan.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * 批量发布
 */
public class StudentCheckViewHolder
{
    public CheckBox checkBox;
    public TextView classView;
    public TextView nameView;
    public TextView phoneView;
}
