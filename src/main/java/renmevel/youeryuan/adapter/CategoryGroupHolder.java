/*
 * Holds the title, background layout and arrow image of one category header.
 */
package renmevel.youeryuan.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CategoryGroupHolder {
	public TextView titleView;
	public LinearLayout layout;
	public ImageView arrowView;
}
