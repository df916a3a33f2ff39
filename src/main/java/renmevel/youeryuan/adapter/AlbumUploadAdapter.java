/*
 * Lists pending album uploads from a LinkedList of Stats, then adds two fixed rows: a send row,
 * and a delete row last. Each photo row shows the image from getSource, the label, and getRating
 * followed by "K". Its cancel button has a CancelClickListener that removes that entry from items
 * and redraws the list. A non-null list passed in is held by reference, so the caller and the
 * adapter share it.
 */
package renmevel.youeryuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import renmevel.youeryuan.R;
import renmevel.youeryuan.message.Stats;
import renmevel.youeryuan.util.ImageViewUtil;

import java.util.LinkedList;

public class AlbumUploadAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Package-private so that CancelClickListener can remove entries from it directly.
	 */
	LinkedList<Stats> items = new LinkedList<Stats>();

	/**
	 * 构造
	 * 
	 * @param context
	 */
	public AlbumUploadAdapter(Context context, LinkedList<Stats> items) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		if (items != null) {
			this.items = items;
		}

	}

	// two extra rows at the end: the send row and the delete row
	public int getCount() {
		// For example, 3 photos give a count of 5: positions 0 to 2 are photos, 3 is the send row
		// and 4 is the delete row.
		return items.size() + 2;
	}

	public Object getItem(int position) {

		// The send and delete positions have no backing Stats, so getItem returns null for them.
		if (position < items.size()) {
			return items.get(position);
		} else {
			return null;
		}

	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Set the value of list view item
	 */
	public View getView(int position, View view, ViewGroup parent) {
		View v = null;
		// With an empty list the count is 2, so position 1 is the delete row and position 0 is the
		// send row.
		if (position == getCount() - 1) {
			v = inflater.inflate(R.layout.delete_item, null);
			return v;
		}
		
		if (position == getCount() - 2) {
			v = inflater.inflate(R.layout.send_item, null);
			return v;
		}

		Stats item = items.get(position);
		
		AlbumViewHolder holder = null;
		
			// A fresh row is inflated on every call. The view passed in is never reused and no
			// holder is set as a tag.
			holder = new AlbumViewHolder();
			v = inflater.inflate(R.layout.album_upload_item, null);

			holder.image = (ImageView) v.findViewById(R.id.imgAlbumPhoto);
			holder.name = (TextView) v.findViewById(R.id.lbAlbumName);
			holder.size = (TextView) v.findViewById(R.id.lbAlbumSize);
			holder.cancelButton = (Button) v.findViewById(R.id.btnAlbumUploadCancel);

		ImageViewUtil.setImage(item.getSource(), holder.image);
		
		holder.name.setText(item.getLabel());
		holder.size.setText(String.valueOf(item.getRating()) + "K");
		// The listener captures the position at bind time. notifyDataSetChanged after a removal
		// rebinds the rows, so the captured positions are refreshed.
		holder.cancelButton.setOnClickListener(new CancelClickListener(this, position));
		
		return v;
	}

	public void notifyDataSetChanged() {

		super.notifyDataSetChanged();
	}

}
