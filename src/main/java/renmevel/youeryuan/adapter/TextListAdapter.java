/*
 * Shows a list of strings, one per row, reusing recycled rows through a TextHolder stored as the
 * view's tag.
 */
package renmevel.youeryuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;

public class TextListAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Empty by default so a null argument yields zero rows; a given list is used by reference.
	 */
	private List<String> names = new ArrayList<String>();
	private LayoutInflater inflater;

	public TextListAdapter(Context context, List<String> names) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		if (names != null) {
			this.names = names;
		}

	}
	
	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when strings are inserted or removed earlier in the
		// list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String name = names.get(position);
		TextHolder holder = null;
		// Only a new row is inflated and searched for its view. A recycled one brings its holder
		// back from the tag, and its text is overwritten below.
		if (convertView == null) {
			holder = new TextHolder();
			convertView = inflater.inflate(R.layout.listview_item_babyfiles_class, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.textView_list_name);
			convertView.setTag(holder);
		} else {
			holder = (TextHolder) convertView.getTag();
		}
		
		//设置控件的属性值
		holder.nameView.setText(name);
		
		return convertView;
	}
	
	@Override
    public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
    }
}
