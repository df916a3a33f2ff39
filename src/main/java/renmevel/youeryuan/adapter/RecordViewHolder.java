/*
 * Caches the six text views of one child record row for ChildRecordAdapter.
 */
package renmevel.youeryuan.adapter;

import android.widget.TextView;

public class RecordViewHolder {
	public TextView numberView;  // 序号
	public TextView badgeView;
	public TextView nameView;
	public TextView phoneView;   // 手机号码
	public TextView contentView;
	public TextView dateView;
}
