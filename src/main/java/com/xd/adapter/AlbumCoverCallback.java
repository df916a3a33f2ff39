package com.xd.adapter;

import android.graphics.drawable.Drawable;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.xd.bean.DrawableCallback;

/**
 * Puts a drawable that finished loading into the grid cell still tagged with its load tag. A cell
 * rebound in the meantime carries another tag, so the late drawable is dropped.
 */
class AlbumCoverCallback implements DrawableCallback {
	private final AbsListView gridView;

	AlbumCoverCallback(AbsListView gridView) {
		this.gridView = gridView;
	}

	@Override
	public void onDrawableLoaded(Drawable drawable, String url, String tag) {
		ImageView imageView = (ImageView) gridView.findViewWithTag(tag);
		if (imageView != null) {
			imageView.setImageDrawable(drawable);
		}
	}
}
