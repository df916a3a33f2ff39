/*
 * Holds an icon ImageView and a label TextView for one item.
 */
package renmevel.youeryuan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class GridHolder {
	public ImageView iconView;
	public TextView labelView;
}
