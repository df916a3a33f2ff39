package com.xd.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xd.bean.DrawableLoader;

import java.util.LinkedList;

import renmevel.youeryuan.R;
import renmevel.youeryuan.adapter.AlbumViewHolder2;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.message.Reply;

/**
 * 相册网格适配器: one cell per album (cover, name, photo count, description), no header cell, so
 * grid position n is album n.
 */
public class AlbumAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private LinkedList<Reply> albums = new LinkedList<Reply>();
	private GridView gridView;
	private DrawableLoader imageLoader;
	/** Appended to the cover URL so every load gets its own tag, e.g. "a.jpg" and 3 give "a.jpg3". */
	private static int tagCounter = 0;

	public AlbumAdapter(Context context, LinkedList<Reply> albums, GridView gridView, MyApplication app) {
		inflater = LayoutInflater.from(context);
		this.gridView = gridView;
		imageLoader = app.getImageLoader();
		// On null the adapter keeps its own empty list; otherwise the caller's list is shown as is.
		if (albums != null) {
			this.albums = albums;
		}
	}

	@Override
	public int getCount() {
		return albums.size();
	}

	@Override
	public Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private void loadCover(Reply album, ImageView coverView) {
		String coverUrl = album.getLocation();
		if (coverUrl == null || coverUrl.equals("")) {
			coverView.setTag(null);
			coverView.setImageResource(R.drawable.default_big_picture_background);
			return;
		}
		String tag = coverUrl + tagCounter;
		tagCounter++;
		coverView.setTag(tag);
		Drawable cached = imageLoader.loadDrawable(coverUrl, tag, new AlbumCoverCallback(gridView));
		if (cached == null) {
			// The placeholder shows until AlbumCoverCallback finds the cell by its tag.
			coverView.setImageResource(R.drawable.default_big_picture_background);
		} else {
			coverView.setImageDrawable(cached);
		}
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		AlbumViewHolder2 holder = null;
		if (view == null) {
			holder = new AlbumViewHolder2();
			view = inflater.inflate(R.layout.gridview_album_item, null);
			holder.cover = (ImageView) view.findViewById(R.id.album_cover_image);
			holder.countLayout = (LinearLayout) view.findViewById(R.id.album_count_layout);
			holder.titleView = (TextView) view.findViewById(R.id.album_image_title);
			holder.countView = (TextView) view.findViewById(R.id.album_image_count);
			holder.subtitleView = (TextView) view.findViewById(R.id.album_image_subtitle);
			holder.headerView = (TextView) view.findViewById(R.id.album_image_header);
			view.setTag(holder);
		} else {
			holder = (AlbumViewHolder2) view.getTag();
		}
		holder.countLayout.setVisibility(View.VISIBLE);
		holder.headerView.setVisibility(View.GONE);
		Reply album = albums.get(position);
		loadCover(album, holder.cover);
		holder.titleView.setText(album.getAuthor());
		// getParentId holds the photo count, e.g. 8 shows "8张".
		holder.countView.setText(String.valueOf(album.getParentId()) + "张");
		holder.subtitleView.setText(album.getContent());
		return view;
	}
}
