/*
 * Binds a list of Post objects to rows of the child record layout. getView reuses recycled rows
 * through a RecordViewHolder kept in the row's tag, so the findViewById lookups run once per
 * inflated row. Each bind rewrites the number, name, phone, content and date views and sets the
 * badge's visibility from isArchived.
 */
package renmevel.youeryuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import renmevel.youeryuan.R;
import renmevel.youeryuan.message.Post;

import java.util.List;

/**
 * List adapter for child record rows. Each row shows a zero-padded position number and fields from
 * a Post, with a badge only for posts that were replied to (archived).
 */
public class ChildRecordAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;

	/**
	 * Held by reference, so changes to the caller's list show after notifyDataSetChanged; getCount
	 * and getView index straight into it, so it must not be null.
	 */
	private List<Post> items;

	public ChildRecordAdapter(Context context, List<Post> items) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int arg0) {
		return this.items.get(arg0);
	}

	public long getItemId(int arg0) {
		// The id is just the position, so ids do not stay with an item when the list changes.
		return arg0;
	}

	public View getView(int arg0, View arg1, ViewGroup arg2) {
		RecordViewHolder holder = null;
		Post item = items.get(arg0);
		// A null convertView means no recycled row is available, so a row is inflated and its
		// views are cached in a new holder; otherwise the holder from the tag already points at
		// them.
		if (arg1 == null) {
			holder = new RecordViewHolder();
			arg1 = inflater.inflate(R.layout.child_record_item_view, null);
			holder.numberView = (TextView) arg1.findViewById(R.id.record_number);
			holder.badgeView = (TextView) arg1.findViewById(R.id.record_badge_guard);
			holder.nameView = (TextView) arg1.findViewById(R.id.record_name);
			holder.phoneView = (TextView) arg1.findViewById(R.id.record_phone_number);
			holder.contentView = (TextView) arg1.findViewById(R.id.record_content);
			holder.dateView = (TextView) arg1.findViewById(R.id.record_date);
			arg1.setTag(holder);

		} else {
			holder = (RecordViewHolder) arg1.getTag();
		}
		// 序号补零到三位
		String prefix;
		// Positions are zero-based but shown one-based and padded to three digits: position 0
		// shows 001, 9 shows 010, 98 shows 099, 99 shows 100, and from position 999 the number
		// grows past three digits.
		if (arg0 < 9) {
			prefix = "00" + (arg0 + 1);
		} else if (arg0 >= 9 && arg0 < 99) {
			prefix = "0" + (arg0 + 1);
		} else {
			prefix = String.valueOf(arg0 + 1);
		}
		holder.numberView.setText(prefix);
		holder.nameView.setText(item.getCategory());
		holder.phoneView.setText("手机：" + item.getBody());
		holder.contentView.setText(item.getSummary());
		holder.dateView.setText(item.getSlug());
		// Both branches are needed because a recycled row may still carry the badge visibility of
		// the post it showed before.
		if (item.isArchived()) {
			holder.badgeView.setVisibility(View.VISIBLE);
		} else {
			holder.badgeView.setVisibility(View.GONE);
		}

		return arg1;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

}
