/*
 * Holds the five TextViews of one row in StudentListAdapter2.
 */
package renmevel.youeryuan.adapter;

import android.widget.TextView;

public class StudentListHolder {
	public TextView indexView;
	public TextView nameView;
	public TextView classView;
	public TextView phoneView;
	public TextView statusView;
}
