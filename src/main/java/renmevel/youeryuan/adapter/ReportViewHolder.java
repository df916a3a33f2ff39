package renmevel.youeryuan.adapter;

import android.widget.TextView;

/**
 * Caches the seven text views of one studentlist_item row, kept in the row view's tag.
 */
public class ReportViewHolder {
	public TextView indexView;
	public TextView subjectView;
	public TextView titleView;
	public TextView teacherView;
	public TextView notesView;
	public TextView scheduleView;
	public TextView roomView;
}
