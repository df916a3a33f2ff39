/*
 * Binds each Location to a notice row, recycling rows through a NoticeHolder kept in the view's
 * tag and numbering them with three-digit padding. The postal code is shown as the title, the
 * district as the date and the note as the content.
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
import renmevel.youeryuan.message.Location;

public class NoticeListAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Empty by default so a null list yields zero rows. A non-null list is kept by reference, so
	 * edits by the caller need notifyDataSetChanged.
	 */
	private List<Location> items = new ArrayList<Location>();
	private LayoutInflater inflater;

	public NoticeListAdapter(Context context, List<Location> items) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		if (items != null) {
			this.items = items;
		}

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
	public View getView(int position, View convertView, ViewGroup parent) {
		Location item = items.get(position);
		NoticeHolder holder = null;
		// Views are looked up only when a new row is inflated. A recycled row brings its holder
		// back from the tag, and all four fields are rewritten below.
		if (convertView == null) {
			holder = new NoticeHolder();
			convertView = inflater.inflate(R.layout.listview_item_work_diary, null);
			holder.indexView = (TextView) convertView.findViewById(R.id.textView_notice_list_index);
			holder.titleView = (TextView) convertView.findViewById(R.id.textView_notice_list_title);
			holder.dateView = (TextView) convertView.findViewById(R.id.textView_notice_list_date);
			holder.contentView = (TextView) convertView.findViewById(R.id.textView_notice_list_content);
			convertView.setTag(holder);
		} else {
			holder = (NoticeHolder) convertView.getTag();
		}
		
		String index;
		// Position 0 shows "001", position 9 "010", position 99 "100", and position 999 "1000".
		if(position < 9)
			index = "00" + (position+1);
		else if(position >= 9 && position < 99)
			index = "0" + (position + 1);
		else
			index = String.valueOf(position + 1);
		
		//设置控件的属性值
		holder.indexView.setText(index);
		holder.titleView.setText("标题：" + item.getPostalCode());
		holder.dateView.setText(item.getDistrict());		//设置时间
		holder.contentView.setText("内容：" + item.getNote());		//设置内容
		
		return convertView;
	}
	
	@Override
    public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
    }
}
