/*
 * Shows Section groups as expandable headers. Each header's children are a fixed 学期总结 entry, then
 * the section's ProfileRecord items, then a 查看更多 entry, so child positions are offset by one from
 * the items list. Headers read their title from the Section on each call. Both view methods
 * inflate a new row every time and ignore the recycled view.
 */
package renmevel.youeryuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import com.xd.bean.ProfileRecord;

import renmevel.youeryuan.R;
import renmevel.youeryuan.model.Section;

public class NoticeExpandableAdapter extends BaseExpandableListAdapter{
	private Context context;
	private List<Section> groups;	//子控件交给Adapter管理
	private LayoutInflater inflater;
	
	public NoticeExpandableAdapter(Context context, List<Section> groups) {
		this.context = context;
		this.groups = groups;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// The item index is childPosition minus 1 because position 0 is the 学期总结 entry. Only
		// positions from 1 up to the item count map to a record; neither the first child nor the
		// last one does.
		return groups.get(groupPosition).getItems().get(childPosition - 1);	//返回孩子
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		NoticeChildHolder childHolder = new NoticeChildHolder();
		convertView = inflater.inflate(R.layout.ex_listview_childitem_hb_history, null);
		childHolder.textView = (TextView)convertView.findViewById(R.id.textView_child);
		childHolder.layout = (LinearLayout)convertView.findViewById(R.id.linearLayout_child);
		
		// With 2 items the count is 4: position 0 shows 学期总结, positions 1 and 2 show item 0 and
		// item 1 by id card, and position 3 shows 查看更多. With no items only the two fixed entries
		// appear.
		if(childPosition == 0){	//第一个位置占位
			childHolder.textView.setText("学期总结");
		}else if(childPosition == this.getChildrenCount(groupPosition) - 1){	//最后一个为"查看更多"
			childHolder.textView.setText("查看更多");
		}else{
			ProfileRecord item = groups.get(groupPosition).getItems().get(childPosition - 1);
			childHolder.textView.setText(item.getIdCard());
		}
		
		// Only the final 查看更多 row takes the last-item background; the 学期总结 row at position 0 uses
		// the plain item background like the records.
		if (childPosition + 1 == getChildrenCount(groupPosition)) { // 为最后一个
			childHolder.layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.preference_last_item));
		} else {
			childHolder.layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.preference_item));
		}
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The count covers both fixed entries, so an empty section still reports two children.
		return groups.get(groupPosition).getItems().size() + 2;	//多出占位和查看更多两个子项
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);	//返回当前组对象，由Group查孩子，这里应该是Section
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		Section group = groups.get(groupPosition);
		NoticeGroupHolder groupHolder = new NoticeGroupHolder();
		convertView = inflater.inflate(R.layout.ex_listview_groupitem_hb_history, null);
		groupHolder.titleView = (TextView)convertView.findViewById(R.id.textView_group);
		groupHolder.layout = (LinearLayout)convertView.findViewById(R.id.linearLayout_group);
		groupHolder.arrowView = (ImageView)convertView.findViewById(R.id.imageView_arrow);
		convertView.setTag(groupHolder);
		
		// The title is read from the current Section each time a header is drawn, so title changes
		// show on the next redraw.
		groupHolder.titleView.setText(group.getTitle());
		if(isExpanded){	//展开时的箭头
			groupHolder.layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.preference_first_item));
			groupHolder.arrowView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.nav_menu_submit_indicate_2_pre));
		}else{
			groupHolder.layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.preference_single_item));
			groupHolder.arrowView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.nav_menu_submit_indicate_2_nor));
		}
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;	//实现子项的事件
	}

}
