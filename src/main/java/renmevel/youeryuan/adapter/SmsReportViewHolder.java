/*
 * Caches the four text views of one SMS report row.
 */
package renmevel.youeryuan.adapter;

import android.widget.TextView;

public class SmsReportViewHolder {
	public TextView title;
	public TextView time;
	public TextView name;
	public TextView smsCount;
}
