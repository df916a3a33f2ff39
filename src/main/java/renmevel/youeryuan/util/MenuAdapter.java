/*
 * Adapts the items list of a PopMenu to a list view, showing each item as one row inflated from
 * the menu_item layout. New rows get a ViewHolder stored as their tag, and recycled rows fetch
 * that holder to reset the label text.
 */
package renmevel.youeryuan.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import renmevel.youeryuan.R;

final class MenuAdapter extends BaseAdapter {

	MenuAdapter(PopMenu menu) {
		this.menu = menu;
	}

	@Override
	public int getCount() {
		return menu.items.size();
	}

	@Override
	public Object getItem(int position) {
		return menu.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Inflated with a null parent, so the row is returned unattached for the list view to
			// add.
			convertView = menu.inflater.inflate(R.layout.menu_item, null);
			holder = new ViewHolder(this);
			convertView.setTag(holder);
			holder.label = (TextView) convertView
					.findViewById(R.id.menu_item_text);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.label.setText(menu.items.get(position));
		return convertView;
	}

	final PopMenu menu;

}
