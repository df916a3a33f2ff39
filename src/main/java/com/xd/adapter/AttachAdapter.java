package com.xd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xd.bean.KeyValuePair;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.adapter.TextHolder;

/**
 * 附件列表适配器: one row per attachment of a letter, showing its file name (the pair's value; the
 * key is the attachment id used for the download).
 */
public class AttachAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<KeyValuePair> attachments = new ArrayList<KeyValuePair>();

	public AttachAdapter(Context context, List<KeyValuePair> attachments) {
		inflater = LayoutInflater.from(context);
		// On null the adapter keeps its own empty list; otherwise the caller's list is shown as is.
		if (attachments != null) {
			this.attachments = attachments;
		}
	}

	@Override
	public int getCount() {
		return attachments.size();
	}

	@Override
	public Object getItem(int position) {
		return attachments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		TextHolder holder = null;
		if (view == null) {
			holder = new TextHolder();
			view = inflater.inflate(android.R.layout.simple_list_item_1, null);
			holder.nameView = (TextView) view.findViewById(android.R.id.text1);
			view.setTag(holder);
		} else {
			holder = (TextHolder) view.getTag();
		}
		holder.nameView.setText(attachments.get(position).getValue());
		return view;
	}
}
