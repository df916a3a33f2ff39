/*
 * Lists CommentItem entries as snapshot rows. Each row shows an avatar image, getAvatarUrl text as
 * the title, the user name and the content. Rows are recycled through SnapshotViewHolder tags. A
 * non-null list passed to the constructor is held by reference in a package-private field.
 */
package renmevel.youeryuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.snapshot.CommentItem;

import java.util.ArrayList;
import java.util.List;

public class SnapshotListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * This holds the caller's list itself, so entries added or removed elsewhere appear after
	 * notifyDataSetChanged.
	 */
	List<CommentItem> items = new ArrayList<CommentItem>();

	public SnapshotListAdapter(Context context, List<CommentItem> items) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		if (items != null) {
			this.items = items;
		}
				
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		SnapshotViewHolder holder = null;

		CommentItem item = items.get(position);
		
		// Only a row being created inflates snapshotlist_item and stores a new holder as its tag.
		// Recycled rows reuse theirs.
		if (view == null) {
			view = inflater.inflate(R.layout.snapshotlist_item, null);
			holder = new SnapshotViewHolder();
			holder.image = (ImageView) view.findViewById(R.id.imgSnapshot);
			holder.title = (TextView) view.findViewById(R.id.lbsnaptitle);
			holder.subtitle = (TextView) view.findViewById(R.id.lbOwner);
			holder.detail = (TextView) view.findViewById(R.id.lbsnapdetail);

			view.setTag(holder);
		} else {
			holder = (SnapshotViewHolder) view.getTag();
		}

		// With no avatar, the default avatar is shown, so a recycled row does not keep its previous
		// picture.
		if (item.getAvatar() != null) {
			holder.image.setImageDrawable(item.getAvatar());
		} else {
			holder.image.setImageResource(R.drawable.default_avatar);
		}
        // The title view shows the text returned by getAvatarUrl, not an image.
        holder.title.setText(item.getAvatarUrl());
        holder.subtitle.setText(item.getUserName());
        holder.detail.setText(item.getContent());
        
		return view;
	}

	public void notifyDataSetChanged() {

		super.notifyDataSetChanged();
	}

}
