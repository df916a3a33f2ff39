/*
 * Holds the text and background layout of one category child row.
 */
package renmevel.youeryuan.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public class CategoryChildHolder {
	public TextView textView;
	public LinearLayout layout;
}
