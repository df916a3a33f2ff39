/*
 * Binds each Setting to an inbox row through a view holder kept on the recycled row's tag. getView
 * numbers the row, fills the publisher, content and title text, and colours an importance badge.
 * It then checks the row's hint against the shared static unread list to decide whether the NEW
 * mark shows. The list passed in is kept by reference, so callers that change it must call
 * notifyDataSetChanged afterwards.
 */
package renmevel.youeryuan.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.message.Setting;
import renmevel.youeryuan.model.state.PicState;

/**
 * Lists Setting records as announcements. It marks the enabled ones as important and flags those
 * whose hint appears in PicState.unreadInboxIds with a NEW mark.
 */
public class AnnouncementAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Starts empty so a null list from the caller gives a zero-row adapter, and getCount returns 0
	 * instead of failing.
	 */
	private List<Setting> announcements = new ArrayList<Setting>();
	private LayoutInflater inflater;
	
	public AnnouncementAdapter(Context context, List<Setting> announcements) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		if (announcements != null) {
			this.announcements = announcements;
		}

	}
	
	@Override
	public int getCount() {
		return announcements.size();
	}

	@Override
	public Object getItem(int position) {
		return announcements.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they shift whenever items are inserted or removed ahead
		// of a row.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Setting announcement = announcements.get(position); // 当前的一行数据
		AnnouncementHolder holder = null;
		// A new row is inflated and its six views looked up once. A recycled row reuses the holder
		// stored in its tag, so every field below must be set on each call or the previous item's
		// values would show.
		if (convertView == null) {
			holder = new AnnouncementHolder();
			convertView = inflater.inflate(R.layout.listview_item_inbox, null);
			holder.indexView = (TextView) convertView.findViewById(R.id.textView_announcement_index);
			holder.publisherView = (TextView) convertView.findViewById(R.id.textView_announcement_publisher);
			holder.contentView = (TextView) convertView.findViewById(R.id.textView_announcement_content);
			holder.importanceView = (TextView) convertView.findViewById(R.id.textView_announcement_importance);
			holder.titleView = (TextView) convertView.findViewById(R.id.textView_announcement_title);
			holder.newMarkView = (TextView) convertView.findViewById(R.id.newMarkTextView);
			convertView.setTag(holder);
		} else {
			holder = (AnnouncementHolder) convertView.getTag();
		}
		
		String index;
		// Pads the one-based row number to three digits: position 0 gives "001", 9 gives "010", 99
		// gives "100", and larger numbers print unpadded.
		if(position < 9)
			index = "00" + (position+1);
		else if(position >= 9 && position < 99)
			index = "0" + (position + 1);
		else
			index = String.valueOf(position + 1);
		
		//设置控件的属性值
		holder.indexView.setText(index);	//设置行号
		holder.publisherView.setText("发布人："+ announcement.getDescription());
		holder.contentView.setText(announcement.getKey());
		
		// Both branches set the text and the colour, since a recycled row may still carry the
		// other state.
		if(announcement.isEnabled()){	//如果为重要公告
			holder.importanceView.setText("重要");
			holder.importanceView.setBackgroundColor(context.getResources().getColor(R.color.red));
		}else{
			holder.importanceView.setText("一般");
			holder.importanceView.setBackgroundColor(context.getResources().getColor(R.color.blue));
		}
		
		holder.titleView.setText("标题：" + announcement.getValue());
		
		// Hidden first so a recycled row drops an earlier NEW mark when unreadInboxIds is empty or
		// has no match.
		holder.newMarkView.setVisibility(View.GONE);
		// The static unread list is scanned in full for each bound row, logging every id. The
		// first id equal to the hint shows the mark and returns at once, so later ids are not
		// compared.
		for (int i = 0; i < PicState.unreadInboxIds.size(); i++) {
			Log.i("lintao", "tsid-->" + PicState.unreadInboxIds.get(i));
			// The hint must be non-null whenever unreadInboxIds is non-empty, or equals throws.
			if (announcement.getHint().equals(PicState.unreadInboxIds.get(i))) {
				// 显示相应的NEW标志
				Log.i("lintao", PicState.unreadInboxIds.get(i) + "显示");
				holder.newMarkView.setVisibility(View.VISIBLE);
				return convertView;
			} else {
				// 影藏某模块相应的NEW标志
				holder.newMarkView.setVisibility(View.GONE);
			}
		}
		
		return convertView;
	}
	
	@Override
    public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
    } 
}
