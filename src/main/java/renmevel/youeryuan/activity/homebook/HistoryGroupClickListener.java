/*
 * Expands, collapses or loads a group of the history list, keeping at most one group open through
 * activity.expandedGroup, where -1 means none is open. A group that already holds items or an
 * owner is expanded directly and gets a HistoryChildClickListener. An empty group instead shows
 * the loading dialog and calls loadHistory. Tapping the open group collapses it, and a class and a
 * child must both be chosen before anything expands.
 */
package renmevel.youeryuan.activity.homebook;

import android.view.View;
import android.widget.ExpandableListView;

public class HistoryGroupClickListener implements ExpandableListView.OnGroupClickListener {
   final MainHomeBookHistoryActivity activity;

   public HistoryGroupClickListener(MainHomeBookHistoryActivity activity) {
      this.activity = activity;
   }

   public boolean onGroupClick(ExpandableListView listView, View view, int groupNo, long id) {
      // currentGroup is static, so every instance of the activity class shares the value written
      // here.
      MainHomeBookHistoryActivity.currentGroup = groupNo;
      if (activity.expandedGroup == -1) {
         if (activity.currentChild.getClassName() == null) {
            activity.showToast("请选择幼儿所在班级");
         } else if (activity.currentChild.getChildName() == null) {
            activity.showToast("请选择幼儿");
         } else if (activity.groups.get(MainHomeBookHistoryActivity.currentGroup).getItems() != null
            && activity.groups.get(MainHomeBookHistoryActivity.currentGroup).getItems().size() > 0
            || activity.groups.get(MainHomeBookHistoryActivity.currentGroup).getOwner() != null) {
            activity.historyList.expandGroup(MainHomeBookHistoryActivity.currentGroup);
            activity.expandedGroup = MainHomeBookHistoryActivity.currentGroup;
            activity.historyList.setOnChildClickListener(new HistoryChildClickListener(activity));
         } else {
            activity.showLoadingDialog();
            // A new HistoryDataHandler is installed only on this path, taken when no group is
            // open; when another group is open, the existing handler is reused.
            activity.historyHandler = new HistoryDataHandler(this);
            activity.loadHistory();
         }
      } else if (activity.expandedGroup == MainHomeBookHistoryActivity.currentGroup) {
         System.out.println("关闭-->" + MainHomeBookHistoryActivity.currentGroup);
         activity.historyList.collapseGroup(activity.expandedGroup);
         activity.expandedGroup = -1;
      } else if (activity.currentChild.getClassName() == null) {
         activity.showToast("请选择幼儿所在班级");
      } else if (activity.currentChild.getChildName() == null) {
         activity.showToast("请选择幼儿姓名");
      } else if (activity.groups.get(MainHomeBookHistoryActivity.currentGroup).getItems() != null
         && activity.groups.get(MainHomeBookHistoryActivity.currentGroup).getItems().size() > 0
         || activity.groups.get(MainHomeBookHistoryActivity.currentGroup).getOwner() != null) {
         activity.historyList.expandGroup(MainHomeBookHistoryActivity.currentGroup);
         // Expanding the new group before collapsing the old one switches which group is open, and
         // expandedGroup then points at the new group.
         activity.historyList.collapseGroup(activity.expandedGroup);
         activity.expandedGroup = MainHomeBookHistoryActivity.currentGroup;
         activity.historyList.setOnChildClickListener(new HistoryChildClickListener(activity));
      } else {
         activity.showLoadingDialog();
         activity.historyList.collapseGroup(activity.expandedGroup);
         activity.loadHistory();
         // expandedGroup moves to the new group before its data arrives, so a second tap on that
         // group takes the collapse branch.
         activity.expandedGroup = MainHomeBookHistoryActivity.currentGroup;
      }
      return true;
   }
}
