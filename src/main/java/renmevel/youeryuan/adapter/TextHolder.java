/*
 * Holds the single name TextView of one TextListAdapter row.
 */
package renmevel.youeryuan.adapter;

import android.widget.TextView;

public class TextHolder {
	public TextView nameView;
}
