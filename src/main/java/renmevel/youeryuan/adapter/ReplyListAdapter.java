/*
 * Lists TeacherInfo entries as reply rows with a name, message, phone, an optional extra line and
 * sent and reply counts. The list starts as an empty ArrayList and is replaced only by a non-null
 * constructor argument, so getCount returns 0 rather than failing on null. getView recycles rows
 * through a ReplyViewHolder kept in the view tag and rewrites every field on each bind.
 */
package renmevel.youeryuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xd.bean.AsynLoaderPic;
import com.xd.bean.TeacherInfo;

import renmevel.youeryuan.R;

import java.util.ArrayList;
import java.util.List;

public class ReplyListAdapter extends BaseAdapter {
	private AsynLoaderPic imageLoader;
	private LayoutInflater inflater;
	private List<TeacherInfo> replies = new ArrayList();
	private Context context;
	/**
	 * Shared field reassigned on each getView call; it only refers to the row currently being
	 * bound.
	 */
	ReplyViewHolder holder = null;

	public ReplyListAdapter(Context context, List<TeacherInfo> replies) {
		this.context = context;
		imageLoader = new AsynLoaderPic(context);
		inflater = LayoutInflater.from(context);
		if (replies != null) {
			this.replies = replies;
		}
	}

	@Override
	public int getCount() {
		return replies.size();
	}

	@Override
	public Object getItem(int position) {
		return replies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup viewgroup) {
		TeacherInfo reply = replies.get(position);
		if (convertView == null) {
			holder = new ReplyViewHolder();
			convertView = inflater.inflate(R.layout.notice_reply_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.notice_reply_item_name);
			holder.messageView = (TextView) convertView.findViewById(R.id.notice_reply_item_message);
			holder.extraView = (TextView) convertView.findViewById(R.id.notice_reply_item_extra);
			holder.phoneView = (TextView) convertView.findViewById(R.id.notice_reply_item_phone);
			holder.sentCountView = (TextView) convertView.findViewById(R.id.notice_reply_item_count_sent);
			holder.replyView = (TextView) convertView.findViewById(R.id.notice_reply_item_count_reply);
			convertView.setTag(holder);
		} else {
			holder = (ReplyViewHolder) convertView.getTag();
		}
		holder.nameView.setText(reply.getUserName());
		holder.messageView.setText(reply.getCookie());
		holder.phoneView.setText(reply.getSchoolId());
		// When getEmail returns null the else branch writes an empty string, clearing text a
		// recycled row may still show.
		if (reply.getEmail() != "" && reply.getEmail() != null) {
			holder.extraView.setText(reply.getEmail());
		} else {
			holder.extraView.setText("");
		}
		// Counts are appended to fixed labels, so a class count of 5 shows as 共发送:5 and a total
		// page value of 2 as 回复：2.
		holder.sentCountView.setText("共发送:" + reply.getClassCount());
		holder.replyView.setText("回复：" + reply.getTotalPages());
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
