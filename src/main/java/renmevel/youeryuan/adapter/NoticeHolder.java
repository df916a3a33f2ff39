/*
 * Holds the index, title, date and content views of one notice row.
 */
package renmevel.youeryuan.adapter;

import android.widget.TextView;

public class NoticeHolder {
	public TextView indexView;
	public TextView titleView;
	public TextView dateView;
	public TextView contentView;
}
