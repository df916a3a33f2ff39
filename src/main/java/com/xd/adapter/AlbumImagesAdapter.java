package com.xd.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.xd.bean.DrawableLoader;

import java.util.LinkedList;

import renmevel.youeryuan.R;
import renmevel.youeryuan.adapter.GridHolder;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.message.Stats;

/**
 * 相册图片网格适配器: one cell per picture of an album, showing its thumbnail (Stats source) and
 * its name (Stats label). Grid position n is picture n.
 */
public class AlbumImagesAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private LinkedList<Stats> images = new LinkedList<Stats>();
	private GridView gridView;
	private DrawableLoader imageLoader;
	/** Appended to the thumbnail URL so every load gets its own tag. */
	private static int tagCounter = 0;

	public AlbumImagesAdapter(Context context, LinkedList<Stats> images, GridView gridView, MyApplication app) {
		inflater = LayoutInflater.from(context);
		this.gridView = gridView;
		imageLoader = app.getImageLoader();
		// On null the adapter keeps its own empty list; otherwise the caller's list is shown as is.
		if (images != null) {
			this.images = images;
		}
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private void loadThumbnail(Stats image, ImageView imageView) {
		String thumbnailUrl = image.getSource();
		if (thumbnailUrl == null || thumbnailUrl.equals("")) {
			imageView.setTag(null);
			imageView.setImageResource(R.drawable.default_big_picture_background);
			return;
		}
		String tag = thumbnailUrl + tagCounter;
		tagCounter++;
		imageView.setTag(tag);
		Drawable cached = imageLoader.loadDrawable(thumbnailUrl, tag, new AlbumCoverCallback(gridView));
		if (cached == null) {
			// The loading picture shows until AlbumCoverCallback finds the cell by its tag.
			imageView.setImageResource(R.drawable.ic_picture_loading);
		} else {
			imageView.setImageDrawable(cached);
		}
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		GridHolder holder = null;
		if (view == null) {
			holder = new GridHolder();
			view = inflater.inflate(R.layout.gridview_item, null);
			holder.iconView = (ImageView) view.findViewById(R.id.gridicon);
			holder.labelView = (TextView) view.findViewById(R.id.gridlabel);
			view.setTag(holder);
		} else {
			holder = (GridHolder) view.getTag();
		}
		Stats image = images.get(position);
		loadThumbnail(image, holder.iconView);
		holder.labelView.setText(image.getLabel());
		return view;
	}
}
