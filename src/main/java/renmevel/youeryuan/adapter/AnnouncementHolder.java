/*
 * Holds the six TextViews of one announcement row, stored as that row's tag.
 */
package renmevel.youeryuan.adapter;

import android.widget.TextView;

public class AnnouncementHolder {
	public TextView indexView;	//行号
	public TextView publisherView;
	public TextView contentView;
	public TextView importanceView;
	public TextView titleView;
	public TextView newMarkView;	//NewMark
}
