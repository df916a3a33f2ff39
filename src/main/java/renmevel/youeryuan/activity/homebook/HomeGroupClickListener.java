/*
 * Handles taps on term group headers and keeps at most one group open, using the activity's
 * expandedGroupIndex, where -1 means none is open. A tap first needs a class and a child to be
 * chosen. A group whose profiles are already present is expanded and gets a child click listener.
 * Otherwise the loading dialog is started. The tapped index is kept in the static
 * selectedTermIndex, which HomeListLoader reads to choose the term it fetches.
 */
package renmevel.youeryuan.activity.homebook;

import android.view.View;
import android.widget.ExpandableListView;

public class HomeGroupClickListener implements ExpandableListView.OnGroupClickListener{
	
	final MainHomeBookHomeActivity activity;
	public HomeGroupClickListener(MainHomeBookHomeActivity activity){ this.activity = activity; }
	
	@Override
	//可折叠的AdapterView上的点击事件
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// This is set before any check, so even a tap that only shows a toast changes the term
		// that a later load uses.
		MainHomeBookHomeActivity.selectedTermIndex = groupPosition;
		if(activity.expandedGroupIndex == -1){//如果没有打开过任何一个评语
			if (activity.currentChild.getClassName() == null) {
				activity.showToast("请选择幼儿所在班级");
			} else if (activity.currentChild.getChildName() == null) {
				activity.showToast("请选择幼儿");
			} else {//成功打开 
				if(activity.terms.get(groupPosition).getProfiles()!=null){
					activity.recordList.expandGroup(groupPosition);
					activity.expandedGroupIndex = MainHomeBookHomeActivity.selectedTermIndex;
					activity.recordList.setOnChildClickListener(new HomeChildClickListener(activity));
				}else{//如果数据为空，需要去查询服务器
					activity.prepareLoading();
					// Only this path, where no group was open, installs a new HomeMessageHandler.
					// The path for switching groups leaves classHandler as it is.
					activity.classHandler = new HomeMessageHandler(this);
					activity.showLoading();
				}
				
			}
		}else{//如果打开过别的评论
			// Tapping the group that is already open closes it and resets the index to -1.
			if (activity.expandedGroupIndex == MainHomeBookHomeActivity.selectedTermIndex) {//之前已经打开了当前的,现在是要关闭当前的
				System.out.println("关闭-->"+MainHomeBookHomeActivity.selectedTermIndex);
				activity.recordList.collapseGroup(activity.expandedGroupIndex);
				activity.expandedGroupIndex = -1;
			}else{												//之前没打开当前的
				if (activity.currentChild.getClassName() == null) {
					activity.showToast("请选择幼儿所在班级");
				} else if (activity.currentChild.getChildName() == null) {
					activity.showToast("请选择幼儿");
				} else {//成功打开 
					if(activity.terms.get(groupPosition).getProfiles()!=null){
						activity.recordList.expandGroup(groupPosition);
						// The new group is expanded first, then the old one is collapsed, and then
						// the index moves to the new group.
						activity.recordList.collapseGroup(activity.expandedGroupIndex);
						activity.expandedGroupIndex = MainHomeBookHomeActivity.selectedTermIndex;
						activity.recordList.setOnChildClickListener(new HomeChildClickListener(activity));
					}else{//如果数据为空，需要去查询服务器
						activity.prepareLoading();
						activity.recordList.collapseGroup(activity.expandedGroupIndex);
						activity.showLoading();
						// The index points at the tapped group while its data loads, even though
						// that group is not expanded yet.
						activity.expandedGroupIndex = MainHomeBookHomeActivity.selectedTermIndex;
					}
				}
	
			}
		}
		// Returning true stops the list view's own expand and collapse, so only this method
		// decides which groups are open.
		return true;
	}

}
