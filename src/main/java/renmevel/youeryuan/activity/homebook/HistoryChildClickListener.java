/*
 * Routes taps on child rows of the history list by their position inside a Section group. Row 0
 * opens the term detail screen for the section owner. The row just past the section's items loads
 * more history, and the rows in between open the circle detail screen for items.get(j - 1).
 */
package renmevel.youeryuan.activity.homebook;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.xd.bean.AccountInfo2;
import com.xd.bean.ProfileRecord;

import renmevel.youeryuan.model.Section;

public class HistoryChildClickListener implements ExpandableListView.OnChildClickListener {
   final MainHomeBookHistoryActivity activity;

   public HistoryChildClickListener(MainHomeBookHistoryActivity activity) {
      this.activity = activity;
   }

   public boolean onChildClick(ExpandableListView listView, View view, int i, int j, long id) {

      Section section = activity.groups.get(i);
      // Row 0 is reserved for the term record, so item rows start at 1. With 3 items, rows 1 to 3
      // map to items 0 to 2 and row 4 is the load-more row.
      if (j == 0) {
         if (section.isVisible()) {

            AccountInfo2 termRecord = section.getOwner();
            Intent termDetailIntent = new Intent(activity, MainHomeBookHistoryTermDetailActivity.class);
            termDetailIntent.putExtra("intent_babyTermRecordVo", new com.xd.bean.BabyTermRecordVo(termRecord));
            System.out.println("termRecord-->" + termRecord.getPassword() + ";" + termRecord.getNickname() + ";" + termRecord.getPhone());
            termDetailIntent.putExtra("childName", activity.currentChild.getChildName());
            activity.startActivity(termDetailIntent);
         } else {
            activity.showToast("学期评估还没写");
         }
      } else if (j == activity.groups.get(i).getItems().size() + 1) {
         // the last child row loads more history
         activity.showLoadingDialog();
         activity.loadHistory();
      } else {
         ProfileRecord circleRecord = section.getItems().get(j - 1);
         Intent circleDetailIntent = new Intent(activity, MainHomeBookHistoryCircleDetailActivity.class);
         circleDetailIntent.putExtra("intent_babyCircleRecordVo", circleRecord);
         circleDetailIntent.putExtra("childName", activity.currentChild.getChildName());
         activity.startActivity(circleDetailIntent);
      }
      // Returning true marks the click as handled in every branch.
      return true;
   }
}
