/*
 * Shows Section groups as expandable headers whose children are the section's Profile names plus
 * one trailing 查看更多 entry. Group titles are copied into an array when the adapter is built, while
 * children are read live from the groups list on each call. Both view methods inflate a fresh row
 * every time and ignore the recycled view. They then pick the backgrounds and the arrow image from
 * the row's position and expanded state.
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

import renmevel.youeryuan.R;
import renmevel.youeryuan.model.Profile;
import renmevel.youeryuan.model.Section;

public class CategoryExpandableAdapter extends BaseExpandableListAdapter{
	private Context context;
	private List<Section> groups;	//子控件交给Adapter管理
	private LayoutInflater inflater;
	/**
	 * Has 100 slots and is filled only in the constructor, so the groups list may hold at most 100
	 * sections. Titles changed or sections added later do not reach the headers.
	 */
	private String[] titles = new String[100];	//最多100组
	
	public CategoryExpandableAdapter(Context context, List<Section> groups) {
		this.context = context;
		this.groups = groups;
		inflater = LayoutInflater.from(context);
		
		for(int i = 0; i < groups.size(); i++){
			titles[i] = this.groups.get(i).getTitle();
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Only positions below the last one map to a Profile; the last child is the 查看更多 entry and
		// has no list item behind it.
		return groups.get(groupPosition).getProfiles().get(childPosition);	//返回孩子，这里应该是Profile
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		CategoryChildHolder childHolder = new CategoryChildHolder();
		convertView = inflater.inflate(R.layout.ex_listview_childitem_hb_history, null);
		childHolder.textView = (TextView)convertView.findViewById(R.id.textView_child);
		childHolder.layout = (LinearLayout)convertView.findViewById(R.id.linearLayout_child);
		
		// With 3 profiles the count is 4: positions 0 to 2 show names and position 3 shows 查看更多. A
		// section with no profiles shows only 查看更多.
		if(childPosition == this.getChildrenCount(groupPosition) - 1){
			childHolder.textView.setText("查看更多");
		}else{
			Profile item = groups.get(groupPosition).getProfiles().get(childPosition);
			childHolder.textView.setText(item.getName());
		}
		
		// Only the final 查看更多 child gets preference_last_item; every earlier child gets
		// preference_item.
		if (childPosition + 1 == getChildrenCount(groupPosition)) { // 为最后一个
			childHolder.layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.preference_last_item));
		} else {
			childHolder.layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.preference_item));
		}
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getProfiles().size() + 1;	//这里+1是将“查看更多”也作为子项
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
		CategoryGroupHolder groupHolder = new CategoryGroupHolder();
		convertView = inflater.inflate(R.layout.ex_listview_groupitem_hb_history, null);
		groupHolder.titleView = (TextView)convertView.findViewById(R.id.textView_group);
		groupHolder.layout = (LinearLayout)convertView.findViewById(R.id.linearLayout_group);
		groupHolder.arrowView = (ImageView)convertView.findViewById(R.id.imageView_arrow);
		convertView.setTag(groupHolder);
		
		// The title comes from the array built in the constructor, not from the current Section.
		groupHolder.titleView.setText(titles[groupPosition]);
		// Each call sets both the layout background and the arrow drawable, because the row's look
		// depends only on the expanded flag passed in.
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
		// Ids are positions, which stay stable only while the groups list keeps its order.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;	//实现子项的事件
	}

}
