/*
 * Holds the image and toggle of one CheckableAdapter row, plus the adapter that created it, kept
 * in the row's tag for reuse.
 */
package renmevel.youeryuan.adapter;

import android.widget.ImageView;
import android.widget.ToggleButton;

/**
 * 可选列表视图容器
 */
public class CheckableViewHolder
{
    final CheckableAdapter owner;

    public CheckableViewHolder(CheckableAdapter owner)
    {
        this.owner = owner;
    }

    public ImageView cover;
    public ToggleButton toggle;
}
