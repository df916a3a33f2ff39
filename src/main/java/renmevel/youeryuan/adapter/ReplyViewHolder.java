/*
 * Caches the six text views of one reply row for ReplyListAdapter.
 */
package renmevel.youeryuan.adapter;

import android.widget.TextView;

public class ReplyViewHolder {
	public TextView nameView; 
	public TextView messageView;  
	public TextView extraView;    
	public TextView phoneView; 
	public TextView sentCountView; 
	public TextView replyView;  
}
