package com.xd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedList;

import renmevel.youeryuan.R;
import renmevel.youeryuan.adapter.AlbumViewHolder;
import renmevel.youeryuan.message.Stats;
import renmevel.youeryuan.util.ImageViewUtil;

/**
 * 上传进度列表适配器: the photos still being uploaded, each with its name, size and upload progress
 * (Stats level, in percent). A photo that reached 100 leaves the list at the next updateData.
 */
public class UploadListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private LinkedList<Stats> items = new LinkedList<Stats>();

	public UploadListAdapter(Context context, LinkedList<Stats> photos) {
		inflater = LayoutInflater.from(context);
		updateData(photos);
	}

	/**
	 * Takes the photos of the given list whose upload has not finished (level below 100). The given
	 * list itself is left as it is, since the upload threads address it by position.
	 */
	public synchronized void updateData(LinkedList<Stats> photos) {
		LinkedList<Stats> pending = new LinkedList<Stats>();
		if (photos != null) {
			for (Stats photo : photos) {
				if (photo.getLevel() < 100) {
					pending.add(photo);
				}
			}
		}
		items = pending;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		AlbumViewHolder holder = null;
		if (view == null) {
			holder = new AlbumViewHolder();
			view = inflater.inflate(R.layout.album_upload_item, null);
			holder.image = (ImageView) view.findViewById(R.id.imgAlbumPhoto);
			holder.name = (TextView) view.findViewById(R.id.lbAlbumName);
			holder.size = (TextView) view.findViewById(R.id.lbAlbumSize);
			holder.cancelButton = (Button) view.findViewById(R.id.btnAlbumUploadCancel);
			view.setTag(holder);
		} else {
			holder = (AlbumViewHolder) view.getTag();
		}
		Stats photo = items.get(position);
		ImageViewUtil.setImage(photo.getSource(), holder.image);
		holder.name.setText(photo.getLabel());
		// Size and progress, e.g. 120.0 at level 35 shows "120.0K  已上传35%".
		holder.size.setText(String.valueOf(photo.getRating()) + "K  已上传" + photo.getLevel() + "%");
		// A photo being sent cannot be taken back, so the row has no cancel button.
		holder.cancelButton.setVisibility(View.GONE);
		return view;
	}
}
